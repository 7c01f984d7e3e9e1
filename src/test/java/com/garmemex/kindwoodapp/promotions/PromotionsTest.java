/*
 * Checks the promotions list online and then offline. Rows are tapped through the parent of their
 * title view, and each opened url is read from the last intent in host.outside. After the screen
 * is finished and the network dropped, the screen is started again and must show promotions from
 * both the start and the end of the list from storage. The stored rows are then checked so that
 * only Community Food Drive has no attachment url.
 */
package com.garmemex.kindwoodapp.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Local;
import com.garmemex.kindwoodapp.promotions.view.PromotionsActivity;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PromotionsTest
{
    /** Home's Promotions tile lists the masjid's promotions, then the platform's strip; a tap opens its url; offline the cache shows both. */
    @Test
    public void promotionsOpenTheirUrlAndStayCached()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 0, R.string.promotions);
        assertEquals(PromotionsActivity.class, host.front().getClass());
        tap(host, "Quran Classes for Kids");
        // The title Old Eid Bazaar must not appear in the list.
        assertNull(Views.withText(host.front(), "Old Eid Bazaar"));
        // The last intent in host.outside is the one the tap just sent.
        assertEquals("https://kindwood.example/quran-classes", host.outside.get(host.outside.size() - 1).getDataString());
        // The platform's promotion is looked for at the end of the list, so the list is scrolled
        // to its last position before the tap.
        scrollToEnd(host);
        tap(host, "Hajj Preparation Seminar");
        Intent opened = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://platform.example/hajj-seminar", opened.getDataString());

        // Finishing the screen and starting a new one after the network is cleared forces a load
        // with no connection.
        host.front().finish();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.start(new Intent(host.front(), PromotionsActivity.class));
        host.run(Duration.ofSeconds(1));
        assertNotNull(Views.withText(host.front(), "Friday Family Night"));
        scrollToEnd(host);
        assertNotNull(Views.withText(host.front(), "Hajj Preparation Seminar"));
        // a row whose media hold no app image takes no image of the row before it
        for (Local row : DBHelper.getInstance().getAllPromotions(null, null, null).get(0).getLocal())
        {
            // Both sides must agree for each row: the title is Community Food Drive exactly when
            // its attachment url is empty or null. The title is the failure message.
            assertEquals(row.getTitle(), row.getTitle().equals("Community Food Drive"), UIUtility.isEmptyOrNull(row.getAttachment().getUrl()));
        }
    }

    private static void scrollToEnd(AppHost host)
    {
        RecyclerView list = host.front().findViewById(R.id.promotions_RecyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run(Duration.ofMillis(300));
    }

    private static void tap(AppHost host, String title)
    {
        // Views.await waits until the title's text view shows, and the click then goes to its
        // parent view, the row.
        View row = Views.await(host, title);
        ((View) row.getParent()).performClick();
        host.run(Duration.ofMillis(300));
    }
}
