package com.garmemex.kindwoodapp.prayertimings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.Phone;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;
import com.garmemex.kindwoodapp.prayertimings.view.WearPrayerTimingsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WearPrayerTimingsTest
{
    @Test
    public void showsTodaysTimesAndTheFridayTimes()
    {
        Server.start();
        AppHost host = AppHost.launch(Duration.ofSeconds(1));
        Phone.sendHome(host, Phone.signIn("amina@kindwood.test", "salam1234"));

        Activity screen = host.tapRow(R.id.home_WearableRecyclerView, 3);
        assertEquals(WearPrayerTimingsActivity.class, screen.getClass());
        // today's times are those the masjid set for this month
        JsonObject month = thisMonth();
        // The expected text comes from formatting the seed value the way the screen shows it.
        assertEquals(shown(month, "fajr_a"), text(screen, R.id.fajr_adhan_TextView));
        assertEquals(shown(month, "isha_i"), text(screen, R.id.isha_iqamah_TextView));
        // One stored row per day of this month, e.g. 30 in April, or 28 or 29 in February.
        assertEquals(YearMonth.now().lengthOfMonth(), WearDBHelper.getInstance().getPrayerTimingsData("tbl_prayer_monthly", null, null, null).getSuccess().size());
        // two Friday khutbas are seeded: the third row stays hidden
        assertEquals("01:15 PM", text(screen, R.id.friday_adhan_one_TextView));
        assertEquals("03:00 PM", text(screen, R.id.friday_iqamah_two_TextView));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.friday_two_Layout).getVisibility());
        // Only two Friday rows are filled, so the third row's layout is GONE rather than merely
        // empty.
        assertEquals(View.GONE, screen.findViewById(R.id.friday_three_Layout).getVisibility());
    }

    private static String text(Activity screen, int id)
    {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String shown(JsonObject month, String key)
    {
        // Parses the seed's ISO time and formats it in 12-hour form with a US AM/PM marker, e.g.
        // "05:30" → "05:30 AM" and "20:15" → "08:15 PM". A key missing from the row throws a
        // NullPointerException.
        return LocalTime.parse(month.get(key).getAsString()).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
    }

    /** The row seeded for the current month (the backend stand-in expands it to every day of the month). */
    private static JsonObject thisMonth()
    {
        // Loaded from the test classpath, not from the running server.
        JsonObject seed = new JsonParser().parse(new InputStreamReader(WearPrayerTimingsTest.class.getResourceAsStream("/backend/seed-prayer.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the rows under masjid "1" in data are searched.
        for (JsonElement row : seed.getAsJsonObject("data").getAsJsonObject("1").getAsJsonArray("prayer_months"))
        {
            // Months are compared as 1 to 12, matching getMonthValue.
            if (row.getAsJsonObject().get("month").getAsInt() == LocalDate.now().getMonthValue())
            {
                return row.getAsJsonObject();
            }
        }
        // With no row for the current month the test fails here, instead of comparing against
        // nulls.
        throw new IllegalStateException("no prayer times seeded for this month");
    }
}
