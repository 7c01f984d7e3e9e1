/*
 * Fills the Sehar and Iftar booking form and checks both its rules and its result. An empty submit
 * is refused with a toast, and so is an end time equal to the start time. A valid request is sent
 * and confirmed in a dialog whose OK closes the form. The request then shows under the user's own
 * requests as pending on the chosen night. The test starts the form itself, and the Ramadan
 * helpers wait for the server's real-time replies.
 */
package com.garmemex.kindwoodapp.ramadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.view.BookSeharIftarActivity;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.repos.SaherOIftarModelImpl;
import com.garmemex.kindwoodapp.ramadan.seharIftar.view.SeharIftarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class BookSeharIftarTest
{
    @Test
    public void bookingChecksTheFormPostsTheRequestAndItWaitsForApproval()
    {
        Server.start();
        AppHost host = Ramadan.signIn();
        // nothing in the app starts the form: its host does
        Activity book = host.start(new Intent(host.front(), BookSeharIftarActivity.class));
        host.run(Duration.ofMillis(500));

        // a choice is needed
        book.findViewById(R.id.request_submit_Button).performClick();
        // With nothing filled in, the missing Sehar or Iftar choice is the error reported.
        assertEquals("Please select Sehar or Iftar", ShadowToast.getTextOfLatestToast());

        ((Spinner) book.findViewById(R.id.sehar_or_iftar_Spinner)).setSelection(2);
        // Lets the Spinner's selection of position 2, which later shows as an Iftar, reach the
        // form.
        host.run(Duration.ofMillis(200));
        // The fifth night of Ramadan, inside the schedule's month.
        LocalDate day = Ramadan.firstNight().plusDays(4);
        book.findViewById(R.id.request_date_TextView).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so a LocalDate month of 3 is passed as 2.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(Duration.ofMillis(200));
        // Setting both times to 19:30 makes the end equal to the start, which the form treats as
        // not later.
        pickTime(book, R.id.request_from_TextView, 19, 30);
        pickTime(book, R.id.request_to_TextView, 19, 30);
        ((EditText) book.findViewById(R.id.request_message_EditText)).setText("Iftar for the new families");

        // from and to must differ
        book.findViewById(R.id.request_submit_Button).performClick();
        assertEquals("The end time must be later than the start time", ShadowToast.getTextOfLatestToast());

        pickTime(book, R.id.request_to_TextView, 20, 45);
        book.findViewById(R.id.request_submit_Button).performClick();
        // The post goes to the server in real time, so the test waits until the confirmation
        // AlertDialog is the latest dialog.
        Ramadan.await(host, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(sent.isShowing());
        assertEquals("Your request has been sent. The masjid will review it.", Ramadan.text(sent.findViewById(android.R.id.message)));
        ((AlertDialog) sent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(Duration.ofMillis(200));
        // OK on the confirmation finishes the form.
        assertTrue(book.isFinishing());

        // the request is the user's, pending
        Activity mine = host.start(new Intent(host.front(), SeharIftarActivity.class));
        // Waits until the model holds three requests for user id 1 before the calendar is read.
        Ramadan.await(host, () -> new SaherOIftarModelImpl().getSeharOIftaryByUserId(1).size() == 3);
        ((TabLayout) mine.findViewById(R.id.sehar_iftar_TabLayout)).getTabAt(1).view.performClick();
        Ramadan.tapDay(mine.findViewById(R.id.sehar_iftar_compactCalendarView), day);
        RecyclerView list = mine.findViewById(R.id.sehar_iftar_RecyclerView);
        // Only the new request falls on that night.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Iftar by Amina Khan", Ramadan.text(Ramadan.row(list, 0).findViewById(R.id.title_TextView)));
        // The 24-hour times 19:30 and 20:45 show in 12-hour form.
        assertEquals("07:30 PM to 08:45 PM", Ramadan.text(Ramadan.row(list, 0).findViewById(R.id.timings_TextView)));
        assertEquals("Status: Pending", Ramadan.text(Ramadan.row(list, 0).findViewById(R.id.status_TextView)));
    }

    private static void pickTime(Activity book, int field, int hour, int minute)
    {
        // The field opens a TimePickerDialog. The hour is 0 to 23, and the positive button
        // confirms it as the user's OK would.
        book.findViewById(field).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
