package com.garmemex.kindwoodapp.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTiles;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.auth.view.LoginActivity;
import com.garmemex.kindwoodapp.events.view.EventsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.TestData;

@RunWith(RobolectricTestRunner.class)
public class EventsGuestTest
{
    /** A guest's events list is kept for offline use; reserving sends the guest to sign in. */
    @Test
    public void guestIsSentToSignIn()
    {
        Backend backend = Server.start();
        AppHost host = AppHost.signInAsGuest();
        HomeTiles.open(host, 0, "Events");
        assertNotNull(Views.find(host.front().getWindow().getDecorView(), "First Aid Workshop"));

        EventsTest.back(host);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeTiles.open(host, 0, "Events");
        assertEquals(EventsActivity.class, host.front().getClass());
        assertNotNull("shown from the cache", Views.find(host.front().getWindow().getDecorView(), "First Aid Workshop"));

        EventsTest.open(host, "Family Night").performClick();
        host.run(java.time.Duration.ofSeconds(1));
        assertEquals(LoginActivity.class, host.front().getClass());
        assertEquals(0, TestData.received(backend, "event-subscriptions").size());
    }
}
