/*
 * Covers the settings rows that talk to the backend: sending feedback, signing a TV in with its
 * secret, and opening the privacy policy. The send helper waits on the toast count instead of a
 * fixed time, so each step goes on only after the reply's message is shown. Screens are reached
 * with runUntil on the front activity's class, for up to five seconds.
 */
package com.garmemex.kindwoodapp.drawer.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.settings.termsncons.view.TermsAndConditionsActivity;
import com.garmemex.kindwoodapp.drawer.settings.view.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsServerTest
{
    /** Feedback goes to the server; a TV's secret signs it in once, and a used or unknown secret gets the server's refusal; the privacy row shows the masjid's policy. */
    @Test
    public void feedbackAndTvLogin()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        host.front().findViewById(R.id.settings_RelativeLayout).performClick();
        host.runUntil(() -> host.front() instanceof SettingsActivity, Duration.ofSeconds(5));
        assertEquals(SettingsActivity.class, host.front().getClass());

        EditText feedback = host.front().findViewById(R.id.feedback_EditText);
        host.front().findViewById(R.id.send_feedback_Button).performClick();
        // Empty feedback is refused on the field itself.
        assertEquals("Please fill in this field", feedback.getError().toString());
        feedback.setText("Please add the Eid prayer times to the app.");
        send(host, R.id.send_feedback_Button);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // An empty box after the reply shows the form was reset on success.
        assertEquals("", feedback.getText().toString());

        EditText secret = host.front().findViewById(R.id.tv_secret_EditText);
        secret.setText("KWTV-4821");
        send(host, R.id.tv_login_Button);
        assertEquals("The TV is now logged in", ShadowToast.getTextOfLatestToast());
        // The same secret sent a second time is refused, and unlike the feedback box, the field
        // keeps its text.
        secret.setText("KWTV-4821");
        send(host, R.id.tv_login_Button);
        assertEquals("The selected secret token is invalid.", ShadowToast.getTextOfLatestToast());
        assertEquals("KWTV-4821", secret.getText().toString());

        host.front().findViewById(R.id.privacy_TextView).performClick();
        host.runUntil(() -> host.front() instanceof TermsAndConditionsActivity, Duration.ofSeconds(5));
        assertEquals(TermsAndConditionsActivity.class, host.front().getClass());
        // The policy is loaded as HTML data into the WebView, so the check reads the last
        // loadDataWithBaseURL call rather than a url.
        assertEquals("<h3>Privacy Policy</h3><p>Your email and name are kept by the masjid only.</p>",
                shadowOf((WebView) host.front().findViewById(R.id.terms_webView)).getLastLoadDataWithBaseURL().data);
    }

    /** Taps a button that sends to the server and runs until the reply's message is shown. */
    private static void send(AppHost host, int button)
    {
        // The count is taken before the click so that a toast from an earlier step does not end
        // the wait; the wait allows up to 15 seconds.
        int shown = ShadowToast.shownToastCount();
        host.front().findViewById(button).performClick();
        host.runUntil(() -> ShadowToast.shownToastCount() > shown, Duration.ofSeconds(15));
    }
}
