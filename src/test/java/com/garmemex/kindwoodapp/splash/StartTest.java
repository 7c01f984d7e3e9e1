/*
 * Launches the app with no signed-in user and checks that the sign-in screen comes first. Through
 * that screen's buttons, it then opens the email form and checks that it shows the email and
 * password fields but not the full-name field used for signing up.
 */
package com.garmemex.kindwoodapp.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void launcherWithNoStoredUserShowsTheSignInForm()
    {
        // Three seconds of app time carry the launch past the splash screen to whatever screen it
        // opens.
        AppHost host = AppHost.launch(Duration.ofSeconds(3));
        Activity front = host.front();
        assertEquals(LoginActivity.class, front.getClass());

        front.findViewById(R.id.sign_in_main_button).performClick();
        // Each tap is followed by a second of app time so the screen can change before the next
        // tap or check.
        host.run(Duration.ofSeconds(1));
        front.findViewById(R.id.sign_up_terms_CheckBox).performClick();
        front.findViewById(R.id.email_Button).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, front.findViewById(R.id.sign_in_email_EditText).getVisibility());
        assertEquals(View.VISIBLE, front.findViewById(R.id.sign_in_password_EditText).getVisibility());
        assertEquals(View.GONE, front.findViewById(R.id.sign_in_full_name_Layout).getVisibility());
    }
}
