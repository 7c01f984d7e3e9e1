package com.garmemex.kindwoodapp.notifications;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.Phone;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.notifications.view.WearNotificationsActivity;
import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WearNotificationsTest
{
    @Test
    public void listsTheNotificationsPageByPageToTheLast()
    {
        Server.start();
        AppHost host = AppHost.launch(Duration.ofSeconds(1));
        Phone.sendHome(host, Phone.signIn("amina@kindwood.test", "salam1234"));

        assertEquals(WearNotificationsActivity.class, host.tapRow(R.id.home_WearableRecyclerView, 5).getClass());
        List<String> titles = host.texts(R.id.notifications_RecyclerView, R.id.notification_title_TextView);
        // The first page holds 10 titles.
        assertEquals(10, titles.size());
        assertEquals("Ramadan timetable", titles.get(0));

        // scrolled to the bottom, the next page joins the list, down to the oldest notification
        RecyclerView list = host.front().findViewById(R.id.notifications_RecyclerView);
        // Position 9 is the tenth and last row of the first page; reaching it is what brings in
        // the next page.
        list.smoothScrollToPosition(9);
        // Three seconds covers both the smooth scroll and the load of the next page.
        host.run(Duration.ofSeconds(3));
        titles = host.texts(R.id.notifications_RecyclerView, R.id.notification_title_TextView);
        // 12 = 10 from the first page + 2 from the second, which ends the list.
        assertEquals(12, titles.size());
        // The first title is unchanged, so the new page is added after the existing rows.
        assertEquals("Ramadan timetable", titles.get(0));
        assertEquals("Fajr time changes", titles.get(11));
        // The first stored record holds all 12 notifications, the first page and the second
        // together.
        assertEquals(12, WearDBHelper.getInstance().getNotificationsData("tbl_notifications", null, null, null).get(0).getSuccess().getData().size());
    }
}
