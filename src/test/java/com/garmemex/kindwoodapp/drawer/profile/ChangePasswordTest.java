/*
 * Walks the change-password screen reached from the profile: the local checks first, then a wrong
 * current password, then the right one. Between steps the test logs in directly over HTTP with the
 * login helper, so the stored password is checked on the backend itself rather than through the
 * app. The three EditText fields are looked up once and reused, so each step changes only what
 * differs from the one before.
 */
package com.garmemex.kindwoodapp.drawer.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.EditProfile.view.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest
{
    @Test
    public void changePassword() throws IOException
    {
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        host.front().findViewById(R.id.gradient_user_info_RelativeLayout).performClick();
        Activity profile = host.run(Duration.ofSeconds(1));
        profile.findViewById(R.id.changePassword_TextView).performClick();
        Activity form = host.run(Duration.ofSeconds(1));
        assertEquals(ChangePasswordActivity.class, form.getClass());
        EditText current = form.findViewById(R.id.currentPassword_EditText);
        EditText fresh = form.findViewById(R.id.newPassword_EditText);
        EditText confirm = form.findViewById(R.id.newConfirmPassword_EditText);

        // empty, short and mismatched entries are refused on the form, nothing is sent
        form.findViewById(R.id.submit_Button).performClick();
        assertEquals(form.getString(R.string.err_field), String.valueOf(current.getError()));
        current.setText("salam1234");
        form.findViewById(R.id.submit_Button).performClick();
        // With the current password filled and both new fields empty, the error moves to the
        // confirm field.
        assertEquals(form.getString(R.string.err_field), String.valueOf(confirm.getError()));
        fresh.setText("abc");
        confirm.setText("abc");
        form.findViewById(R.id.submit_Button).performClick();
        // "abc" has 3 characters, below the minimum of 6 that is passed into the message format.
        assertEquals(form.getString(R.string.err_pass_length, 6), String.valueOf(fresh.getError()));
        fresh.setText("kindwood99");
        confirm.setText("kindwood98");
        form.findViewById(R.id.submit_Button).performClick();
        // The two entries have the same length but different text; the mismatch error goes on the
        // new-password field, not on the confirm one.
        assertEquals(form.getString(R.string.err_pass_not_match), String.valueOf(fresh.getError()));
        // A 200 with the old password shows that none of the refused tries changed anything on the
        // backend.
        assertEquals(200, login(backend, "salam1234"));

        // a wrong current password: the server's answer is shown, the form stays
        current.setText("wrong-one");
        // Confirm now matches kindwood99 in the new field, so the current password is the only
        // wrong entry.
        confirm.setText("kindwood99");
        form.findViewById(R.id.submit_Button).performClick();
        assertEquals(form, host.run(Duration.ofSeconds(2)));
        assertEquals("The old password is incorrect.", ShadowToast.getTextOfLatestToast());

        // the right one: changed on the server, back to the profile
        current.setText("salam1234");
        form.findViewById(R.id.submit_Button).performClick();
        assertEquals(profile, host.run(Duration.ofSeconds(2)));
        assertEquals(form.getString(R.string.pass_changed), ShadowToast.getTextOfLatestToast());
        // A 401 with the old password and a 200 with the new one prove that the backend stored the
        // change.
        assertEquals(401, login(backend, "salam1234"));
        assertEquals(200, login(backend, "kindwood99"));
    }

    private static int login(Backend backend, String password) throws IOException
    {
        // Posts the test user's form-encoded credentials to the backend's login path and returns
        // only the HTTP status.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "login").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream())
        {
            // %40 is the encoded @ of the username; the password is appended as it is, which the
            // plain passwords used here allow.
            out.write(("username=amina%40kindwood.test&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        return http.getResponseCode();
    }
}
