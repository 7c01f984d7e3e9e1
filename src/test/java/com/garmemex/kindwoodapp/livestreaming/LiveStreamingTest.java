/*
 * Opens Live Streaming from its Home tile and checks the listed videos, the autoplayed newest one
 * with its author, and playing another by tapping its row. It also checks sharing a video through
 * the row's menu, whose confirm button ends in a chooser wrapping a send Intent. The playing
 * helper reads the title over the player and is also used by the autoplay-off test.
 */
package com.garmemex.kindwoodapp.livestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.livestreaming.view.LiveStreamingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamingTest
{
    /** Home tile -> the masjid's videos, the newest autoplayed; a row plays its video; a video is shared. */
    @Test
    public void playAndShare()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 0, "Live Streaming");
        assertEquals(LiveStreamingActivity.class, host.front().getClass());
        // The search covers the whole window, so the title must appear nowhere on screen, not just
        // in the list.
        assertNull("a disabled video is not listed", Views.withText(host.front().getWindow().getDecorView(), "Open House Tour"));
        assertEquals("Friday Khutbah: Patience in Hardship", playing(host));
        assertEquals("Imam Yusuf Rahman", ((TextView) host.front().findViewById(R.id.video_author_TextView)).getText().toString());

        RecyclerView videos = host.front().findViewById(R.id.videos_recyclerView);
        videos.scrollToPosition(1);
        // Letting the clock run after scrolling gives the RecyclerView time to lay out the row
        // before Views.tap looks it up by its text.
        host.run(Duration.ofMillis(300));
        Views.tap(videos, "Tafsir of Surah Al-Kahf, Part 1");
        host.run(Duration.ofSeconds(1));
        assertEquals("Tafsir of Surah Al-Kahf, Part 1", playing(host));

        videos.scrollToPosition(0);
        host.run(Duration.ofMillis(300));
        // After scrolling back to position 0, child 0 is the top visible row; its more icon opens
        // the dialog that is read next.
        videos.getChildAt(0).findViewById(R.id.more_ImageView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(Duration.ofSeconds(1));
        // The newest entry in host.outside is taken as the result of the share.
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/watch?v=kwKhutba01"));
    }

    /** The title over the player: set when a video is played. */
    static String playing(AppHost host)
    {
        // Returns the text as shown, so an empty string means nothing has been played yet.
        return ((TextView) host.front().findViewById(R.id.video_title_TextView)).getText().toString();
    }
}
