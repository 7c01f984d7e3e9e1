/*
 * Exercises the quotes pager. It waits for the adapter and expects three pages, then shares one
 * quote through the share dialog's first choice and checks the text in the chooser intent. It
 * opens another quote's detail, then clears the network and expects the restarted screen to show
 * the same three quotes. The page helper finds a quote by setting each pager position in turn and
 * searching the pager for the title, because a page's views exist only once the pager has built
 * them.
 */
package com.garmemex.kindwoodapp.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.quotes.view.QuoteDetailActivity;
import com.garmemex.kindwoodapp.quotes.view.QuotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest
{
    /** Home's Quotes tile pages through the collection; a quote is shared as text and opens its detail; offline the cache shows it. */
    @Test
    public void quotesShareAsTextOpenTheirDetailAndStayCached()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 1, R.string.quotes);
        assertEquals(QuotesActivity.class, host.front().getClass());
        ViewPager pager = host.front().findViewById(R.id.viewPager);
        Views.await(host, () -> pager.getAdapter() != null);
        // Three pages are expected; Patience, Kindness and Smiling are the titles looked up below.
        assertEquals(3, pager.getAdapter().getCount());

        page(host, "Patience").findViewById(R.id.share_ImageView).performClick();
        // The dialog items in order; choose(0) below picks the first, which shares the whole quote
        // as text.
        assertEquals(Arrays.asList("Whole as text", "Share Arabic", "Share Translation", "Quote"), Views.dialogItems());
        Views.choose(0);
        host.run(Duration.ofMillis(300));
        // The last outside intent wraps the share intent under EXTRA_INTENT, and the wrapped
        // intent's EXTRA_TEXT holds the shared text.
        String shared = host.outside.get(host.outside.size() - 1).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The text must start with the reference line, a blank line and the quote, and must also
        // contain the masjid's name; the whole text is the failure message.
        assertTrue(shared, shared.startsWith("Quran 94:6\n\nHardship never comes alone: ease follows it.") && shared.contains("Kindwood Islamic Center"));

        page(host, "Kindness").performClick();
        host.run(Duration.ofMillis(500));
        assertEquals(QuoteDetailActivity.class, host.front().getClass());
        assertEquals("Kindness", ((TextView) host.front().findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Allah is kind and loves kindness in all matters.", ((TextView) host.front().findViewById(R.id.description_TextView)).getText().toString());
        // This quote has no audio, so the media player stays hidden.
        assertEquals(View.GONE, host.front().findViewById(R.id.media_player).getVisibility());

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Restarted with no connection, so the quotes must come from storage.
        host.start(new Intent(host.front(), QuotesActivity.class));
        host.run(Duration.ofSeconds(1));
        assertEquals(3, ((ViewPager) host.front().findViewById(R.id.viewPager)).getAdapter().getCount());
        assertNotNull(page(host, "Smiling"));
    }

    /** Pages through the quotes until the one with the given title shows; returns its page. */
    static View page(AppHost host, String title)
    {
        ViewPager pager = host.front().findViewById(R.id.viewPager);
        Views.await(host, () -> pager.getAdapter() != null);
        for (int i = 0; i < pager.getAdapter().getCount(); i++)
        {
            // Passing false skips the scroll animation, and the 200 ms run lets the page's views
            // be built before the search.
            pager.setCurrentItem(i, false);
            host.run(Duration.ofMillis(200));
            View shown = Views.withText(pager, title);
            if (shown != null)
            {
                // Climbs from the matched text view up to the pager's direct child, which is the
                // page itself.
                while (shown.getParent() != pager)
                {
                    shown = (View) shown.getParent();
                }
                return shown;
            }
        }
        // Reached when the title shows at none of the pager's positions.
        throw new AssertionError("no quote " + title);
    }
}
