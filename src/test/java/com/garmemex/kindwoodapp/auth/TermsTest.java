/*
 * Runs the app under Robolectric against the test server and waits on the sign-in screen until
 * both the terms text and the privacy text are non-null in IcaPreferences. It then follows each
 * link in the terms line through the helper open. The helper finds the link's label inside the
 * line's Spanned text, clicks the ClickableSpan there, and returns the HTML that the terms WebView
 * was given. Both calls take their views from the same sign-in activity, even after
 * TermsAndConditionsActivity has come to the front.
 */
package com.garmemex.kindwoodapp.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.settings.termsncons.view.TermsAndConditionsActivity;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TermsTest
{
    /** The sign-in screen stores the masjid's terms and privacy texts; their links open them in TermsAndConditionsActivity. */
    @Test
    public void termsAndPrivacyOpenFromTheLinks()
    {
        Server.start();
        AppHost host = AppHost.launch(Duration.ofSeconds(3));
        // The links are tapped only after this returns, once both stored texts are non-null, so
        // the pages compared below come from stored values.
        LoginScreen.until(host, () -> new IcaPreferences().getTermsConditions() != null && new IcaPreferences().getPrivacyPolicy() != null);
        Activity login = host.front();

        assertEquals("<h3>Terms and Conditions</h3><p>Use this app for the masjid's services only.</p>", open(host, login, R.string.terms));
        assertEquals("<h3>Privacy Policy</h3><p>Your email and name are kept by the masjid only.</p>", open(host, login, R.string.privacy_policy));
    }

    /** Taps the link on the sign-in screen's terms line; returns the text the page then shows. */
    private static String open(AppHost host, Activity login, int link)
    {
        TextView line = login.findViewById(R.id.terms_TextView);
        Spanned text = (Spanned) line.getText();
        // This gives the start of the link's visible label. Only its first character is used to
        // find the span, because any span over the label also covers that character.
        int at = text.toString().indexOf(login.getString(link));
        // This clicks the span directly and passes the text view as the widget, the same argument
        // a tap on the link would supply.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(line);
        // The host runs for a second so the activity the click started can come to the front
        // before it is checked.
        host.run(Duration.ofSeconds(1));
        assertEquals(TermsAndConditionsActivity.class, host.front().getClass());
        WebView page = host.front().findViewById(R.id.terms_webView);
        // This reads the data argument of the latest loadDataWithBaseURL recorded by Robolectric's
        // shadow, which is the HTML string rather than a URL.
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }
}
