/*
 * Opens the END drawer from Home's bell and checks its notification list. The first page holds 10
 * rows. Scrolling to the last row loads another page, giving 12. A refresh through Home's
 * OnRefreshListener brings the list back to 10. Clicking a row opens either a web link or
 * EventsActivity. With the network removed, the bell shows the stored first page. The row and
 * click helpers force a layout pass so that a view holder exists for the position read; frames is
 * shared with DrawerRowsTest.
 */
package com.garmemex.kindwoodapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.events.view.EventsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The bell opens the notifications drawer: page 1, the next page on scroll, pull to refresh, rows open their link or screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsDrawerTest
{
    @Test
    public void bellOpensPagedNotifications()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        home.findViewById(R.id.bell_ImageView).performClick();
        DrawerLayout drawers = home.findViewById(R.id.home_screen_drawer_Layout);
        frames(host, drawers);
        assertTrue(drawers.isDrawerOpen(GravityCompat.END));
        RecyclerView list = home.findViewById(R.id.notifications_RecyclerView);
        // Ten rows after the first open is the size of the first page.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Ramadan timetable", row(list, 0));

        // Reaching row 9, the last of the first page, makes the list ask for the next page. Two
        // seconds later, the count of 12 means that page held 2 rows.
        list.smoothScrollToPosition(9);
        host.run(Duration.ofSeconds(2));
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Fajr time changes", row(list, 11));

        ((SwipeRefreshLayout.OnRefreshListener) home).onRefresh();
        host.run(Duration.ofSeconds(1));
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        host.run(Duration.ofMillis(200));

        // "Building fund" carries a link; "Quran class" is an event
        click(list, 3);
        // A row carrying a link starts ACTION_VIEW with that link as its data.
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://kindwood.example/building-fund", link.getDataString());
        click(list, 1);
        assertEquals(EventsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // offline, the bell shows the stored first page
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        home.findViewById(R.id.bell_ImageView).performClick();
        host.run(Duration.ofSeconds(1));
        // The same list view is read again; offline, its adapter must hold the 10 stored rows,
        // with the first one unchanged.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Ramadan timetable", row(list, 0));
    }

    /** The frames the host draws while the drawer slides open (Robolectric draws none). */
    static void frames(AppHost host, DrawerLayout drawers)
    {
        // Ten computeScroll steps, each followed by a 100 ms run, give the slide one second of
        // simulated time to finish.
        for (int i = 0; i < 10; i++)
        {
            drawers.computeScroll();
            host.run(Duration.ofMillis(100));
        }
    }

    private static String row(RecyclerView list, int position)
    {
        // Robolectric makes no layout pass of its own. Scrolling, then measuring and laying out at
        // the list's current bounds, creates the view holder for this position before it is read.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notifications_title_TextView)).getText().toString();
    }

    private static void click(RecyclerView list, int position)
    {
        // row is called first only for its layout side effect, so the holder exists when it is
        // clicked.
        row(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notifications_Layout).performClick();
    }
}
