/*
 * Runs the email sign-up form from field errors to a created account. The same form as sign-in
 * shows a full-name field when opened from the sign-up button. Each step changes only some fields,
 * so values typed earlier carry into later taps. The checks read both the field errors and the
 * server's user records, which show that rejected attempts create no account and the accepted one
 * stores the name and masjid 1.
 */
package com.garmemex.kindwoodapp.auth;

import static com.garmemex.kindwoodapp.auth.LoginScreen.fieldError;
import static com.garmemex.kindwoodapp.auth.LoginScreen.tap;
import static com.garmemex.kindwoodapp.auth.LoginScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.commons.ui.AppConstants;
import com.garmemex.kindwoodapp.home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * Runs under Robolectric with the app context for resource strings.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest
{
    /** Sign up with name, email and password: the field checks, a taken email (the server's error), then Home. */
    @Test
    public void signUpGoesHome()
    {
        // Kept to look up users by email.
        Backend server = Server.start();
        Context app = RuntimeEnvironment.getApplication();
        // The sign-up button makes the email form show the name field too.
        AppHost host = LoginScreen.emailForm(R.id.sign_up_main_button);

        type(host, R.id.sign_in_email_EditText, "sara@kindwood.test");
        type(host, R.id.sign_in_password_EditText, "salam1234");
        tap(host, R.id.sign_in_button);
        // With no name entered, the name field shows the generic required-field error.
        assertEquals(app.getString(R.string.err_field), fieldError(host, R.id.sign_in_full_name_EditText));

        type(host, R.id.sign_in_full_name_EditText, "Sara Malik");
        type(host, R.id.sign_in_password_EditText, "salam");
        tap(host, R.id.sign_in_button);
        // The length error is formatted with the app's minimum length, and "salam" is shorter than
        // it.
        assertEquals(app.getString(R.string.err_pass_length, AppConstants.PASSWORD_LENGTH), fieldError(host, R.id.sign_in_password_EditText));
        // Neither attempt created the account.
        assertNull(server.user("sara@kindwood.test"));

        type(host, R.id.sign_in_email_EditText, "amina@kindwood.test");
        type(host, R.id.sign_in_password_EditText, "salam1234");
        tap(host, R.id.sign_in_button);
        // An address already in use passes the form but is rejected by the server, shown in a
        // snackbar.
        assertEquals("The username has already been taken.", LoginScreen.snackbar(host));

        type(host, R.id.sign_in_email_EditText, "sara@kindwood.test");
        // Only the email changes; the name and valid password stay from the earlier steps.
        tap(host, R.id.sign_in_button);
        LoginScreen.until(host, () -> host.front() instanceof HomeActivity);
        assertEquals(HomeActivity.class, host.front().getClass());
        assertEquals("Sara Malik", server.user("sara@kindwood.test").get("name").getAsString());
        // As with Google sign-up, the new account gets masjid 1.
        assertEquals(1, server.user("sara@kindwood.test").get("masjid_id").getAsInt());
    }
}
