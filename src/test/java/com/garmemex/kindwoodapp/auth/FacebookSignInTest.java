package com.garmemex.kindwoodapp.auth;

import static org.junit.Assert.assertEquals;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.changeislamiccenter.view.ChangeIslamicCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest
{
    /** Facebook sign-in with the email of an account that has no masjid: register-social signs it in, and the user picks one. */
    @Test
    public void facebookSignInWithoutMasjidPicksOne() throws Exception
    {
        Server.start();
        AppHost host = LoginScreen.options(R.id.sign_in_main_button);
        // The email belongs to an existing account with no masjid, so sign-in ends at the masjid
        // picker, not Home.
        SignInServices.facebook(host, new SignInServices.Account("10158", "Bilal Ahmed", "bilal@kindwood.test", "https://photos.example/bilal.jpg"));
        // The reply comes on another thread, so this polls instead of running a fixed time.
        LoginScreen.until(host, () -> host.front() instanceof ChangeIslamicCenterActivity);
        assertEquals(ChangeIslamicCenterActivity.class, host.front().getClass());
    }
}
