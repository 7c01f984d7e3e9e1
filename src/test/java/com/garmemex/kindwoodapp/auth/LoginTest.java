/*
 * Runs the email sign-in form from field errors to Home. A malformed email and an empty password
 * are refused by the form's own checks. A wrong password passes those checks and gets the server's
 * error in a snackbar. The right password opens Home. Each step retypes only the fields it
 * changes, so the earlier values stay in place.
 */
package com.garmemex.kindwoodapp.auth;

import static com.garmemex.kindwoodapp.auth.LoginScreen.fieldError;
import static com.garmemex.kindwoodapp.auth.LoginScreen.tap;
import static com.garmemex.kindwoodapp.auth.LoginScreen.type;
import static org.junit.Assert.assertEquals;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric and reads error strings from the app's resources.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest
{
    /** Sign in: a malformed email or an empty password shows its field error, a wrong password the server's error. */
    @Test
    public void signInGoesHome()
    {
        Server.start();
        AppHost host = LoginScreen.emailForm(R.id.sign_in_main_button);

        // An address with no dot after the at sign fails the form's email check.
        type(host, R.id.sign_in_email_EditText, "amina@kindwood");
        type(host, R.id.sign_in_password_EditText, "salam1234");
        tap(host, R.id.sign_in_button);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_invalid_email), fieldError(host, R.id.sign_in_email_EditText));

        type(host, R.id.sign_in_email_EditText, "amina@kindwood.test");
        // The email is now valid, so the empty password is the only field error.
        type(host, R.id.sign_in_password_EditText, "");
        tap(host, R.id.sign_in_button);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_field), fieldError(host, R.id.sign_in_password_EditText));

        // A non-empty wrong password gets past the form and reaches the server.
        type(host, R.id.sign_in_password_EditText, "salam");
        tap(host, R.id.sign_in_button);
        // The server's rejection text appears in a snackbar, not as a field error.
        assertEquals("These credentials do not match our records.", LoginScreen.snackbar(host));

        type(host, R.id.sign_in_password_EditText, "salam1234");
        tap(host, R.id.sign_in_button);
        // Polls until the sign-in reply, which comes on another thread, brings Home forward.
        LoginScreen.until(host, () -> host.front() instanceof HomeActivity);
        assertEquals(HomeActivity.class, host.front().getClass());
    }
}
