/*
 * Signs in against the server's default data and opens the Donation tile. It checks that the web
 * view's last loadUrl is the masjid's donation address and that the no-data layout is hidden.
 */
package com.garmemex.kindwoodapp.donation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.donation.view.DonationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DonationTest
{
    /** Home stores the masjid's donation link; the Donation tile opens it in the web view. */
    @Test
    public void donationLinkInTheWebView()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 0, "Donation");
        assertEquals(DonationActivity.class, host.front().getClass());
        // Robolectric's WebView shadow records the last loadUrl argument, so this compares the
        // exact string handed to the web view.
        assertEquals("https://kindwood.example/donate", shadowOf((WebView) host.front().findViewById(R.id.donationWebView)).getLastLoadedUrl());
        // The layout must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, host.front().findViewById(R.id.no_data_Layout).getVisibility());
    }
}
