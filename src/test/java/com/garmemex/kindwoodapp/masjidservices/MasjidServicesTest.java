/*
 * Walks a signed-in user from the Masjid Services tile through a service's detail to its contact
 * form. It checks the form's prefilled fields and its validation, then reads what the backend
 * stored. The Backend handle from Server.start is queried through Received.kept under
 * service-requests. This lets the test prove that failed submissions sent nothing and the valid
 * one sent exactly one request.
 */
package com.garmemex.kindwoodapp.masjidservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.masjidservices.view.ContactFormActivity;
import com.garmemex.kindwoodapp.masjidservices.view.MasjidServiceDetailActivity;
import com.garmemex.kindwoodapp.masjidservices.view.MasjidServicesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.Received;

@RunWith(RobolectricTestRunner.class)
public class MasjidServicesTest
{
    /** Home tile -> the enabled services -> a service's detail -> its request form, checked and sent. */
    @Test
    public void requestAService()
    {
        // Keep the backend returned here, because it is the only way the test sees what the app
        // sent.
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 0, "Masjid Services");
        assertEquals(MasjidServicesActivity.class, host.front().getClass());
        assertNotNull(Views.withText(host.front().getWindow().getDecorView(), "Funeral Services"));
        assertNull("a disabled service is not listed", Views.withText(host.front().getWindow().getDecorView(), "Marriage Counseling"));

        Views.tap(host.front().getWindow().getDecorView(), "Nikah Services");
        host.run(Duration.ofSeconds(1));
        assertEquals(MasjidServiceDetailActivity.class, host.front().getClass());
        assertEquals("Nikah Services", ((TextView) host.front().findViewById(R.id.name_TextView)).getText().toString());

        host.front().findViewById(R.id.contact_service_Button).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals(ContactFormActivity.class, host.front().getClass());
        EditText name = host.front().findViewById(R.id.name_Edit_Text);
        EditText email = host.front().findViewById(R.id.email_Edit_Text);
        EditText phone = host.front().findViewById(R.id.number_Edit_Text);
        EditText message = host.front().findViewById(R.id.message_Edit_Text);
        // Name and email come prefilled from the signed-in account; only phone and message are
        // filled in by the test.
        assertEquals("Amina Khan", name.getText().toString());
        assertEquals("amina@kindwood.test", email.getText().toString());

        // field checks: each failing field is marked and nothing is sent
        phone.setText("12");
        // Submitting with a two-digit phone number must mark the phone field.
        host.front().findViewById(R.id.contact_form_submit_id).performClick();
        host.run(Duration.ofSeconds(1));
        assertNotNull(phone.getError());
        phone.setText("+12815550123");
        // The phone is now valid but the message is still empty, so this time the message field is
        // marked.
        host.front().findViewById(R.id.contact_form_submit_id).performClick();
        host.run(Duration.ofSeconds(1));
        assertNotNull(message.getError());
        // Neither failed submission reached the backend.
        assertEquals(0, Received.kept(backend, "service-requests").size());

        message.setText("We would like a nikah on a Saturday in March.");
        host.front().findViewById(R.id.contact_form_submit_id).performClick();
        // Two seconds of run time let the request complete and the form react to it.
        host.run(Duration.ofSeconds(2));
        JsonArray sent = Received.kept(backend, "service-requests");
        assertEquals(1, sent.size());
        JsonObject request = sent.get(0).getAsJsonObject();
        // The request identifies the service by its numeric id, 1 here, and carries the message
        // text unchanged.
        assertEquals(1, request.get("service_id").getAsInt());
        assertEquals("We would like a nikah on a Saturday in March.", request.get("message").getAsString());
        assertEquals(host.front().getString(R.string.service_request_success), ShadowToast.getTextOfLatestToast());
        // After success, the form finishes and the detail screen is in front again.
        assertEquals("the form closes", MasjidServiceDetailActivity.class, host.front().getClass());
    }
}
