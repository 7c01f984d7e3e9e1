/*
 * Removes the DONATION_LINK setting from the server's data before signing in, then opens the
 * Donation tile and checks its empty state: the no-data layout is visible and nothing was loaded
 * into the web view.
 */
package com.garmemex.kindwoodapp.donation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import backend.Received;

@RunWith(RobolectricTestRunner.class)
public class DonationNoLinkTest
{
    /** A masjid without a donation link: the Donation tile shows no data. */
    @Test
    public void noLinkShowsNoData()
    {
        // The setting is dropped before sign-in, so the app's data never contains a donation link.
        Received.dropSetting(Server.start(), 1, "DONATION_LINK");
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 0, "Donation");
        assertEquals(DonationActivity.class, host.front().getClass());
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.no_data_Layout).getVisibility());
        // A null last loaded URL means loadUrl was never called on this web view.
        assertNull(shadowOf((WebView) host.front().findViewById(R.id.donationWebView)).getLastLoadedUrl());
    }
}
