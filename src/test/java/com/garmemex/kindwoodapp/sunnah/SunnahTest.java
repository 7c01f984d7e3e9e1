/*
 * Signs in against the local test server and opens the Sunnah tile from Home. It checks both tabs
 * of that screen, then opens the Eating category, plays one sunnah's audio and shares it as text.
 * Audio lengths come from the media-info provider set first, which must be in place before any
 * player asks for one. Shared text is read from the intents the host records as leaving the app.
 */
package com.garmemex.kindwoodapp.sunnah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.sunnah.view.SunnahActivity;
import com.garmemex.kindwoodapp.sunnah.view.SunnahListingActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SunnahTest
{
    /** Home's Sunnah tile: the daily and human-rights tabs; a category's list plays a sunnah's audio and shares it. */
    @Test
    public void sunnahCategoryPlaysAndShares()
    {
        // Every audio source gets a 3000 ms length and no preparation delay, so playback starts
        // under the test clock without a real file.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 1, R.string.sunnah);
        assertEquals(SunnahActivity.class, host.front().getClass());
        assertNotNull(Views.withText(host.front(), "Greeting"));
        TabLayout tabs = host.front().findViewById(R.id.sunnah_TabLayout);
        // Tab 1 is the human-rights tab, whose list holds Neighbours. Tab 0 is reselected
        // afterwards so the daily category Eating can be tapped.
        tabs.getTabAt(1).select();
        host.run(Duration.ofMillis(300));
        assertNotNull(Views.withText(host.front(), "Neighbours"));
        tabs.getTabAt(0).select();
        host.run(Duration.ofMillis(300));
        Views.tapRow(host, "Eating");
        assertEquals(SunnahListingActivity.class, host.front().getClass());
        assertNotNull(Views.withText(host.front(), "Eat with the right hand"));

        // The title's parent is the row that holds this sunnah's own play and share buttons.
        // Searching from it keeps those finds from hitting another row's buttons.
        View header = (View) Views.withText(host.front(), "Say Bismillah before eating").getParent();
        header.findViewById(R.id.play_ImageView).performClick();
        // The player panel and its time labels are checked after 1.5 s of playback.
        host.run(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.media_player).getVisibility());
        assertEquals("00:02", ((TextView) host.front().findViewById(R.id.total_time_text)).getText().toString());
        assertEquals("00:01", ((TextView) host.front().findViewById(R.id.elapsed_time_text)).getText().toString());

        header.findViewById(R.id.share_ImageView).performClick();
        assertEquals(Arrays.asList("Whole as text", "Share Arabic", "Share Translation"), Views.dialogItems());
        // Item 0 is "Whole as text", so the shared text should hold the whole sunnah.
        Views.choose(0);
        host.run(Duration.ofMillis(300));
        // The last intent sent outside the app wraps the share intent under EXTRA_INTENT, as a
        // chooser does, and the text is read from that inner intent.
        String shared = host.outside.get(host.outside.size() - 1).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is passed as the failure message so a mismatch shows what was actually
        // sent.
        assertTrue(shared, shared.startsWith("Say Bismillah before eating\n\n") && shared.contains("Kindwood Islamic Center"));
    }
}
