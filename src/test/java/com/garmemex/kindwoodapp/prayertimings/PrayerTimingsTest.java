/*
 * Tests the prayer timings screen against the seeded server data. Expected adhan and iqamah texts
 * come from PrayerSeed for the current month and pass through shown to match the screen's 12-hour
 * format. The first test checks today's ten rows, the monthly tab's highlight of today, the arrows
 * that swap the shown times, the tab switch back and the settings menu item. The second test
 * removes the masjid's jumma entry for its length and puts it back in finally. The row helper
 * waits for layout, because a row has no view until the list has laid it out.
 */
package com.garmemex.kindwoodapp.prayertimings;

import static com.garmemex.kindwoodapp.prayertimings.PrayerSeed.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.settings.view.SettingsActivity;
import com.garmemex.kindwoodapp.prayertimings.view.PrayerTimingsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;

import backend.Received;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class PrayerTimingsTest
{
    /** Home's prayer tile opens today's adhan and iqamah with the Jumu'ah rows; the monthly tab marks today, its arrows switch adhan and iqamah, and today's tab hides it again; the menu opens Settings. */
    @Test
    public void todayAndMonthFromTheServer()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        host.front().findViewById(R.id.prayer_timings_Layout).performClick();
        // Ten rows are the seven daily rows plus the Jumu'ah heading and two Friday rows. Waiting
        // on the count avoids reading a list that holds only the daily rows so far.
        host.runUntil(() -> host.front() instanceof PrayerTimingsActivity && todayRows(host) == 10, Duration.ofSeconds(15));
        assertEquals(PrayerTimingsActivity.class, host.front().getClass());
        JsonObject month = PrayerSeed.month();
        assertRow(row(host, TODAY, 0), "Fajr", shown(month.get("fajr_a").getAsString()), shown(month.get("fajr_i").getAsString()));
        assertRow(row(host, TODAY, 6), "Isha", shown(month.get("isha_a").getAsString()), shown(month.get("isha_i").getAsString()));
        // Row 7 is the heading row; its adhan and iqamah columns hold the labels Khutba and
        // Iqamah.
        assertRow(row(host, TODAY, 7), "Jumu'ah", "Khutba", "Iqamah");
        // The Friday times are compared as literals, not taken from PrayerSeed.
        assertRow(row(host, TODAY, 8), "Jumu'ah 1", "01:15 PM", "01:45 PM");
        assertRow(row(host, TODAY, 9), "Jumu'ah 2", "02:30 PM", "03:00 PM");

        ((TabLayout) host.front().findViewById(R.id.prayer_timings_TabLayout)).getTabAt(1).select();
        host.run(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.monthly_prayer_Layout).getVisibility());
        assertEquals(LocalDate.now().lengthOfMonth(), ((RecyclerView) host.front().findViewById(MONTH)).getAdapter().getItemCount());
        // The position is the day of month minus one; for example, the 15th is row 14.
        View todayRow = row(host, MONTH, LocalDate.now().getDayOfMonth() - 1);
        // Today's row must have a solid colorPrimary background; the cast fails if the background
        // is any other kind of drawable.
        assertEquals(ContextCompat.getColor(host.front(), R.color.colorPrimary), ((ColorDrawable) todayRow.getBackground()).getColor());
        // %02d pads single-digit days; for example, 7 becomes 07.
        assertEquals(String.format("%02d", LocalDate.now().getDayOfMonth()), text(todayRow, R.id.date_TextView));
        assertEquals(shown(month.get("fajr_a").getAsString()), text(row(host, MONTH, 0), R.id.fajr_TextView));

        // The left arrow switches the monthly table to iqamah times, and both the heading text and
        // the Fajr column change. row waits again here because the arrow sets a new adapter.
        host.front().findViewById(R.id.left_ImageView).performClick();
        assertEquals("Iqamah timings", text(host.front().getWindow().getDecorView(), R.id.adhan_prayer_timing_TextView));
        assertEquals(shown(month.get("fajr_i").getAsString()), text(row(host, MONTH, 0), R.id.fajr_TextView));
        // The right arrow switches back to adhan times, checked on the Maghrib column, whose seed
        // key is magrib_a.
        host.front().findViewById(R.id.right_ImageView).performClick();
        assertEquals(shown(month.get("magrib_a").getAsString()), text(row(host, MONTH, 0), R.id.maghrib_TextView));

        // back on today's tab the month's table is hidden again
        ((TabLayout) host.front().findViewById(R.id.prayer_timings_TabLayout)).getTabAt(0).select();
        // Checked without running the clock, so the table must already be hidden once the tab
        // selection returns.
        assertEquals(View.GONE, host.front().findViewById(R.id.monthly_prayer_Layout).getVisibility());

        // the menu's settings shortcut
        shadowOf(host.front()).clickMenuItem(R.id.settings_shortcut);
        host.runUntil(() -> host.front() instanceof SettingsActivity, Duration.ofSeconds(5));
        assertEquals(SettingsActivity.class, host.front().getClass());
    }

    /** A masjid without Friday times: the day's table has its seven rows and no Jumu'ah heading. */
    @Test
    public void noFridayTimes()
    {
        // Takes the masjid 1 object from what Server.start returns and removes its jumma entry for
        // the length of the test.
        JsonObject masjid = Received.data(Server.start(), 1);
        JsonElement jumma = masjid.remove("jumma");
        try
        {
            AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
            host.front().findViewById(R.id.prayer_timings_Layout).performClick();
            // Waits for exactly seven rows, so no heading or Friday rows were added.
            host.runUntil(() -> host.front() instanceof PrayerTimingsActivity && todayRows(host) == 7, Duration.ofSeconds(15));
            host.run(Duration.ofSeconds(1));
            assertEquals(7, todayRows(host));
            assertEquals("Isha", text(row(host, TODAY, 6), R.id.prayer_TextView));
        }
        finally
        {
            // Restores the entry even when an assertion fails, so later tests see the Friday times
            // again.
            masjid.add("jumma", jumma);
        }
    }

    /**
     * Ids of the two lists, passed as the list argument of row.
     */
    private static final int TODAY = R.id.today_prayer_RecyclerView;
    private static final int MONTH = R.id.monthly_prayer_RecyclerView;

    /** A row of a table once laid out (a new adapter, as the arrows or a server reply set, lays its rows out on the next frame). */
    static View row(AppHost host, int list, int position)
    {
        RecyclerView table = host.front().findViewById(list);
        // Waits up to five simulated seconds for the layout manager to hold a view at that
        // position.
        host.runUntil(() -> table.getLayoutManager().findViewByPosition(position) != null, Duration.ofSeconds(5));
        return table.getLayoutManager().findViewByPosition(position);
    }

    /** The rows of today's table (daily times, and the Jumu'ah rows once Friday's times are in). */
    static int todayRows(AppHost host)
    {
        RecyclerView today = host.front().findViewById(R.id.today_prayer_RecyclerView);
        // Returns 0 while the list or its adapter is not there yet, so runUntil can poll it before
        // the screen has loaded.
        return today == null || today.getAdapter() == null ? 0 : today.getAdapter().getItemCount();
    }

    private static void assertRow(View row, String prayer, String adhan, String iqamah)
    {
        assertEquals(prayer, text(row, R.id.prayer_TextView));
        assertEquals(adhan, text(row, R.id.adhan_TextView));
        assertEquals(iqamah, text(row, R.id.iqamah_TextView));
    }

    private static String text(View parent, int id)
    {
        // Casts the found view to TextView; an id that is not found under parent throws a
        // NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
