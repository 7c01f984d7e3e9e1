/*
 * Changes the masjid record held by the test backend after sign-in, then opens About us three
 * times. The first visit checks the new description, a YouTube header and a Facebook link. The
 * second checks that the same video shows again on return. The third checks that a video file
 * header replaces the YouTube player. The test relies on edits to the JsonObject returned by
 * Received.masjid reaching the app on later visits, so that object is kept and changed in place
 * between visits.
 */
package com.garmemex.kindwoodapp.drawer.aboutus;

import static com.garmemex.kindwoodapp.drawer.Views.back;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;
import backend.Received;

@RunWith(RobolectricTestRunner.class)
public class AboutUsRefreshTest
{
    @Test
    public void refreshedFromTheServer()
    {
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        // the masjid's office changes its page: a new description, a YouTube video for a header, a Facebook page
        JsonObject masjid = Received.masjid(backend, 1);
        masjid.addProperty("description", "Open daily from Fajr to Isha.");
        // With big_image set to JSON null there is no image header, and the video_url below is
        // expected to bring up the YouTube view.
        masjid.add("big_image", JsonNull.INSTANCE);
        masjid.getAsJsonObject("other_properties").addProperty("video_url", "https://www.youtube.com/watch?v=kW00dVide0s");
        masjid.getAsJsonObject("other_properties").addProperty("google_api_key", "kindwood-key");
        JsonObject facebook = new JsonObject();
        facebook.addProperty("key", "facebook_url");
        facebook.addProperty("value", "https://facebook.example/kindwood");
        // The Facebook entry is added as a key/value pair, the same shape in which MagazinesTest
        // finds MAGAZINE_LINK among the settings.
        masjid.getAsJsonArray("settings").add(facebook);

        home.findViewById(R.id.about_us_RelativeLayout).performClick();
        Activity about = host.run(Duration.ofSeconds(2));
        assertEquals("Open daily from Fajr to Isha.", ((TextView) about.findViewById(R.id.description_TextView)).getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.youtube_view).getVisibility());
        about.findViewById(R.id.social_facebook_ImageView).performClick();
        host.run(Duration.ofMillis(200));
        // host.outside collects the intents sent to outside apps; the last one is the one from
        // this tap.
        Intent page = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://facebook.example/kindwood", page.getDataString());

        // the video it stored shows in the player on the next visit
        back(about, R.id.about_us_toolbar, host);
        home.findViewById(R.id.about_us_RelativeLayout).performClick();
        about = host.run(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, about.findViewById(R.id.youtube_view).getVisibility());

        // a video as the header plays in the video view
        JsonObject video = new JsonObject();
        video.addProperty("url", "https://kindwood.example/media/tour.mp4");
        video.addProperty("mime", "video/mp4");
        // big_image now becomes an object with a url and a video mime type, in place of the null
        // set earlier.
        masjid.add("big_image", video);
        back(about, R.id.about_us_toolbar, host);
        home.findViewById(R.id.about_us_RelativeLayout).performClick();
        about = host.run(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, about.findViewById(R.id.video_View).getVisibility());
        // video_url is still set in other_properties, yet the YouTube view is gone, so a video in
        // big_image wins over it.
        assertEquals(View.GONE, about.findViewById(R.id.youtube_view).getVisibility());
    }
}
