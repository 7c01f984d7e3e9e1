/*
 * Checks the three replies of the forgot-password form, opened from the email sign-in form. A
 * malformed address is caught by the field's own check, while a well-formed one is sent and the
 * server's reply shows in a snackbar.
 */
package com.garmemex.kindwoodapp.auth;

import static com.garmemex.kindwoodapp.auth.LoginScreen.tap;
import static com.garmemex.kindwoodapp.auth.LoginScreen.type;
import static org.junit.Assert.assertEquals;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric so the activities run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest
{
    /** Forgot password: a malformed email shows its field error, an unknown one the server's error, a known one its message. */
    @Test
    public void forgotPasswordShowsTheServersMessage()
    {
        Server.start();
        // Opens the email sign-in form with the terms box ticked.
        AppHost host = LoginScreen.emailForm(R.id.sign_in_main_button);
        tap(host, R.id.forgot_password_TextView);

        type(host, R.id.forgot_email_EditText, "amina@");
        tap(host, R.id.reset_Button);
        // The malformed address gets the app's invalid-email string as a field error, with no
        // server reply.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_invalid_email), LoginScreen.fieldError(host, R.id.forgot_email_EditText));

        type(host, R.id.forgot_email_EditText, "nobody@kindwood.test");
        tap(host, R.id.reset_Button);
        // snackbar waits until the snackbar shows and again until it is gone, so the next tap
        // starts with none shown.
        assertEquals("We can't find a user with that e-mail address.", LoginScreen.snackbar(host));

        type(host, R.id.forgot_email_EditText, "amina@kindwood.test");
        tap(host, R.id.reset_Button);
        // A known address gets the server's success text in the same snackbar.
        assertEquals("We have e-mailed your password reset link!", LoginScreen.snackbar(host));
    }
}
