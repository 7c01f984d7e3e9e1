/*
 * Drives the app through Settings to switch video autoplay off. It then checks that the Live
 * Streaming screen starts no video until a row is tapped, and that the video list still appears
 * after the network is removed.
 */
package com.garmemex.kindwoodapp.livestreaming;

import static com.garmemex.kindwoodapp.livestreaming.LiveStreamingTest.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import android.widget.CompoundButton;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.drawer.settings.view.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamingAutoplayOffTest
{
    /** With autoplay switched off in Settings the newest video waits for its row to be tapped; the list is kept for offline use. */
    @Test
    public void noAutoplayAndOffline()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        host.front().findViewById(R.id.settings_RelativeLayout).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals(SettingsActivity.class, host.front().getClass());
        CompoundButton autoplay = host.front().findViewById(R.id.video_autoplay_Switch);
        // performClick toggles the switch, and the assertion that it is now unchecked shows
        // autoplay was on before.
        autoplay.performClick();
        assertFalse(autoplay.isChecked());
        host.front().onBackPressed();
        host.run(Duration.ofSeconds(1));

        HomeTile.open(host, 0, "Live Streaming");
        // An empty title over the player means no video was started when the screen opened.
        assertEquals("", playing(host));
        Views.tap(host.front().findViewById(R.id.videos_recyclerView), "Friday Khutbah: Patience in Hardship");
        host.run(Duration.ofSeconds(1));
        assertEquals("Friday Khutbah: Patience in Hardship", playing(host));

        // The test returns to Home first so the tile reopens the screen as a new launch.
        host.front().onBackPressed();
        host.run(Duration.ofSeconds(1));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline when the screen is opened
        // again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeTile.open(host, 0, "Live Streaming");
        // With no network, this row can only come from the list saved during the earlier visit.
        assertNotNull("shown from the cache", Views.withText(host.front().findViewById(R.id.videos_recyclerView), "Friday Khutbah: Patience in Hardship"));
    }
}
