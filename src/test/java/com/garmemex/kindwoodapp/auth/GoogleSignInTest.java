/*
 * Signs up through Google and expects Home, then reads the server's new user record.
 * SignInServices.google taps the Google button and answers the sign-in activity the SDK starts
 * with the given account. The app's call to the server then completes on its own thread.
 */
package com.garmemex.kindwoodapp.auth;

import static org.junit.Assert.assertEquals;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Runs under Robolectric, which lets SignInServices answer the activity started for result.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest
{
    /** Google sign-in with a new account: register-social makes the account (with the app's masjid) and Home opens. */
    @Test
    public void googleSignInGoesHome() throws Exception
    {
        // Kept to read the stored user at the end.
        Backend server = Server.start();
        AppHost host = LoginScreen.options(R.id.sign_up_main_button);
        SignInServices.google(host, new SignInServices.Account("108523", "Sara Malik", "sara.malik@kindwood.test", "https://photos.example/sara.jpg"));
        // until stops after 100 rounds without failing, so a missed Home shows up in the next
        // assertion.
        LoginScreen.until(host, () -> host.front() instanceof HomeActivity);
        assertEquals(HomeActivity.class, host.front().getClass());
        JsonObject user = server.user("sara.malik@kindwood.test");
        assertEquals("Sara Malik", user.get("name").getAsString());
        // The picture URL given to Google becomes the profile image.
        assertEquals("https://photos.example/sara.jpg", user.getAsJsonObject("profile_image").get("url").getAsString());
        // The new account gets masjid 1 without the user choosing one.
        assertEquals(1, user.get("masjid_id").getAsInt());
    }
}
