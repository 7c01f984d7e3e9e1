/*
 * Signs in online, then clears the active network before any promotions, quotes or classified data
 * has been opened, and checks each of those three screens. Promotions and quotes must show their
 * no-data layout, and the classified categories screen must raise the no-internet toast. On all
 * three screens the progress frame must end up hidden.
 */
package com.garmemex.kindwoodapp.promotions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.classified.views.ClassifiedCategoriesActivity;
import com.garmemex.kindwoodapp.quotes.view.QuotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstStartOfflineTest
{
    /** Offline with nothing cached yet: promotions and quotes show no data, the boards say the internet is missing; no spinner stays up. */
    @Test
    public void offlineWithoutCacheShowsNoData()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        // Cut right after sign-in, before any of the screens below has fetched its data.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeTile.open(host, 0, R.string.promotions);
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.no_data_LinearLayout).getVisibility());
        assertEquals(View.GONE, host.front().findViewById(R.id.progressbar_FrameLayout).getVisibility());

        // Started by intent; half a simulated second lets it finish its offline load before the
        // checks.
        host.start(new Intent(host.front(), QuotesActivity.class));
        host.run(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.no_data_LinearLayout).getVisibility());
        assertEquals(View.GONE, host.front().findViewById(R.id.progressbar_FrameLayout).getVisibility());

        host.start(new Intent(host.front(), ClassifiedCategoriesActivity.class));
        host.run(Duration.ofMillis(500));
        // Compares against the latest toast only, so a toast shown after this one would take its
        // place.
        assertEquals(host.front().getString(R.string.err_internet_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.front().findViewById(R.id.progressbar_FrameLayout).getVisibility());
    }
}
