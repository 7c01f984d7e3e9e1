/*
 * Checks the Sehar and Iftar calendar in its two tabs. The first tab marks only approved requests,
 * and the second marks the user's own requests whatever their status. Tapping a date narrows the
 * list to that night's rows. Reopening the screen offline shows the same rows from stored data,
 * with no wait for the server.
 */
package com.garmemex.kindwoodapp.ramadan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.repos.SaherOIftarModelImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SeharIftarTest
{
    @Test
    public void approvedAndOwnRequestsMarkTheCalendarAndADateListsItsRows()
    {
        Server.start();
        AppHost host = Ramadan.options();
        Activity options = host.front();
        // Row 1 of the options list opens this screen.
        Activity sehar = Ramadan.openRow(host, options, 1);
        CompactCalendarView calendar = sehar.findViewById(R.id.sehar_iftar_compactCalendarView);
        TabLayout tabs = sehar.findViewById(R.id.sehar_iftar_TabLayout);
        RecyclerView list = sehar.findViewById(R.id.sehar_iftar_RecyclerView);
        // plusDays(n) is night n plus one, so 2 is the 3rd night, 14 the 15th and 26 the 27th.
        LocalDate first = Ramadan.firstNight();
        LocalDate third = first.plusDays(2);
        LocalDate fifteenth = first.plusDays(14);
        LocalDate twentySeventh = first.plusDays(26);

        // the approved requests come first, then the user's own
        Ramadan.await(host, () -> list.getAdapter() != null && new SaherOIftarModelImpl().getSeharOIftaryByUserId(1).size() == 2);
        // all approved requests: two on the 3rd night, Amina's on the 15th; the pending ones are left out
        assertEquals(3, list.getAdapter().getItemCount());
        // Two requests on one night make two events on its date.
        assertEquals(2, calendar.getEvents(Ramadan.date(third)).size());
        assertEquals(1, calendar.getEvents(Ramadan.date(fifteenth)).size());
        // The 9th and 27th nights have no approved request, since the 27th's is still pending.
        assertEquals(0, calendar.getEvents(Ramadan.date(first.plusDays(8))).size());
        assertEquals(0, calendar.getEvents(Ramadan.date(twentySeventh)).size());

        // Tapping a date filters the list to that night's two rows.
        Ramadan.tapDay(calendar, third);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = Ramadan.row(list, 0);
        assertEquals("Iftar by Omar Siddiqui", Ramadan.text(row.findViewById(R.id.title_TextView)));
        assertEquals("07:30 PM to 08:30 PM", Ramadan.text(row.findViewById(R.id.timings_TextView)));
        // The date column shows the night's day of the month, padded to two digits.
        assertEquals(String.format("%02d", third.getDayOfMonth()), Ramadan.text(row.findViewById(R.id.date_TextView)));
        // The approved tab hides each row's status.
        assertEquals(View.GONE, row.findViewById(R.id.status_TextView).getVisibility());
        // The top line shows on the first row and is hidden on the second.
        assertEquals(View.VISIBLE, row.findViewById(R.id.top_View).getVisibility());
        assertEquals("Sehar by Sara Malik", Ramadan.text(Ramadan.row(list, 1).findViewById(R.id.title_TextView)));
        assertEquals(View.GONE, Ramadan.row(list, 1).findViewById(R.id.top_View).getVisibility());

        // my requests: none on the 3rd; the approved iftar of the 15th and the pending sehar of the 27th are marked
        tabs.getTabAt(1).view.performClick();
        // The 3rd stays selected after the tab change and holds none of the user's requests, so
        // the no-data view shows.
        assertEquals(View.VISIBLE, sehar.findViewById(R.id.no_data_LinearLayout).getVisibility());
        assertEquals(1, calendar.getEvents(Ramadan.date(fifteenth)).size());
        assertEquals(1, calendar.getEvents(Ramadan.date(twentySeventh)).size());
        assertEquals(0, calendar.getEvents(Ramadan.date(third)).size());
        // The pending request on the 27th is the only row there.
        Ramadan.tapDay(calendar, twentySeventh);
        assertEquals(View.GONE, sehar.findViewById(R.id.no_data_LinearLayout).getVisibility());
        row = Ramadan.row(list, 0);
        assertEquals("Sehar by Amina Khan", Ramadan.text(row.findViewById(R.id.title_TextView)));
        assertEquals("03:45 AM to 04:45 AM", Ramadan.text(row.findViewById(R.id.timings_TextView)));
        assertEquals("Status: Pending", Ramadan.text(row.findViewById(R.id.status_TextView)));
        Ramadan.tapDay(calendar, fifteenth);
        // The same user's request on the 15th reads as approved.
        assertEquals("Status: Approved", Ramadan.text(Ramadan.row(list, 0).findViewById(R.id.status_TextView)));

        // offline, the stored requests show again
        Ramadan.network(false);
        // Reopened with the network off, the screen gives the three approved rows and the 15th's
        // mark at once, with no wait.
        sehar = Ramadan.openRow(host, options, 1);
        RecyclerView stored = sehar.findViewById(R.id.sehar_iftar_RecyclerView);
        assertEquals(3, stored.getAdapter().getItemCount());
        assertEquals(1, ((CompactCalendarView) sehar.findViewById(R.id.sehar_iftar_compactCalendarView)).getEvents(Ramadan.date(fifteenth)).size());
    }
}
