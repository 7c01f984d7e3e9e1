/*
 * Checks the newsletter form opened from the home screen. The form names the connected masjid and
 * refuses an empty name and a malformed email. A valid entry subscribes through the backend, and
 * the same email sent again gets the backend's refusal. open is reused so that the second attempt
 * starts from home again, and Received.kept reads what the backend stored.
 */
package com.garmemex.kindwoodapp.drawer.newsletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.newsletter.view.NewsletterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.Received;

@RunWith(RobolectricTestRunner.class)
public class NewsletterTest
{
    @Test
    public void subscribe()
    {
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        Activity form = open(host, home);
        assertEquals(NewsletterActivity.class, form.getClass());
        assertTrue(((TextView) form.findViewById(R.id.connected_newsletter_TextView)).getText().toString().contains("Kindwood Islamic Center"));

        // a name and a valid email are needed
        EditText name = form.findViewById(R.id.name_Edit_Text);
        EditText email = form.findViewById(R.id.email_Edit_Text);
        form.findViewById(R.id.subscribe_Button).performClick();
        // With both fields empty, only the name's error is checked; getError is wrapped in
        // String.valueOf so that a missing error compares as "null" instead of throwing.
        assertEquals(form.getString(R.string.err_field), String.valueOf(name.getError()));
        name.setText("Amina Khan");
        // "amina@kindwood" lacks the domain ending that the accepted address below has, and is
        // refused as invalid.
        email.setText("amina@kindwood");
        form.findViewById(R.id.subscribe_Button).performClick();
        assertEquals(form.getString(R.string.err_invalid_email), String.valueOf(email.getError()));

        // subscribed: the server's message, back home
        email.setText("amina@kindwood.test");
        form.findViewById(R.id.subscribe_Button).performClick();
        assertEquals(home, host.run(Duration.ofSeconds(2)));
        assertTrue(ShadowToast.showedToast("You are subscribed to the newsletter."));
        assertEquals("amina@kindwood.test", Received.kept(backend, "newsletter").get(0).getAsJsonObject().get("email").getAsString());

        // the same email again: the server refuses, the form stays
        form = open(host, home);
        ((EditText) form.findViewById(R.id.name_Edit_Text)).setText("Amina");
        ((EditText) form.findViewById(R.id.email_Edit_Text)).setText("amina@kindwood.test");
        form.findViewById(R.id.subscribe_Button).performClick();
        // On refusal the form stays in front and shows the backend's message; the size check below
        // proves the backend kept only the first subscription.
        assertEquals(form, host.run(Duration.ofSeconds(2)));
        assertEquals("This email is already subscribed to the newsletter.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Received.kept(backend, "newsletter").size());
    }

    private static Activity open(AppHost host, Activity home)
    {
        home.findViewById(R.id.newsletter_RelativeLayout).performClick();
        // Gives the app one second after the click and returns the screen that is then in front.
        return host.run(Duration.ofSeconds(1));
    }
}
