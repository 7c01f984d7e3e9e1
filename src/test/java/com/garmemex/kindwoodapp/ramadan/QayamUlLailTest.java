/*
 * Checks the Qayam-ul-Lail screen. Once the schedule arrives, every night of the Ramadan month
 * carries one calendar event and the day after carries none. Tapping a day shows that night's
 * Taraweeh or Tahajjud, depending on the selected tab, with its imam, start time and recitation. A
 * day outside the schedule shows the no-data view instead.
 */
package com.garmemex.kindwoodapp.ramadan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class QayamUlLailTest
{
    @Test
    public void calendarDaysShowThatNightsTaraweehAndTahajjud()
    {
        Server.start();
        AppHost host = Ramadan.options();
        // Row 2 of the options list opens this screen.
        Activity qayam = Ramadan.openRow(host, host.front(), 2);
        CompactCalendarView calendar = qayam.findViewById(R.id.qayam_compactCalendarView);
        TabLayout tabs = qayam.findViewById(R.id.qayam_TabLayout);
        LocalDate first = Ramadan.firstNight();
        // The last night is the first plus the Hijri month's length less one, for example the
        // first plus 29 in a 30-day month.
        LocalDate last = first.plusDays(HijrahDate.from(first).lengthOfMonth() - 1);
        // The schedule comes from the server in real time, so the test polls until events appear.
        Ramadan.await(host, () -> calendar.getEvents(Ramadan.date(first)).size() > 0);
        // every night of the schedule is marked on the calendar
        assertEquals(1, calendar.getEvents(Ramadan.date(first)).size());
        assertEquals(1, calendar.getEvents(Ramadan.date(last)).size());
        assertEquals(0, calendar.getEvents(Ramadan.date(last.plusDays(1))).size());

        // the 3rd night, Taraweeh
        LocalDate third = first.plusDays(2);
        Ramadan.tapDay(calendar, third);
        // The header shows the tapped day as weekday, two-digit day, full month name and year.
        assertEquals(third.format(DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy")), Ramadan.text(qayam, R.id.date_TextView));
        assertEquals(View.GONE, qayam.findViewById(R.id.no_data_LinearLayout).getVisibility());
        assertEquals("Yusuf Rahman", Ramadan.text(qayam, R.id.imam_name_TextView));
        assertEquals("Taraweeh prayer will start at", Ramadan.text(qayam, R.id.namaz_title_TextView));
        assertEquals("09:15 PM", Ramadan.text(qayam, R.id.namaz_time_TextView));
        assertEquals("From Juzz 3 to Juzz 3", Ramadan.text(qayam, R.id.recitation_TextView));

        // its Tahajjud, with no imam named
        tabs.getTabAt(1).view.performClick();
        // A night with no Tahajjud imam shows this text rather than a blank.
        assertEquals("Not specified", Ramadan.text(qayam, R.id.imam_name_TextView));
        assertEquals("Tahajjud prayer starts at", Ramadan.text(qayam, R.id.namaz_title_TextView));
        assertEquals("03:30 AM", Ramadan.text(qayam, R.id.namaz_time_TextView));

        // the 25th night's Tahajjud, then back to its Taraweeh
        Ramadan.tapDay(calendar, first.plusDays(24));
        assertEquals("Yusuf Rahman", Ramadan.text(qayam, R.id.imam_name_TextView));
        assertEquals("02:45 AM", Ramadan.text(qayam, R.id.namaz_time_TextView));
        tabs.getTabAt(0).view.performClick();
        assertEquals("Hamza Idris", Ramadan.text(qayam, R.id.imam_name_TextView));
        assertEquals("09:25 PM", Ramadan.text(qayam, R.id.namaz_time_TextView));
        // The recitation line shows for Taraweeh.
        assertEquals(View.VISIBLE, qayam.findViewById(R.id.recitation_TextView).getVisibility());

        // the day before Ramadan has none
        LocalDate before = first.minusDays(1);
        Ramadan.tapDay(calendar, before);
        assertEquals(before.format(DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy")), Ramadan.text(qayam, R.id.date_TextView));
        // With no schedule for that day, the time is hidden and the no-data view shows, while the
        // header still gives the date.
        assertEquals(View.VISIBLE, qayam.findViewById(R.id.no_data_LinearLayout).getVisibility());
        assertEquals(View.GONE, qayam.findViewById(R.id.namaz_time_TextView).getVisibility());
    }
}
