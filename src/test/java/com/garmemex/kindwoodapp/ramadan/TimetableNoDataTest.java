/*
 * Checks that the Ramadan timetable falls back to its no-data view when it has no stored schedule.
 * This holds both offline and when the server cannot be reached, and in the unreachable case a
 * no-internet toast also shows.
 */
package com.garmemex.kindwoodapp.ramadan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimetableNoDataTest
{
    @Test
    public void nothingStoredAndNoScheduleShowsTheNoDataView()
    {
        Server.start();
        AppHost host = Ramadan.options();
        Activity options = host.front();

        // offline with nothing stored
        Ramadan.network(false);
        Activity timetable = Ramadan.openRow(host, options, 0);
        assertEquals(View.VISIBLE, timetable.findViewById(R.id.no_data_Layout).getVisibility());
        assertEquals(View.GONE, timetable.findViewById(R.id.ramadan_schedule_RecyclerView).getVisibility());

        // the server can't be reached and nothing is stored
        Ramadan.network(true);
        // The server is started and stopped at once, so the network is up but requests fail.
        Server.start().stop();
        Activity failed = Ramadan.openRow(host, options, 0);
        // Waits for the request to fail, which hides the progress overlay.
        Ramadan.await(host, () -> failed.findViewById(R.id.progressbar_FrameLayout).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.no_data_Layout).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.ramadan_schedule_RecyclerView).getVisibility());
        // The same no-internet message appears even though the device reports a connected network.
        assertEquals(failed.getString(R.string.err_internet_not_found), ShadowToast.getTextOfLatestToast());
    }
}
