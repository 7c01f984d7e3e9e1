/*
 * Checks the favourites screen against rows that the test writes straight into the local
 * favourites table through DBHelper. It first starts the screen with an empty table and expects
 * the no-data view. It then inserts three items with type ids 1, 2 and 3, restarts the screen and
 * checks that each tab lists its category. Finally it opens a dua's detail and plays its audio.
 * The media player shadow is given a fixed duration before anything starts, so the detail's time
 * texts are predictable.
 */
package com.garmemex.kindwoodapp.myfavourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.myfavourites.view.CategoryItemsActivity;
import com.garmemex.kindwoodapp.myfavourites.view.MyFavouritesActivity;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Audio;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;
import com.garmemex.kindwoodapp.quotes.view.QuoteDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * No screen of the app opens My favourites, and nothing in it writes the favourites table: the screen is started
 * by intent, as its host would, and the test fills the table.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFavouritesTest
{
    @Test
    public void favouritesTabsShowTheTableByCategory()
    {
        // Every data source is reported as 3000 ms long with a second value of 0; these are the
        // figures the detail's time texts are checked against.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.home(host);
        // Started before any insert, so the table is empty and the no-data layout must be visible.
        host.start(new Intent(host.front(), MyFavouritesActivity.class));
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.no_data_LinearLayout).getVisibility());

        // The assertions below expect type 1 on tab 0, type 2 on tab 1 and type 3 on tab 2, each
        // listed under its category name.
        Dua dua = item(11, 1, "Masnoon Dua", "Before eating", "Bismillah");
        Audio audio = new Audio();
        audio.setUrl("https://kindwood.example/media/dua-before-eating.mp3");
        dua.setAudio(audio);
        // The audio url is set before the insert, so it is stored with the row that the detail
        // later reads.
        DBHelper.getInstance().insertFavourite(dua);
        DBHelper.getInstance().insertFavourite(item(21, 2, "Daily Sunnah", "Greeting with salam", "Spread the greeting of peace."));
        DBHelper.getInstance().insertFavourite(item(31, 3, "Quote", "Kindness", "Allah is kind and loves kindness in all matters."));
        // Started again so that the screen loads after the three inserts.
        host.start(new Intent(host.front(), MyFavouritesActivity.class));
        assertEquals(View.GONE, host.front().findViewById(R.id.no_data_LinearLayout).getVisibility());
        assertNotNull(Views.withText(host.front(), "Masnoon Dua"));
        TabLayout tabs = host.front().findViewById(R.id.my_favourites_TabLayout);
        tabs.getTabAt(1).select();
        host.run(Duration.ofMillis(300));
        assertNotNull(Views.withText(host.front(), "Daily Sunnah"));
        // The first category's row must not stay visible once the second tab is chosen.
        assertNull(Views.withText(host.front(), "Masnoon Dua"));
        tabs.getTabAt(2).select();
        host.run(Duration.ofMillis(300));
        assertNotNull(Views.withText(host.front(), "Quote"));

        // a dua's detail plays its audio from the url the table holds
        tabs.getTabAt(0).select();
        host.run(Duration.ofMillis(300));
        Views.tapRow(host, "Masnoon Dua");
        assertEquals(CategoryItemsActivity.class, host.front().getClass());
        Views.tapRow(host, "Before eating");
        assertEquals(QuoteDetailActivity.class, host.front().getClass());
        assertEquals("Bismillah", ((TextView) host.front().findViewById(R.id.description_TextView)).getText().toString());
        // Expected total-time text for the 3000 ms duration given to the media shadow above.
        assertEquals("00:02", ((TextView) host.front().findViewById(R.id.total_time_text)).getText().toString());
        host.front().findViewById(R.id.play_pause).performClick();
        // After 1.5 simulated seconds of playback, the elapsed text is expected to read 00:01.
        host.run(Duration.ofMillis(1500));
        assertEquals("00:01", ((TextView) host.front().findViewById(R.id.elapsed_time_text)).getText().toString());
    }

    /**
     * Builds an unsaved Dua with the id, type, category, title and description set; audio stays
     * unset unless the caller adds it.
     */
    private static Dua item(int id, int type, String category, String title, String description)
    {
        Dua dua = new Dua();
        dua.setId(id);
        dua.setTypeId(type);
        dua.setCategory(category);
        dua.setTitle(title);
        dua.setDescription(description);
        return dua;
    }
}
