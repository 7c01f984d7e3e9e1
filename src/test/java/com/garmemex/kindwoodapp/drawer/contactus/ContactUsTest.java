/*
 * Opens Contact us while signed in and checks the masjid's rows and the form prefilled from the
 * user. It then checks that the email, phone and web rows each hand an intent to outside apps,
 * with the phone row first offering a choice of two numbers. Finally it submits three times with
 * one field wrong each time, checking the error on that field and that the screen stays with no
 * intent sent. The helper last reads the newest intent from host.outside.
 */
package com.garmemex.kindwoodapp.drawer.contactus;

import static com.garmemex.kindwoodapp.drawer.Views.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.contactus.view.ContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest
{
    @Test
    public void prefilledRowsAndFieldChecks()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        host.front().findViewById(R.id.contact_us_RelativeLayout).performClick();
        Activity contact = host.run(Duration.ofSeconds(1));
        assertEquals(ContactUsActivity.class, contact.getClass());
        assertEquals("office@kindwood.test", text(contact, R.id.email_TextView));
        // Both numbers are shown joined by " | ", while the dialog below lists them as separate
        // items.
        assertEquals("+1 281 555 0100 | +1 281 555 0101", text(contact, R.id.phone_TextView));
        assertEquals("Amina Khan", text(contact, R.id.name_Edit_Text));
        assertEquals("amina@kindwood.test", text(contact, R.id.email_Edit_Text));

        // email, dial (the number picked in the list) and website go to outside apps
        contact.findViewById(R.id.email_LinearLayout).performClick();
        host.run(Duration.ofMillis(200));
        assertEquals(Intent.ACTION_SENDTO, last(host).getAction());
        assertEquals("mailto:office@kindwood.test", last(host).getDataString());
        contact.findViewById(R.id.phone_LinearLayout).performClick();
        AlertDialog numbers = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, numbers.getListView().getCount());
        // This picks the second number, at position 1. The dial intent is checked only after the
        // positive button is also pressed.
        numbers.getListView().performItemClick(numbers.getListView().getChildAt(1), 1, 1);
        numbers.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(Duration.ofMillis(200));
        assertEquals(Intent.ACTION_DIAL, last(host).getAction());
        // The chosen number goes into the tel: URI with its spaces as shown.
        assertEquals("tel:+1 281 555 0101", last(host).getDataString());
        contact.findViewById(R.id.web_LinearLayout).performClick();
        host.run(Duration.ofMillis(200));
        assertEquals(Intent.ACTION_VIEW, last(host).getAction());
        assertEquals("https://kindwood.example", last(host).getDataString());

        // field checks before sending: name, phone (digits only), message
        EditText name = contact.findViewById(R.id.name_Edit_Text);
        EditText phone = contact.findViewById(R.id.phone_EditText);
        EditText message = contact.findViewById(R.id.message_Edit_Text);
        // The intent count is recorded so the last check proves no intent went out while the field
        // checks failed.
        int sent = host.outside.size();
        name.setText("");
        contact.findViewById(R.id.submit_TextView).performClick();
        // String.valueOf turns a null error into "null", which would not match, so this also fails
        // when no error was set.
        assertEquals(contact.getString(R.string.err_field), String.valueOf(name.getError()));
        name.setText("Amina Khan");
        contact.findViewById(R.id.submit_TextView).performClick();
        // The phone field has not been filled yet, so an empty phone gets the invalid-number
        // error. The checks go in order: name, then phone, then message.
        assertEquals(contact.getString(R.string.err_invalid_number), String.valueOf(phone.getError()));
        phone.setText("2815550123");
        contact.findViewById(R.id.submit_TextView).performClick();
        assertEquals(contact.getString(R.string.err_field), String.valueOf(message.getError()));
        // After the failed submits, the contact screen is still in front.
        assertEquals(contact, host.run(Duration.ofSeconds(1)));
        assertEquals(sent, host.outside.size());
    }

    private static Intent last(AppHost host)
    {
        return host.outside.get(host.outside.size() - 1);
    }
}
