/*
 * Runs a volunteer sign-up from start to finish. The form comes prefilled from the profile, and a
 * service chosen on a second screen is handed back to it. The test then works through the location
 * spinners and the field checks, reads the request the backend keeps, and opens the services list
 * again with the network off. Spinner counts are read only after the pick before them. The offline
 * part checks both the list and a locally stored row through DBHelper.
 */
package com.garmemex.kindwoodapp.drawer.volunteer;

import static com.garmemex.kindwoodapp.drawer.Views.pick;
import static com.garmemex.kindwoodapp.drawer.Views.row;
import static com.garmemex.kindwoodapp.drawer.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.volunteersignup.view.VolunteerServicesActivity;
import com.garmemex.kindwoodapp.drawer.volunteersignup.view.VolunteerSignUpActivity;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;
import backend.Received;

@RunWith(RobolectricTestRunner.class)
public class VolunteerTest
{
    @Test
    public void pickServiceFillFormSend()
    {
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        home.findViewById(R.id.volunteer_RelativeLayout).performClick();
        Activity form = host.run(Duration.ofSeconds(1));
        assertEquals(VolunteerSignUpActivity.class, form.getClass());
        assertEquals("Amina Khan", text(form, R.id.volunteer_name_EditText));
        // The email comes from the account and cannot be edited here.
        assertFalse(form.findViewById(R.id.volunteer_email_EditText).isEnabled());

        // the enabled services, from the server; the one picked comes back to the form
        form.findViewById(R.id.volunteer_service_TextView).performClick();
        Activity services = host.run(Duration.ofSeconds(1));
        assertEquals(VolunteerServicesActivity.class, services.getClass());
        RecyclerView list = services.findViewById(R.id.masjid_services_RecyclerView);
        // Row 1 is Weekend School, whose id 2 the request later carries.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Weekend School", ((TextView) row(list, 1).findViewById(R.id.tv_Title)).getText().toString());
        // Tapping the row closes the services screen and hands its title back to the form.
        row(list, 1).findViewById(R.id.service_item_RelativeLayout).performClick();
        assertEquals(form, host.run(Duration.ofSeconds(1)));
        assertEquals("Weekend School", text(form, R.id.volunteer_service_TextView));

        // country, then its states, then the state's cities, from the assets
        pick(form, R.id.country_Spinner, 1, host);
        Spinner states = form.findViewById(R.id.state_Spinner);
        // After country 1, two states are offered; after state 0, two cities are offered, and city
        // 1 ends up as Dallas in the request.
        assertEquals(2, states.getAdapter().getCount());
        pick(form, R.id.state_Spinner, 0, host);
        Spinner cities = form.findViewById(R.id.city_Spinner);
        assertEquals(2, cities.getAdapter().getCount());
        pick(form, R.id.city_Spinner, 1, host);

        // the phone as stored (with spaces) and a missing zip are refused
        EditText phone = form.findViewById(R.id.volunteer_phone_EditText);
        EditText zip = form.findViewById(R.id.volunteer_zip_EditText);
        // The phone field starts with the stored number, so the first send fails on its format.
        form.findViewById(R.id.send_Layout).performClick();
        assertEquals(form.getString(R.string.err_invalid_number), String.valueOf(phone.getError()));
        phone.setText("2815550123");
        form.findViewById(R.id.send_Layout).performClick();
        // Once the phone passes, the empty zip gets its error, so the test sees the errors one
        // field at a time.
        assertEquals(form.getString(R.string.err_field), String.valueOf(zip.getError()));

        // sent: the server keeps the request; the thank-you dialog closes the form
        zip.setText("77339");
        form.findViewById(R.id.send_Layout).performClick();
        host.run(Duration.ofSeconds(2));
        JsonObject request = Received.kept(backend, "volunteer-requests").get(0).getAsJsonObject();
        assertEquals(2, request.get("volunteer_service_id").getAsInt());
        assertEquals("United States", request.get("country").getAsString());
        assertEquals("Texas", request.get("state").getAsString());
        assertEquals("Dallas", request.get("city").getAsString());
        assertEquals("77339", request.get("zip").getAsString());
        // The street was never typed; it comes from the profile address.
        assertEquals("7 Oak Court", request.get("street").getAsString());
        // button1 is the thank-you dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(home, host.run(Duration.ofSeconds(1)));

        // offline, the services list comes from the copy kept on the phone
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.volunteer_RelativeLayout).performClick();
        host.run(Duration.ofSeconds(1)).findViewById(R.id.volunteer_service_TextView).performClick();
        services = host.run(Duration.ofSeconds(1));
        // The count matches the online list, and the DBHelper query below selects by title with a
        // bound argument and expects the Weekend School row's icon url to be null.
        assertEquals(2, ((RecyclerView) services.findViewById(R.id.masjid_services_RecyclerView)).getAdapter().getItemCount());
        // each row keeps its own pictures: Weekend School has none, not the Food Pantry's before it
        assertNull(DBHelper.getInstance().getVolunteerServices(null, "title = ?", new String[]{"Weekend School"}).get(0).getIcon().getUrl());
    }
}
