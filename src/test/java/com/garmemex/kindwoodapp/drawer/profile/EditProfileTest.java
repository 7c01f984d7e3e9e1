/*
 * Exercises the profile screen: the details form, a photo upload through the system file picker,
 * the image viewer, removing the photo, and the link to changing masjid. The details and photo
 * steps are checked on both sides, on the profile's views and on the backend's stored user 1
 * through Received.user. The get and status helpers fetch the photo url directly, so the upload
 * and the delete are confirmed by the backend's own responses. All steps run in order on one
 * profile activity, and the removal depends on the earlier upload.
 */
package com.garmemex.kindwoodapp.drawer.profile;

import static com.garmemex.kindwoodapp.drawer.Views.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.changeislamiccenter.view.ChangeIslamicCenterActivity;
import com.garmemex.kindwoodapp.drawer.EditProfile.view.ChangeUserDetailActivity;
import com.garmemex.kindwoodapp.drawer.EditProfile.view.EditProfileActivity;
import com.garmemex.kindwoodapp.drawer.gallery.view.ImageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import backend.Received;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest
{
    @Test
    public void editDetailsAndPhoto() throws IOException
    {
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        host.front().findViewById(R.id.gradient_user_info_RelativeLayout).performClick();
        Activity profile = host.run(Duration.ofSeconds(1));
        assertEquals(EditProfileActivity.class, profile.getClass());
        assertEquals("Amina Khan", text(profile, R.id.name_TextView));
        // The phone is shown with a country code and spaces, while the edit below stores and shows
        // the digits as typed.
        assertEquals("+1 281 555 0123", text(profile, R.id.phone_TextView));
        assertEquals("7 Oak Court", text(profile, R.id.address_TextView));

        // name, phone and address: the form comes prefilled, the server keeps the change, the profile shows it
        profile.findViewById(R.id.personalinfo_RelativeLayout).performClick();
        Activity detail = host.run(Duration.ofSeconds(1));
        assertEquals(ChangeUserDetailActivity.class, detail.getClass());
        assertEquals("Amina Khan", text(detail, R.id.name_Edit_Text));
        ((EditText) detail.findViewById(R.id.name_Edit_Text)).setText("Amina Rahman");
        ((EditText) detail.findViewById(R.id.number_Edit_Text)).setText("2815550177");
        ((EditText) detail.findViewById(R.id.address_Edit_Text)).setText("9 Pine Road");
        detail.findViewById(R.id.submit_Button).performClick();
        assertEquals(profile, host.run(Duration.ofSeconds(2)));
        assertEquals("Amina Rahman", text(profile, R.id.name_TextView));
        assertEquals("2815550177", text(profile, R.id.phone_TextView));
        assertEquals("9 Pine Road", text(profile, R.id.address_TextView));
        // Reading user 1 from the backend shows that the change was sent, not only shown on
        // screen.
        assertEquals("9 Pine Road", Received.user(backend, 1).get("address").getAsString());

        // a photo picked through the file picker is uploaded; the server serves it back at the url it gave
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 bitmap compressed to PNG gives a small set of real image bytes; the same bytes
        // are later compared with what the backend serves.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        // The file lives in the app's own files directory, so the file Uri to it can be opened by
        // the app when it comes back as the picker's result.
        Files.write(photo.toPath(), png.toByteArray());
        profile.findViewById(R.id.changeprofile_ImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.change_photo_LinearLayout).performClick();
        Activity picker = host.run(Duration.ofMillis(500));
        // host.outside collects the intents sent outside the app; the last one is the picker
        // request, and its action is checked before it is answered.
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The picked file comes back as the result of that intent, in the way the system would
        // deliver it.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(profile, host.run(Duration.ofSeconds(2)));
        String url = Received.user(backend, 1).getAsJsonObject("profile_image").get("url").getAsString();
        // Byte-for-byte equality proves the upload reached the backend unaltered.
        assertArrayEquals(png.toByteArray(), get(url));

        // the photo opens in the viewer
        profile.findViewById(R.id.profile_ImageView).performClick();
        Activity viewer = host.run(Duration.ofSeconds(1));
        assertEquals(ImageViewerActivity.class, viewer.getClass());
        assertEquals(url, viewer.getIntent().getStringExtra("image_url"));
        viewer.findViewById(R.id.close_Image).performClick();
        assertEquals(profile, host.run(Duration.ofSeconds(1)));

        // removing it deletes the attachment on the server; the photo no longer opens
        profile.findViewById(R.id.changeprofile_ImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_photo_LinearLayout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The positive button confirms the removal.
        confirm.findViewById(android.R.id.button1).performClick();
        host.run(Duration.ofSeconds(2));
        assertTrue(Received.user(backend, 1).get("profile_image").isJsonNull());
        // The 404 shows the stored file is gone, not just unlinked from the user.
        assertEquals(404, status(url));
        profile.findViewById(R.id.profile_ImageView).performClick();
        // With no photo, tapping the image opens no viewer and the profile stays in front.
        assertEquals(profile, host.run(Duration.ofSeconds(1)));

        // change of masjid
        profile.findViewById(R.id.changeIslamicCenter_TextView).performClick();
        Activity change = host.run(Duration.ofSeconds(1));
        assertEquals(ChangeIslamicCenterActivity.class, change.getClass());
        // The flag is read with false as its default, so true proves the profile set it when
        // starting the screen.
        assertTrue(change.getIntent().getBooleanExtra("isFromDrawer", false));
    }

    private static byte[] get(String url) throws IOException
    {
        // openStream issues a GET, and try-with-resources closes the stream once the body is read.
        try (InputStream in = new URL(url).openStream())
        {
            return in.readAllBytes();
        }
    }

    private static int status(String url) throws IOException
    {
        // getResponseCode sends the GET and returns the status without reading the body, so a 404
        // comes back as a number instead of throwing as openStream would.
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }
}
