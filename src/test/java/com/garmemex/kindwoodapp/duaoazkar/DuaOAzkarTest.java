/*
 * Drives the Dua o Azkar feature end to end under Robolectric through AppHost, the fake Server and
 * the Views helpers. It opens a dua category from Home, then one item, and checks that item's
 * audio player times. It then switches to the azkar tab and works an item's tasbeeh counter. Every
 * check reads the foreground activity through host.front(), so the test follows the screens the
 * taps start. The counter checks rely on the count surviving a relaunch of the same intent, once
 * after saving and once after a confirmed reset.
 */
package com.garmemex.kindwoodapp.duaoazkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.duaoazkar.view.DuaOAzkarActivity;
import com.garmemex.kindwoodapp.myfavourites.view.CategoryItemsActivity;
import com.garmemex.kindwoodapp.quotes.view.QuoteDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DuaOAzkarTest
{
    /** Home's Dua o Azkar tile: a dua category, an item's detail playing its audio; an azkar item's counter counts, keeps its count and resets. */
    @Test
    public void duaPlaysItsAudioAndAzkarCounterKeepsItsCount()
    {
        // Robolectric's MediaPlayer shadow needs media info for any data source it is handed. Here
        // every source reports a 3000 ms duration and a zero preparation delay, and the total and
        // elapsed times asserted later come from that duration. It is set before any screen opens,
        // so the detail screen's player sees it.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The fake backend is started before signing in, so sign-in and the category lists have
        // data to read.
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 1, R.string.dua_o_azkar);
        assertEquals(DuaOAzkarActivity.class, host.front().getClass());
        assertNotNull(Views.withText(host.front(), "Sleeping"));
        assertNotNull(Views.withText(host.front(), "Masnoon Dua"));
        Views.tapRow(host, "Eating");
        assertEquals(CategoryItemsActivity.class, host.front().getClass());
        assertNotNull(Views.withText(host.front(), "After eating"));
        Views.tapRow(host, "Before eating");
        assertEquals(QuoteDetailActivity.class, host.front().getClass());
        assertEquals("Bismillah", text(host, R.id.roman_TextView));
        // The counter layout is hidden for this dua item but shown for the azkar item below, so
        // one detail activity serves both kinds.
        assertEquals(View.GONE, host.front().findViewById(R.id.parentTasbeeh_LinearLayout).getVisibility());
        assertEquals("00:02", text(host, R.id.total_time_text));
        host.front().findViewById(R.id.play_pause).performClick();
        // Advancing the clock 1500 ms plays half of the 3000 ms clip, which the screen shows as
        // "00:01".
        host.run(Duration.ofMillis(1500));
        assertEquals("00:01", text(host, R.id.elapsed_time_text));

        // The Dua o Azkar screen is started afresh instead of backing out through the stack.
        host.start(new Intent(host.front(), DuaOAzkarActivity.class));
        ((TabLayout) host.front().findViewById(R.id.dua_TabLayout)).getTabAt(1).select();
        host.run(Duration.ofMillis(300));
        assertNotNull(Views.withText(host.front(), "Istighfar"));
        Views.tapRow(host, "Tasbeeh");
        Views.tapRow(host, "SubhanAllah");
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.parentTasbeeh_LinearLayout).getVisibility());
        assertEquals("0", text(host, R.id.count_TextView));
        // The whole counter layout is the tap target, and each click adds one, so three clicks
        // read "3".
        for (int i = 0; i < 3; i++)
        {
            host.front().findViewById(R.id.parentTasbeeh_LinearLayout).performClick();
        }
        assertEquals("3", text(host, R.id.count_TextView));
        // The update icon raises a dialog, which is dismissed. The relaunch that follows shows
        // that the count of 3 was kept apart from the view that displayed it.
        host.front().findViewById(R.id.update_ImageView).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        host.run(Duration.ofMillis(200));
        // Relaunching with the front activity's own intent reopens the same item in a new
        // activity.
        host.start(host.front().getIntent());
        assertEquals("3", text(host, R.id.count_TextView));
        // Reset asks for confirmation first. After the positive button, the count reads "0", and
        // the second relaunch shows that the zero was kept too.
        host.front().findViewById(R.id.reset_ImageView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(Duration.ofMillis(200));
        assertEquals("0", text(host, R.id.count_TextView));
        host.start(host.front().getIntent());
        assertEquals("0", text(host, R.id.count_TextView));
    }

    /**
     * Casts without checking, so the id must name a TextView in the current front activity.
     */
    private static String text(AppHost host, int id)
    {
        return ((TextView) host.front().findViewById(id)).getText().toString();
    }
}
