/*
 * Drives the classified boards in Robolectric against a started local server: after sign-in, the
 * categories screen and the featured screen are opened by intent, and the test checks what they
 * show and how they react. The steps run in one sequence and depend on each other. The served
 * board data is edited in place before the second featured screen opens. The offline step relies
 * on what the earlier online loads left behind. medium builds the JSON for one media entry that
 * the edited board uses.
 */
package com.garmemex.kindwoodapp.classified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonParser;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.classified.views.ClassifiedCategoriesActivity;
import com.garmemex.kindwoodapp.classified.views.ClassifiedFeaturedActivity;
import com.garmemex.kindwoodapp.drawer.gallery.view.ImageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import backend.Backend;
import backend.Received;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** No screen of the app opens the boards: they are started by intent, as their host would. */
@RunWith(RobolectricTestRunner.class)
public class ClassifiedTest
{
    @Test
    public void boardsShowTheirCardsPagerAndImageViewer()
    {
        // The returned backend is kept so that its served data can be reached and edited further
        // down.
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.home(host);

        // categories with their mobile cards; a card opens the image viewer on its place among all cards
        host.start(new Intent(host.front(), ClassifiedCategoriesActivity.class));
        Views.await(host, "Local Businesses");
        assertNotNull(Views.withText(host.front(), "Services"));
        assertNull(Views.withText(host.front(), "Archived Board"));
        // The sticky-header view wraps a plain ListView; getWrappedList exposes it so its adapter
        // can count the cards.
        ListView cards = ((StickyListHeadersListView) host.front().findViewById(R.id.promotions_ListView)).getWrappedList();
        assertEquals(4, cards.getAdapter().getCount());
        // After selecting position 2 and letting the list settle, child 0 (the first visible row)
        // is the card at adapter position 2, which is why the viewer is expected to open at pos 2.
        cards.setSelection(2);
        host.run(Duration.ofMillis(300));
        cards.getChildAt(0).findViewById(R.id.card_view).performClick();
        host.run(Duration.ofMillis(500));
        assertEquals(ImageViewerActivity.class, host.front().getClass());
        // The expected list has one entry per card, four in all as the adapter count shows; the
        // first two entries are empty strings.
        assertEquals(Arrays.asList("", "", "https://kindwood.example/media/noor-tailoring.jpg", "https://kindwood.example/media/math-tutoring.jpg"),
                host.front().getIntent().getStringArrayListExtra("image_urls"));
        assertEquals(2, host.front().getIntent().getIntExtra("pos", -1));

        // a board's featured cards advance on their own; the others are listed
        host.start(new Intent(host.front(), ClassifiedFeaturedActivity.class).putExtra("KEY_CLASSIFIED_CATEGORY_ID", 1));
        Views.await(host, "Halal Market now open on Main Street");
        ViewPager2 pager = host.front().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, ((RecyclerView) host.front().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Six seconds is enough for the pager to move one page without any touch.
        host.run(Duration.ofSeconds(6));
        assertEquals(1, pager.getCurrentItem());

        // closed, the board's pager moves no more
        RecyclerView.Adapter<?> featured = pager.getAdapter();
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals but must increment a counter the test reads.
        int[] moves = {0};
        host.front().finish();
        host.run(Duration.ofMillis(200));
        // The observer is registered only after finish, so any change it sees during the wait must
        // come from auto-advance that outlived the screen.
        featured.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount)
            {
                moves[0]++;
            }
        });
        // This is well over the six seconds that were enough for one move while the screen was
        // open.
        host.run(Duration.ofSeconds(11));
        assertEquals(0, moves[0]);

        // a featured picture that fails to load gives way to the next page; a listed video's player is released on closing
        Received.data(backend, 1).getAsJsonArray("boards").get(1).getAsJsonObject().add("mobile_cards", new JsonParser().parse(
                "[{'other_properties': {'is_featured': true}, 'media': [" + medium("image/jpeg", "gone.jpg") + ", " + medium("text/html", "") + "]},"
                        + " {'other_properties': {'is_featured': false}, 'media': [" + medium("video/mp4", "tour.mp4") + "]}]"));
        host.start(new Intent(host.front(), ClassifiedFeaturedActivity.class).putExtra("KEY_CLASSIFIED_CATEGORY_ID", 2));
        pager = host.front().findViewById(R.id.view_pager);
        // pager is reassigned, so an effectively final copy is needed for the lambda.
        ViewPager2 shown = pager;
        // Waits up to twenty seconds for page 1; if the time runs out first, the next assertion
        // fails.
        host.runUntil(() -> shown.getCurrentItem() == 1, Duration.ofSeconds(20));
        assertEquals(1, pager.getCurrentItem());
        ViewGroup card = ((RecyclerView) host.front().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.card_view);
        // The card's first child is taken to be the player built for the video medium.
        PlayerView video = (PlayerView) card.getChildAt(0);
        assertNotNull(video.getPlayer());
        host.front().finish();
        host.run(Duration.ofMillis(200));
        assertNull(video.getPlayer());

        // offline, both screens show what they cached
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.start(new Intent(host.front(), ClassifiedCategoriesActivity.class));
        host.run(Duration.ofSeconds(1));
        assertNotNull(Views.withText(host.front(), "Services"));
        // A hidden progress overlay shows that loading finished without the network.
        assertEquals(View.GONE, host.front().findViewById(R.id.progressbar_FrameLayout).getVisibility());
        host.start(new Intent(host.front(), ClassifiedFeaturedActivity.class).putExtra("KEY_CLASSIFIED_CATEGORY_ID", 1));
        host.run(Duration.ofSeconds(1));
        // These are the same two featured pages counted while online.
        assertEquals(2, ((ViewPager2) host.front().findViewById(R.id.view_pager)).getAdapter().getItemCount());
    }

    /**
     * Builds one single-quoted media object: type fills both mime_type and custom_properties.type.
     * An empty file gives an empty url; otherwise url is the media base path followed by the file,
     * as in medium("video/mp4", "tour.mp4").
     */
    private static String medium(String type, String file)
    {
        return "{'name': '" + file + "', 'url': '" + (file.isEmpty() ? "" : "https://kindwood.example/media/" + file) + "', 'mime_type': '" + type + "',"
                + " 'custom_properties': {'is_enable': true, 'type': '" + type + "', 'text': 'Open day'}}";
    }
}
