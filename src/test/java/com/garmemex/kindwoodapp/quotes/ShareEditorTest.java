/*
 * Drives the quote share editor from start to finish under Robolectric. It signs in, opens a
 * quote's detail and starts sharing it. It then changes the preview's background, font, text
 * colour, shadow and filter, and checks each change on the same preview TextView and ImageView
 * held since the editor opened. The last step shares the result and reads back the PNG that the
 * app wrote to its cache behind a file provider URI.
 */
package com.garmemex.kindwoodapp.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.view.ShareActivity;
import com.garmemex.kindwoodapp.quotes.sharecontroller.model.Model;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareEditorTest
{
    /** A quote's detail shares its text as an image: background, font, colour, shadow and filter picked in the editor. */
    @Test
    public void quoteIsSharedAsAnEditedImage() throws Exception
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 1, R.string.quotes);
        QuotesTest.page(host, "Patience").performClick();
        host.run(Duration.ofMillis(500));
        // clickMenuItem fires the options-menu share action as if the user had picked it from the
        // menu.
        shadowOf(host.front()).clickMenuItem(R.id.action_share);
        Views.choose(3);
        host.run(Duration.ofSeconds(1));
        assertEquals(ShareActivity.class, host.front().getClass());
        TextView text = host.front().findViewById(R.id.share_container_TextView);
        ImageView image = host.front().findViewById(R.id.share_container_ImageView);
        // The preview text is the quote's reference, a blank line, then the quote itself.
        assertEquals("Quran 94:6\n\nHardship never comes alone: ease follows it.", text.getText().toString());

        // Kept so the test can prove that picking a background swaps the drawable rather than
        // leaving it in place.
        Drawable first = image.getDrawable();
        GridView backgrounds = host.front().findViewById(R.id.background_GridView);
        // Position 2 picks the third background, and the filter check below decodes the same
        // entry, Model.mThumbIds[2], as its unfiltered reference.
        backgrounds.performItemClick(backgrounds.getChildAt(2), 2, 2);
        assertNotEquals(first, image.getDrawable());

        TabLayout editor = host.front().findViewById(R.id.share_editor_TabLayout);
        // Tab 1 holds the font list, and the short run lets its rows be laid out before one is
        // tapped.
        editor.getTabAt(1).select();
        host.run(Duration.ofMillis(200));
        tap(host, host.front().findViewById(R.id.font_RecyclerView), 2);
        assertEquals("monospace", ((TextView) ((RecyclerView) host.front().findViewById(R.id.font_RecyclerView)).getChildAt(2).findViewById(R.id.title)).getText().toString());
        // The typeface of the tapped row's own label must be the one the preview now uses.
        assertEquals(((TextView) ((RecyclerView) host.front().findViewById(R.id.font_RecyclerView)).getChildAt(2).findViewById(R.id.title)).getTypeface(), text.getTypeface());

        editor.getTabAt(2).select();
        host.run(Duration.ofMillis(200));
        RecyclerView colours = host.front().findViewById(R.id.color_RecyclerView);
        tap(host, colours, 3);
        // Colour row 3 sets the text colour, here the red #F44336.
        assertEquals(Color.parseColor("#F44336"), text.getCurrentTextColor());
        ((TabLayout) host.front().findViewById(R.id.text_shadow_TabLayout)).getTabAt(1).select();
        // Selecting tab 1 of the text-shadow tabs points the colour list at the shadow, which the
        // tap on row 1 below relies on.
        SeekBar shadow = host.front().findViewById(R.id.blur_shadow_SeekBar);
        shadow.setProgress(100);
        // setProgress is a programmatic change, so the test also calls the listener itself with
        // fromUser true, as a user's drag would report it.
        shadowOf(shadow).getOnSeekBarChangeListener().onProgressChanged(shadow, 100, true);
        // At full progress, 100, the shadow radius comes out near 3.9.
        assertEquals(3.9f, text.getShadowRadius(), 0.01f);
        tap(host, colours, 1); // the shadow colour shows at once, as the text colour does
        assertEquals(Color.BLACK, text.getShadowColor());

        editor.getTabAt(3).select();
        View sepia = null;
        // The filter thumbnails are not there at once, so the test polls for the Sepia label in
        // 200 ms steps, at most 50 times, which is 10 seconds of app time.
        for (int waited = 0; sepia == null && waited < 50; waited++)
        {
            host.run(Duration.ofMillis(200));
            sepia = Views.withText(host.front(), "Sepia");
        }
        assertNotNull(sepia);
        ((View) sepia.getParent()).findViewById(R.id.thumbnail).performClick();
        // Pixel (1, 1) of the filtered preview is compared with the same pixel of the unfiltered
        // third background.
        int pixel = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1);
        int plain = BitmapFactory.decodeResource(host.front().getResources(), Model.mThumbIds[2]).getPixel(1, 1);
        assertNotEquals(plain, pixel);
        // Sepia toning leaves red above green and green above blue, and the pixel in hex becomes
        // the failure message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > Color.green(pixel) && Color.green(pixel) > Color.blue(pixel));

        shadowOf(host.front()).clickMenuItem(R.id.action_share);
        host.run(Duration.ofMillis(300));
        // host.outside records the intents the app sends out. The last one carries the share
        // intent in EXTRA_INTENT, as a chooser intent does.
        Intent share = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content URI whose authority is the package name plus
        // .fileprovider.
        assertEquals(host.front().getPackageName() + ".fileprovider", uri.getAuthority());
        // the provider serves the picture from the app's cache (its content stream needs a file descriptor the JVM does not open)
        byte[] png = Files.readAllBytes(new File(host.front().getCacheDir(), "shared_images/" + uri.getLastPathSegment()).toPath());
        // A PNG file starts with one signature byte and then the letters PNG, so bytes 1 to 3 are
        // checked.
        assertEquals("PNG", new String(png, 1, 3));
    }

    /** A finger's tap on the list row at the given place. */
    private static void tap(AppHost host, RecyclerView list, int row)
    {
        // getChildAt counts laid-out children from the first one on screen, so row matches the
        // adapter position only while the list shows its top.
        View child = list.getChildAt(row);
        // The row's centre, in the list's own coordinates, where the touch events below are read.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag or a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the app react to the tap before the caller reads the result.
        host.run(Duration.ofMillis(200));
    }
}
