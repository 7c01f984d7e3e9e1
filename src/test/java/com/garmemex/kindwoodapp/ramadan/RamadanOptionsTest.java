/*
 * Checks that the Ramadan options list has three rows with fixed titles in a fixed order, and that
 * each row opens its own screen.
 */
package com.garmemex.kindwoodapp.ramadan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.ramadan.qayamullail.view.QayamUlLailActivity;
import com.garmemex.kindwoodapp.ramadan.seharIftar.view.SeharIftarActivity;
import com.garmemex.kindwoodapp.ramadan.timetable.view.RamadanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RamadanOptionsTest
{
    @Test
    public void optionsListTheirRowsAndOpenEachScreen()
    {
        Server.start();
        AppHost host = Ramadan.options();
        Activity options = host.front();
        RecyclerView list = options.findViewById(R.id.ramadan_options_RecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        String[] titles = {"Ramadan Timetable", "Sehar and Iftar", "Qayam-ul-Lail"};
        Class<?>[] screens = {RamadanActivity.class, SeharIftarActivity.class, QayamUlLailActivity.class};
        // Each pass reads a row's title and then taps that row from the same options activity.
        // openRow brings the new screen to the front, yet the options list still serves the next
        // pass.
        for (int row = 0; row < 3; row++)
        {
            assertEquals(titles[row], Ramadan.text(Ramadan.row(list, row).findViewById(R.id.tv_Title)));
            assertEquals(screens[row], Ramadan.openRow(host, options, row).getClass());
        }
    }
}
