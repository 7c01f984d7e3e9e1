/*
 * Signs in and opens the gallery with its two albums, enters the first album, and opens its second
 * image in the viewer. It pages to the third image, closes back to the album, and walks back to
 * Home with the toolbar arrows. Finally it drops the network and opens the gallery again,
 * expecting the same two albums from what the first visit stored. The viewer receives every image
 * URL of the album as the "image_urls" extra and starts at the tapped position.
 */
package com.garmemex.kindwoodapp.drawer.gallery;

import static com.garmemex.kindwoodapp.drawer.Views.back;
import static com.garmemex.kindwoodapp.drawer.Views.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.gallery.view.AlbumActivity;
import com.garmemex.kindwoodapp.drawer.gallery.view.GalleryActivity;
import com.garmemex.kindwoodapp.drawer.gallery.view.ImageViewerActivity;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest
{
    @Test
    public void albumsImagesAndViewer()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        home.findViewById(R.id.gallery_RelativeLayout).performClick();
        Activity gallery = host.run(Duration.ofSeconds(2));
        assertEquals(GalleryActivity.class, gallery.getClass());
        RecyclerView covers = gallery.findViewById(R.id.gallery_RecyclerView);
        assertEquals(2, covers.getAdapter().getItemCount());
        // row lays the list out before each lookup, so both holders exist.
        assertEquals("Eid Prayer", ((TextView) row(covers, 0).findViewById(R.id.title_TextView)).getText().toString());
        assertEquals("Community Iftar", ((TextView) row(covers, 1).findViewById(R.id.title_TextView)).getText().toString());

        // an album shows its images; one opens the viewer, which pages through all of them
        row(covers, 0).findViewById(R.id.row_CardView).performClick();
        Activity album = host.run(Duration.ofSeconds(1));
        assertEquals(AlbumActivity.class, album.getClass());
        assertEquals("Eid Prayer", ((TextView) album.findViewById(R.id.title_TextView)).getText().toString());
        RecyclerView images = album.findViewById(R.id.gallery_RecyclerView);
        assertEquals(3, images.getAdapter().getItemCount());
        // Tapping position 1 makes the viewer start on item 1, as checked below.
        row(images, 1).findViewById(R.id.row_CardView).performClick();
        Activity viewer = host.run(Duration.ofSeconds(1));
        assertEquals(ImageViewerActivity.class, viewer.getClass());
        assertEquals(Arrays.asList("https://kindwood.example/media/albums/eid-1.jpg", "https://kindwood.example/media/albums/eid-2.jpg",
                "https://kindwood.example/media/albums/eid-3.jpg"), viewer.getIntent().getStringArrayListExtra("image_urls"));
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // The host runs after setCurrentItem so the pager can settle before its position and pages
        // are read.
        host.run(Duration.ofMillis(500));
        assertEquals(2, pager.getCurrentItem());
        // This is the first child view the pager holds, whichever page that is. Its image_View is
        // a PhotoView.
        assertEquals(PhotoView.class, pager.getChildAt(0).findViewById(R.id.image_View).getClass());
        viewer.findViewById(R.id.close_Image).performClick();
        // Closing the viewer brings the album back to the front.
        assertEquals(album, host.run(Duration.ofSeconds(1)));
        // Both gallery screens use the same toolbar id, so the same call backs out of each in
        // turn.
        back(album, R.id.gallery_Toolbar, host);
        back(gallery, R.id.gallery_Toolbar, host);

        // offline, the albums come from the copy kept on the phone
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the shadowed ConnectivityManager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.gallery_RelativeLayout).performClick();
        gallery = host.run(Duration.ofSeconds(1));
        assertEquals(GalleryActivity.class, gallery.getClass());
        // The count matches the two albums seen online.
        assertEquals(2, ((RecyclerView) gallery.findViewById(R.id.gallery_RecyclerView)).getAdapter().getItemCount());
    }
}
