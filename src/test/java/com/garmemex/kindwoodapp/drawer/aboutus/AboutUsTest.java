/*
 * Opens About us from Home with the server's default masjid. It checks the stored name, an image
 * header with the YouTube view hidden, the single imam row and the dialog it opens, and that
 * tapping the header opens ImageViewerActivity with the image's URL. The shared Views helpers read
 * TextViews and lay the imam list out before a row is tapped.
 */
package com.garmemex.kindwoodapp.drawer.aboutus;

import static com.garmemex.kindwoodapp.drawer.Views.row;
import static com.garmemex.kindwoodapp.drawer.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.aboutus.view.AboutUsActivity;
import com.garmemex.kindwoodapp.drawer.gallery.view.ImageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest
{
    @Test
    public void storedMasjidImamAndHeader()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        host.front().findViewById(R.id.about_us_RelativeLayout).performClick();
        Activity about = host.run(Duration.ofSeconds(2));
        assertEquals(AboutUsActivity.class, about.getClass());
        assertEquals("Kindwood Islamic Center", text(about, R.id.name_TextView));
        assertEquals(View.VISIBLE, about.findViewById(R.id.background_ImageView).getVisibility());
        // With an image header, the YouTube view stays gone.
        assertEquals(View.GONE, about.findViewById(R.id.youtube_view).getVisibility());

        // an imam's row opens a dialog about the imam; only its cancel icon closes it
        RecyclerView imams = about.findViewById(R.id.imams_RecyclerView);
        assertEquals(1, imams.getAdapter().getItemCount());
        // row lays the list out at 1080 by 2000 so that the view holder for position 0 exists.
        row(imams, 0).findViewById(R.id.root_masjid_LinearLayout).performClick();
        // ShadowDialog gives the dialog shown most recently, which is the imam dialog from the
        // click above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Yusuf Rahman", ((TextView) dialog.findViewById(R.id.imam_name_TextView)).getText().toString());
        assertEquals("Imam", ((TextView) dialog.findViewById(R.id.imam_info_TextView)).getText().toString());
        assertEquals("Leads the daily prayers and the Friday khutba.", ((TextView) dialog.findViewById(R.id.imam_content_TextView)).getText().toString());
        dialog.findViewById(R.id.cancel_ImageView).performClick();
        // This is checked right after the click, without running the host.
        assertFalse(dialog.isShowing());

        // the header image opens in the viewer
        about.findViewById(R.id.background_ImageView).performClick();
        Activity viewer = host.run(Duration.ofSeconds(1));
        assertEquals(ImageViewerActivity.class, viewer.getClass());
        // A single image is passed under the extra "image_url", unlike the "image_urls" list that
        // the gallery passes.
        assertEquals("https://kindwood.example/media/masjid.jpg", viewer.getIntent().getStringExtra("image_url"));
    }
}
