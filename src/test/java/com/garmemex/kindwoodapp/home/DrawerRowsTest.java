/*
 * Signs in and opens the START drawer by tapping the toolbar title, stepping its slide with
 * NotificationsDrawerTest.frames. It taps the drawer rows one after another and checks the intent
 * Home starts for each. Ten rows are checked by target class, and the share row by the text inside
 * its chooser. Last, it logs out through a confirmation dialog and expects LoginActivity at the
 * front. The static tap helper is also used by DrawerGuestTest.
 */
package com.garmemex.kindwoodapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.auth.view.LoginActivity;
import com.garmemex.kindwoodapp.drawer.EditProfile.view.EditProfileActivity;
import com.garmemex.kindwoodapp.drawer.aboutus.view.AboutUsActivity;
import com.garmemex.kindwoodapp.drawer.contactus.view.ContactUsActivity;
import com.garmemex.kindwoodapp.drawer.gallery.view.GalleryActivity;
import com.garmemex.kindwoodapp.drawer.magazines.view.MagazinesActivity;
import com.garmemex.kindwoodapp.drawer.membership.view.MembershipActivity;
import com.garmemex.kindwoodapp.drawer.newsletter.view.NewsletterActivity;
import com.garmemex.kindwoodapp.drawer.settings.view.SettingsActivity;
import com.garmemex.kindwoodapp.drawer.utilities.qibladirection.view.QiblaDirectionActivity;
import com.garmemex.kindwoodapp.drawer.volunteersignup.view.VolunteerSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Each row of the START drawer opens its screen; share sends the masjid's text; log out returns to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class DrawerRowsTest
{
    @Test
    public void rowsOpenTheirScreens()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        home.findViewById(R.id.toolbar_title).performClick();
        DrawerLayout drawers = home.findViewById(R.id.home_screen_drawer_Layout);
        // Robolectric draws no frames, so the drawer's slide advances only through the
        // computeScroll calls this helper makes.
        NotificationsDrawerTest.frames(host, drawers);
        assertTrue(drawers.isDrawerOpen(GravityCompat.START));

        // Each tap reads and removes the intent right after its click, so every assertion sees
        // only the row just tapped.
        assertEquals(EditProfileActivity.class.getName(), tap(home, R.id.gradient_user_info_RelativeLayout).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(home, R.id.settings_RelativeLayout).getComponent().getClassName());
        assertEquals(NewsletterActivity.class.getName(), tap(home, R.id.newsletter_RelativeLayout).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), tap(home, R.id.about_us_RelativeLayout).getComponent().getClassName());
        assertEquals(VolunteerSignUpActivity.class.getName(), tap(home, R.id.volunteer_RelativeLayout).getComponent().getClassName());
        assertEquals(ContactUsActivity.class.getName(), tap(home, R.id.contact_us_RelativeLayout).getComponent().getClassName());
        assertEquals(QiblaDirectionActivity.class.getName(), tap(home, R.id.utilities_RelativeLayout).getComponent().getClassName());
        assertEquals(MagazinesActivity.class.getName(), tap(home, R.id.magazine_RelativeLayout).getComponent().getClassName());
        assertEquals(GalleryActivity.class.getName(), tap(home, R.id.gallery_RelativeLayout).getComponent().getClassName());
        assertEquals(MembershipActivity.class.getName(), tap(home, R.id.membership_RelativeLayout).getComponent().getClassName());
        // Share starts a chooser, not a send directly. The message sits in EXTRA_TEXT of the
        // intent the chooser wraps.
        Intent share = tap(home, R.id.social_share_RelativeLayout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The text itself is the failure message, so a mismatch shows what was actually sent.
        assertTrue(text, text.contains("Kindwood Islamic Center") && text.contains("https://kindwood.example"));

        home.findViewById(R.id.profile_drawer_logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two seconds after the confirmation lets the sign-in screen replace Home before the
        // check.
        host.run(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class, host.front().getClass());
    }

    /** Taps a drawer row and returns the screen Home starts for it. */
    static Intent tap(Activity home, int row)
    {
        // Returns null when the click started nothing, which DrawerGuestTest uses to prove that a
        // row only asked to sign in.
        home.findViewById(row).performClick();
        return shadowOf(home).getNextStartedActivity();
    }
}
