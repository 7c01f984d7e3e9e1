/*
 * Checks that every option tile on Home's two-page ViewPager starts the expected screen. After
 * sign-in, the test takes the pager's page views and clicks each tile through tap. It then reads
 * back the Intent that Robolectric recorded for Home and compares its component class name. Tiles
 * are addressed by index into TILES, and the same six view ids are reused on both pages, so each
 * lookup is scoped to one page view. Two tiles must also carry a named extra, and one tile's
 * target depends on the label it currently shows.
 */
package com.garmemex.kindwoodapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.askimam.view.AskImamActivity;
import com.garmemex.kindwoodapp.donation.view.DonationActivity;
import com.garmemex.kindwoodapp.duaoazkar.view.DuaOAzkarActivity;
import com.garmemex.kindwoodapp.events.view.EventsActivity;
import com.garmemex.kindwoodapp.livestreaming.view.LiveStreamingActivity;
import com.garmemex.kindwoodapp.location.view.MapsActivity;
import com.garmemex.kindwoodapp.masjidservices.view.MasjidServicesActivity;
import com.garmemex.kindwoodapp.monthsamaal.view.MonthlyAmaalActivity;
import com.garmemex.kindwoodapp.prayertimings.view.PrayerTimingsActivity;
import com.garmemex.kindwoodapp.promotions.view.PromotionsActivity;
import com.garmemex.kindwoodapp.quotes.view.QuotesActivity;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.view.RamadanOptionsActivity;
import com.garmemex.kindwoodapp.sunnah.view.SunnahActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each option tile of both pages opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class OptionTilesTest
{
    /**
     * The index passed to tap selects an id here. The ids do not match what each tile opens on
     * page two (ramadan_Layout, index 2, opens the map there), so go by index, not by name.
     */
    private static final int[] TILES = {R.id.masjid_service_Layout, R.id.learn_islam_Layout, R.id.ramadan_Layout,
            R.id.prayer_timings_Layout, R.id.favorites_Layout, R.id.promotions_Layout};

    @Test
    public void tilesOpenTheirScreens()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        ViewPager pager = home.findViewById(R.id.options_ViewPager);

        // Pages are taken as pager children by position: child 0 is the first page here, and child
        // 1 is used after switching below.
        View page = pager.getChildAt(0);
        assertEquals(MasjidServicesActivity.class.getName(), tap(home, page, 0).getComponent().getClassName());
        assertEquals(EventsActivity.class.getName(), tap(home, page, 1).getComponent().getClassName());
        assertEquals(DonationActivity.class.getName(), tap(home, page, 2).getComponent().getClassName());
        Intent prayer = tap(home, page, 3);
        assertEquals(PrayerTimingsActivity.class.getName(), prayer.getComponent().getClassName());
        // getExtras() returns null when the Intent has no extras, so a missing bundle fails here
        // with an exception rather than an assertion message.
        assertTrue(prayer.getExtras().containsKey("key_bundle_prayer"));
        assertEquals(PromotionsActivity.class.getName(), tap(home, page, 4).getComponent().getClassName());
        assertEquals(LiveStreamingActivity.class.getName(), tap(home, page, 5).getComponent().getClassName());

        // Passing false switches page without smooth scrolling, so the second page is current at
        // once with no animation to wait for.
        pager.setCurrentItem(1, false);
        page = pager.getChildAt(1);
        assertEquals(AskImamActivity.class.getName(), tap(home, page, 0).getComponent().getClassName());
        // the month tile: Ramadan when it is near (labelled so), else the month's amaal
        boolean ramadan = ((TextView) page.findViewById(R.id.learn_islam_TextView)).getText().toString().equals(home.getString(R.string.ramadan_next));
        // The expected class is chosen from the tile's current label. If it equals the
        // ramadan_next string, the tile should open RamadanOptionsActivity; otherwise it should
        // open MonthlyAmaalActivity, so the test holds in any month.
        assertEquals((ramadan ? RamadanOptionsActivity.class : MonthlyAmaalActivity.class).getName(), tap(home, page, 1).getComponent().getClassName());
        Intent map = tap(home, page, 2);
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getExtras().containsKey("distance_api_key"));
        assertEquals(DuaOAzkarActivity.class.getName(), tap(home, page, 3).getComponent().getClassName());
        assertEquals(SunnahActivity.class.getName(), tap(home, page, 4).getComponent().getClassName());
        assertEquals(QuotesActivity.class.getName(), tap(home, page, 5).getComponent().getClassName());
    }

    /** Taps a tile and returns the screen Home starts for it. */
    private static Intent tap(Activity home, View page, int tile)
    {
        page.findViewById(TILES[tile]).performClick();
        // getNextStartedActivity removes the Intent it returns and gives null when none is queued,
        // so each call sees only the latest tap. A tile that starts nothing makes the caller's
        // getComponent() throw.
        return shadowOf(home).getNextStartedActivity();
    }
}
