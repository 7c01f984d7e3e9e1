/*
 * Finds the MAGAZINE_LINK setting in the server's masjid record and empties it before sign-in,
 * then checks that the magazines screen shows no data. It then sets an address on the same setting
 * object and opens About us so the app gets the masjid's settings again. After that, it checks
 * that the magazine web view loads the new address and hides the no-data layout. The About us
 * visit sits between the change and the second Magazines visit.
 */
package com.garmemex.kindwoodapp.drawer.magazines;

import static com.garmemex.kindwoodapp.drawer.Views.back;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;


import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.magazines.view.MagazinesActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;
import backend.Received;

@RunWith(RobolectricTestRunner.class)
public class MagazinesTest
{
    @Test
    public void magazineLink()
    {
        Backend backend = Server.start();
        JsonObject link = null;
        // The loop keeps the last matching setting. If none matched, link would stay null and the
        // addProperty below would throw before sign-in.
        for (JsonElement s : Received.masjid(backend, 1).getAsJsonArray("settings"))
        {
            if (s.getAsJsonObject().get("key").getAsString().equals("MAGAZINE_LINK"))
            {
                link = s.getAsJsonObject();
            }
        }
        // no magazine published yet: no data
        link.addProperty("value", "");
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        home.findViewById(R.id.magazine_RelativeLayout).performClick();
        Activity magazines = host.run(Duration.ofSeconds(1));
        assertEquals(MagazinesActivity.class, magazines.getClass());
        assertEquals(View.VISIBLE, magazines.findViewById(R.id.no_data_Layout).getVisibility());
        // A null last loaded URL means loadUrl was never called.
        assertNull(shadowOf((WebView) magazines.findViewById(R.id.magazineWebView)).getLastLoadedUrl());
        back(magazines, R.id.magazine_Toolbar, host);

        // the masjid publishes one; once the app has the masjid's settings again (About us), the web view shows it
        link.addProperty("value", "https://kindwood.example/magazine/spring");
        home.findViewById(R.id.about_us_RelativeLayout).performClick();
        // The activity that host.run returns is About us, and its toolbar arrow leads back to
        // Home.
        back(host.run(Duration.ofSeconds(2)), R.id.about_us_toolbar, host);
        home.findViewById(R.id.magazine_RelativeLayout).performClick();
        magazines = host.run(Duration.ofSeconds(1));
        assertEquals(View.GONE, magazines.findViewById(R.id.no_data_Layout).getVisibility());
        // The web view loads the address set on the same setting object after the About us visit.
        assertEquals("https://kindwood.example/magazine/spring", shadowOf((WebView) magazines.findViewById(R.id.magazineWebView)).getLastLoadedUrl());
    }
}
