/*
 * Checks that continuing as a guest, from the sign-in options, opens Home.
 */
package com.garmemex.kindwoodapp.auth;

import static org.junit.Assert.assertEquals;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuestTest
{
    /**
     * Needs no account: the guest button is tapped straight from the options.
     */
    @Test
    public void continueAsGuestGoesHome()
    {
        Server.start();
        AppHost host = LoginScreen.options(R.id.sign_in_main_button);
        LoginScreen.tap(host, R.id.guest_Button);
        // Polls because the reply reaches the app on another thread.
        LoginScreen.until(host, () -> host.front() instanceof HomeActivity);
        assertEquals(HomeActivity.class, host.front().getClass());
    }
}
