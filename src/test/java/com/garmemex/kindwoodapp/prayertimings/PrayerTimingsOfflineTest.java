/*
 * Covers prayer timings with no connection, in two phases within one test. It signs in through the
 * sign-in screens and drops the network while sign-in is under way, so Home opens with nothing
 * stored and the prayer screen must show its no-data layout. It then restores the saved
 * NetworkInfo and relaunches the app so the month is fetched and stored, and checks that the DB
 * holds one row per day. Finally it drops the network again and expects both tabs to be filled
 * from storage.
 */
package com.garmemex.kindwoodapp.prayertimings;

import static com.garmemex.kindwoodapp.prayertimings.PrayerSeed.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.prayertimings.view.PrayerTimingsActivity;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.month.PrayerTimingsModelImpl;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;

/**
 * The tall screen qualifier gives the lists room to lay out more rows without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class PrayerTimingsOfflineTest
{
    /** Offline with nothing stored the screen shows its no-data view; once a month was loaded it is shown from the DB offline. */
    @Test
    public void noDataThenStoredMonthOffline()
    {
        Server.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network info can be put back after the offline phase.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Launches instead of calling signIn, so the network can be dropped at a chosen point
        // between the sign-in steps.
        AppHost host = AppHost.launch(Duration.ofSeconds(3));
        host.front().findViewById(R.id.sign_in_main_button).performClick();
        host.run(Duration.ofSeconds(1));
        host.front().findViewById(R.id.sign_up_terms_CheckBox).performClick();
        host.front().findViewById(R.id.email_Button).performClick();
        host.run(Duration.ofSeconds(1));
        ((EditText) host.front().findViewById(R.id.sign_in_email_EditText)).setText("amina@kindwood.test");
        ((EditText) host.front().findViewById(R.id.sign_in_password_EditText)).setText("salam1234");
        host.front().findViewById(R.id.sign_in_button).performClick();
        // the connection drops while signing in: Home opens offline with no prayer times stored
        shadowOf(cm).setActiveNetworkInfo(null);
        // Waits up to 15 simulated seconds for Home, then one more second for its screen to
        // settle.
        host.runUntil(() -> host.front() instanceof HomeActivity, Duration.ofSeconds(15));
        host.run(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class, host.front().getClass());
        host.front().findViewById(R.id.prayer_timings_Layout).performClick();
        host.runUntil(() -> host.front() instanceof PrayerTimingsActivity, Duration.ofSeconds(5));
        host.run(Duration.ofMillis(300));
        assertEquals(PrayerTimingsActivity.class, host.front().getClass());
        // With nothing stored, the no-data layout shows and today's list is hidden.
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.no_data_Layout).getVisibility());
        assertEquals(View.GONE, host.front().findViewById(R.id.today_prayer_RecyclerView).getVisibility());

        // back online, the app opened again loads the month and stores it; then offline the screen shows it
        shadowOf(cm).setActiveNetworkInfo(online);
        // The package's launch intent starts the app again from its entry activity, now with the
        // connection back.
        host.start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // Waits until Home is in front and the DB returns a non-empty list, so the month is stored
        // before the network goes away.
        host.runUntil(() -> host.front() instanceof HomeActivity
                && !new PrayerTimingsModelImpl().getPrayerTimingsFromDB().getSuccess().isEmpty(), Duration.ofSeconds(15));
        // One stored row per day of the current Gregorian month; for example, 30 in April.
        assertEquals(LocalDate.now().lengthOfMonth(), new PrayerTimingsModelImpl().getPrayerTimingsFromDB().getSuccess().size());
        shadowOf(cm).setActiveNetworkInfo(null);
        host.front().findViewById(R.id.prayer_timings_Layout).performClick();
        host.runUntil(() -> host.front() instanceof PrayerTimingsActivity, Duration.ofSeconds(5));
        host.run(Duration.ofMillis(300));
        assertEquals(View.GONE, host.front().findViewById(R.id.no_data_Layout).getVisibility());
        // Row 3 of today's list is expected to hold the seed's asar_i time, converted by shown.
        assertEquals(shown(PrayerSeed.month().get("asar_i").getAsString()), ((TextView) PrayerTimingsTest
                .row(host, R.id.today_prayer_RecyclerView, 3).findViewById(R.id.iqamah_TextView)).getText().toString());
        ((TabLayout) host.front().findViewById(R.id.prayer_timings_TabLayout)).getTabAt(1).select();
        host.run(Duration.ofMillis(500));
        // The monthly tab also comes from storage and has one row per day.
        assertEquals(LocalDate.now().lengthOfMonth(),
                ((RecyclerView) host.front().findViewById(R.id.monthly_prayer_RecyclerView)).getAdapter().getItemCount());
    }
}
