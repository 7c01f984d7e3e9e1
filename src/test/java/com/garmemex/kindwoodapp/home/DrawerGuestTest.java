/*
 * Goes through the app's own start screen as a guest. It taps sign-in, ticks the terms box,
 * chooses guest, and waits for HomeActivity. Then it taps three drawer rows in turn. None of them
 * may start a screen directly; each must raise a dialog whose positive button starts
 * LoginActivity.
 */
package com.garmemex.kindwoodapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.auth.view.LoginActivity;
import com.garmemex.kindwoodapp.home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A guest's profile, volunteer and contact rows ask to sign in first, and lead to the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerGuestTest
{
    @Test
    public void guestRowsAskToSignIn()
    {
        Server.start();
        // Launch runs three seconds of the start screen before the sign-in button is looked up.
        AppHost host = AppHost.launch(Duration.ofSeconds(3));
        host.front().findViewById(R.id.sign_in_main_button).performClick();
        host.run(Duration.ofSeconds(1));
        host.front().findViewById(R.id.sign_up_terms_CheckBox).performClick();
        host.front().findViewById(R.id.guest_Button).performClick();
        host.run(Duration.ofSeconds(3));
        Activity home = host.front();
        assertEquals(HomeActivity.class, home.getClass());

        for (int row : new int[]{R.id.volunteer_RelativeLayout, R.id.contact_us_RelativeLayout, R.id.gradient_user_info_RelativeLayout})
        {
            // A null intent from the shared tap helper means the row started nothing on its own.
            assertNull(DrawerRowsTest.tap(home, row));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The main looper is idled so the start triggered by the positive button is recorded
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so the next row's check cannot
            // see this row's start.
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
