package com.garmemex.kindwoodapp.auth;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest
{
    @Test
    public void signInGoesHome()
    {
        Server.start();
        AppHost host = AppHost.launch(Duration.ofSeconds(3));
        host.front().findViewById(R.id.sign_in_main_button).performClick();
        host.run(Duration.ofSeconds(1));
        host.front().findViewById(R.id.sign_up_terms_CheckBox).performClick();
        host.front().findViewById(R.id.email_Button).performClick();
        host.run(Duration.ofSeconds(1));
        ((EditText) host.front().findViewById(R.id.sign_in_email_EditText)).setText("amina@kindwood.test");
        ((EditText) host.front().findViewById(R.id.sign_in_password_EditText)).setText("salam1234");
        host.front().findViewById(R.id.sign_in_button).performClick();
        host.run(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class, host.front().getClass());
    }
}
