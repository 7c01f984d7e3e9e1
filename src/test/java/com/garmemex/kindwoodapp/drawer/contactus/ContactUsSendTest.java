/*
 * Fills in the phone and message on Contact us and submits. It expects Home back in front and a
 * success toast. Name and email are not typed, because this relies on the form being prefilled
 * from the signed-in user.
 */
package com.garmemex.kindwoodapp.drawer.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContactUsSendTest
{
    @Test
    public void sendsTheMessage()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        home.findViewById(R.id.contact_us_RelativeLayout).performClick();
        Activity contact = host.run(Duration.ofSeconds(1));
        ((EditText) contact.findViewById(R.id.phone_EditText)).setText("2815550123");
        ((EditText) contact.findViewById(R.id.message_Edit_Text)).setText("Is the library open on Sunday?");
        contact.findViewById(R.id.submit_TextView).performClick();
        // The activity host.run returns is the one the test treats as in front; its being home
        // shows the contact screen closed after sending.
        assertEquals(home, host.run(Duration.ofSeconds(2)));
        // showedToast matches any toast shown with this text, not only the latest one.
        assertTrue(ShadowToast.showedToast(contact.getString(R.string.service_request_success)));
    }
}
