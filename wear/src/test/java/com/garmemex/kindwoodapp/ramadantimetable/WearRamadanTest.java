package com.garmemex.kindwoodapp.ramadantimetable;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.Phone;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;
import com.garmemex.kindwoodapp.ramadantimetable.view.RamadanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WearRamadanTest
{
    @Test
    public void showsTheRamadanTimetable()
    {
        Server.start();
        AppHost host = AppHost.launch(Duration.ofSeconds(1));
        Phone.sendHome(host, Phone.signIn("amina@kindwood.test", "salam1234"));

        assertEquals(RamadanActivity.class, host.tapRow(R.id.home_WearableRecyclerView, 2).getClass());
        // Both columns are read from the same rows, so index n of each list is night n + 1.
        List<String> suhoor = host.texts(R.id.ramadan_schedule_RecyclerView, R.id.fast_suhoor_TextView);
        List<String> iftar = host.texts(R.id.ramadan_schedule_RecyclerView, R.id.fast_iftar_TextView);
        // one row a night: the seeded times of nights 1-10, 11-20 and 21 on
        assertEquals("05:12 AM", suhoor.get(0));
        assertEquals("07:41 PM", iftar.get(0));
        // Index 10 is night 11, the first night of the second band.
        assertEquals("05:01 AM", suhoor.get(10));
        // The last row falls in the third band, whatever the count of nights.
        assertEquals("07:53 PM", iftar.get(iftar.size() - 1));
        // The stored schedule has as many rows as the screen shows.
        assertEquals(suhoor.size(), WearDBHelper.getInstance().getRamadanScheduleData("tbl_ramadan_schedule", null, null, null).getSuccess().size());
        // the screen coming back (onStart again) keeps one row divider
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(host.front());
        // One decoration after a second onStart, so returning to the screen does not add another
        // divider.
        assertEquals(1, ((RecyclerView) host.front().findViewById(R.id.ramadan_schedule_RecyclerView)).getItemDecorationCount());
    }
}
