/*
 * Checks the Ramadan timetable. It lists one row per day of the Hijri month, with the fast number,
 * date and times. Tapping a row opens that day's detail dialog. Opened offline, it shows the
 * schedule again from stored data.
 */
package com.garmemex.kindwoodapp.ramadan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest
{
    @Test
    public void scheduleListsEveryDayOpensADayAndStaysOffline()
    {
        Server.start();
        AppHost host = Ramadan.options();
        Activity options = host.front();
        Activity timetable = Ramadan.openRow(host, options, 0);
        LocalDate first = Ramadan.firstNight();
        RecyclerView list = timetable.findViewById(R.id.ramadan_schedule_RecyclerView);
        Ramadan.await(host, () -> list.getAdapter().getItemCount() > 0);
        // One row per day, 29 or 30, as the Hijri month has.
        assertEquals(HijrahDate.from(first).lengthOfMonth(), list.getAdapter().getItemCount());
        assertEquals(View.GONE, timetable.findViewById(R.id.no_data_Layout).getVisibility());

        View third = Ramadan.row(list, 2);
        // Row index 2 is the third fast, padded to two digits.
        assertEquals("03", Ramadan.text(third.findViewById(R.id.fast_number_TextView)));
        LocalDate day = first.plusDays(2);
        // The date reads Today when the row's day is the current one, and otherwise day, short
        // month and year.
        assertEquals(day.equals(LocalDate.now()) ? "Today" : day.format(DateTimeFormatter.ofPattern("dd MMM yyyy")),
                Ramadan.text(third.findViewById(R.id.fast_date_TextView)));
        assertEquals("05:12 AM", Ramadan.text(third.findViewById(R.id.fast_suhoor_TextView)));
        assertEquals("07:41 PM", Ramadan.text(third.findViewById(R.id.fast_iftar_TextView)));
        assertEquals("09:15 PM", Ramadan.text(third.findViewById(R.id.fast_taraweeh_TextView)));

        // a day's detail
        third.findViewById(R.id.ramadan_row_Layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("3rd Ramadan", Ramadan.text(dialog.findViewById(R.id.islamic_date_TextView)));
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd MMM, yyyy")), Ramadan.text(dialog.findViewById(R.id.gregorian_date_TextView)));
        assertEquals("Yusuf Rahman", Ramadan.text(dialog.findViewById(R.id.imam_name_TextViewe)));
        // The dialog gives the Taraweeh time in raw 24-hour form, the same 9:15 PM that the row
        // shows.
        assertEquals("21:15:00", Ramadan.text(dialog.findViewById(R.id.taraweeh_time_TextView)));
        assertEquals("From Juzz 3 to Juzz 3", Ramadan.text(dialog.findViewById(R.id.juzz_TextView)));
        dialog.findViewById(R.id.cancel_Button).performClick();
        // Cancel dismisses the dialog.
        assertEquals(false, dialog.isShowing());
        // Row 21 is the 22nd day, which takes the nd suffix, just as the 3rd takes rd.
        Ramadan.row(list, 21).findViewById(R.id.ramadan_row_Layout).performClick();
        assertEquals("22nd Ramadan", Ramadan.text(ShadowDialog.getLatestDialog().findViewById(R.id.islamic_date_TextView)));

        // offline, the stored schedule shows again
        Ramadan.network(false);
        timetable = Ramadan.openRow(host, options, 0);
        RecyclerView stored = timetable.findViewById(R.id.ramadan_schedule_RecyclerView);
        // Offline, the stored schedule fills the list at once with every day of the month.
        assertEquals(HijrahDate.from(first).lengthOfMonth(), stored.getAdapter().getItemCount());
        // Row 25 is the 26th day, and its suhoor time comes from the stored copy.
        assertEquals("04:50 AM", Ramadan.text(Ramadan.row(stored, 25).findViewById(R.id.fast_suhoor_TextView)));
    }
}
