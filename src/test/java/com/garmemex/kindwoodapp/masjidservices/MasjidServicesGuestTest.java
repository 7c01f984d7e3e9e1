/*
 * Signs in as a guest and loads the services list once while online. It then removes the network
 * and checks that the list still opens and a service's detail can still be reached. The detail's
 * contact button must lead to LoginActivity instead of the request form.
 */
package com.garmemex.kindwoodapp.masjidservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.auth.view.LoginActivity;
import com.garmemex.kindwoodapp.masjidservices.view.MasjidServiceDetailActivity;
import com.garmemex.kindwoodapp.masjidservices.view.MasjidServicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MasjidServicesGuestTest
{
    /** A guest's services list is kept for offline use; requesting a service sends the guest to sign in. */
    @Test
    public void guestIsSentToSignIn()
    {
        Server.start();
        AppHost host = AppHost.signInAsGuest();
        HomeTile.open(host, 0, "Masjid Services");
        assertNotNull(Views.withText(host.front().getWindow().getDecorView(), "Funeral Services"));

        // The test goes back to Home so the tile opens a fresh services screen for the offline
        // check.
        host.front().onBackPressed();
        host.run(Duration.ofSeconds(1));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the list shown next must come from what the first visit stored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeTile.open(host, 0, "Masjid Services");
        assertEquals(MasjidServicesActivity.class, host.front().getClass());
        Views.tap(host.front().getWindow().getDecorView(), "Funeral Services");
        host.run(Duration.ofSeconds(1));
        assertEquals(MasjidServiceDetailActivity.class, host.front().getClass());

        // For the signed-in user in MasjidServicesTest, this same button opens ContactFormActivity
        // instead.
        host.front().findViewById(R.id.contact_service_Button).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class, host.front().getClass());
    }
}
