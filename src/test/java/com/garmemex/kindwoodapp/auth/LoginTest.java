package com.garmemex.kindwoodapp.auth;

import static org.junit.Assert.assertEquals;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class LoginTest
{
    @Test
    public void signInGoesHome()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        assertEquals(HomeActivity.class, host.front().getClass());
    }
}
