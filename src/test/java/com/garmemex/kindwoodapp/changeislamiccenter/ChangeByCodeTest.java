/*
 * Seeds the test server with one month of prayer times whose Isha is 20:40, signs in, and walks
 * from the profile to ChangeIslamicCenterActivity. The first visit only checks that the toolbar's
 * up button finishes the screen. The second visit submits an empty code, an unknown code and a
 * known one in turn on the same activity. Once Home is in front, the checks read IcaPreferences,
 * the shadowed alarm manager and the Donation tile, so they cover what the app stored and
 * scheduled for the new masjid, not only what it drew.
 */
package com.garmemex.kindwoodapp.changeislamiccenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.changeislamiccenter.view.ChangeIslamicCenterActivity;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.prayertimings.PrayerSeed;
import com.garmemex.kindwoodapp.services.Alarms;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;

import backend.Received;

/**
 * From the profile, the masjid screen has an up button back to it; a masjid picked by its code (an unknown code is
 * refused) becomes the user's, and its Home opens with the masjid's topic, colours, prayer alarms and links.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeByCodeTest
{
    @Test
    public void masjidByCodeLeadsHome()
    {
        // With the clock at 03:00, the 20:40 Isha time set below is still ahead of the clock when
        // alarms are set.
        Alarms.now(LocalTime.of(3, 0)); // all of today's prayers to come
        // The seed month is deep-copied so that only the copy gets the changed isha_a, and
        // PrayerSeed's month keeps its own value.
        JsonObject northMonth = PrayerSeed.month().deepCopy();
        northMonth.addProperty("isha_a", "20:40:00");
        JsonArray months = new JsonArray();
        months.add(northMonth);
        // The months are attached before AppHost.signIn, so they are in place before the app is
        // started.
        Received.data(Server.start(), 2).add("prayer_months", months);
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        // Tapping the user info header on Home opens the profile.
        host.front().findViewById(R.id.gradient_user_info_RelativeLayout).performClick();
        host.run(Duration.ofSeconds(2));
        Activity profile = host.front();
        profile.findViewById(R.id.changeIslamicCenter_TextView).performClick();
        host.run(Duration.ofSeconds(1));
        Activity change = host.front();
        assertEquals(ChangeIslamicCenterActivity.class, change.getClass());
        Toolbar toolbar = change.findViewById(R.id.change_ic_Toolbar);
        // Every ImageButton child of the toolbar is clicked. The up button is such a child, so
        // this presses it without knowing its index.
        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            if (toolbar.getChildAt(i) instanceof ImageButton)
            {
                toolbar.getChildAt(i).performClick();
            }
        }
        // This is checked without running the host, so the click must finish the screen straight
        // away.
        assertTrue(change.isFinishing());

        // The kept profile activity is used to open a fresh change screen.
        profile.findViewById(R.id.changeIslamicCenter_TextView).performClick();
        host.run(Duration.ofSeconds(1));
        change = host.front();
        EditText code = change.findViewById(R.id.masjid_code_EditText);
        change.findViewById(R.id.submit_code_Button).performClick();
        // The empty-code check is made on the click itself, with no host run, and sets an error on
        // the field.
        assertNotNull(code.getError());

        code.setText("XYZ99");
        change.findViewById(R.id.submit_code_Button).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals("No masjid was found with this code.", ShadowToast.getTextOfLatestToast());
        // After the unknown code, the same activity is still in front and only a toast was shown.
        assertEquals(change, host.front());

        // The code is typed in lowercase here and still leads to North Side Masjid.
        code.setText("nrt02");
        change.findViewById(R.id.submit_code_Button).performClick();
        host.run(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class, host.front().getClass());
        assertEquals("North Side Masjid", ((TextView) host.front().findViewById(R.id.home_title_TextView)).getText().toString());
        // pushes and colours follow the new masjid
        assertEquals("north_masjid", new IcaPreferences().getNotificationTopic());
        assertEquals("#0D47A1", new IcaPreferences().getColorPrimary());
        // so do today's Isha adhan alarm, and Donation: North Side has no donation link
        Alarms.await(host, () -> Alarms.find(Alarms.code(10)) != null && Alarms.find(Alarms.code(10)).triggerAtTime == Alarms.at("20:40:00"));
        ShadowAlarmManager.ScheduledAlarm isha = Alarms.find(Alarms.code(10));
        assertEquals(Alarms.at("20:40:00"), isha.triggerAtTime);
        // The alarm's PendingIntent carries its text under the extra "desc", and that text names
        // the new masjid.
        assertEquals("Isha Azaan Time at North Side Masjid", shadowOf(isha.operation).getSavedIntent().getStringExtra("desc"));
        HomeTile.open(host, 0, "Donation");
        // The Donation screen shows its no-data layout here because North Side's data carries no
        // link.
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.no_data_Layout).getVisibility());
    }
}
