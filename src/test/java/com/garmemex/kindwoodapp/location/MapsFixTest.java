/*
 * Opens the map tile before any GPS fix exists, so the map screen starts with no route. It then
 * feeds a fix and checks that the screen fills in time and distance and draws one two-point route.
 * Finally it checks that the navigation button sends a directions Intent from the fix to the
 * masjid.
 */
package com.garmemex.kindwoodapp.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.location.view.MapsActivity;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The location tile opens the map before any route is known: the map's own fix fetches the route, shows and
 * draws it, and the navigation button hands start and masjid to a maps app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.Fused.class, PlayServices.Settings.class, PlayServices.MapFragment.class},
        instrumentedPackages = {PlayServices.FUSED, PlayServices.SETTINGS, PlayServices.MAP})
public class MapsFixTest
{
    @Test
    public void mapFetchesRouteOnItsFix()
    {
        PlayServices.install();
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        ViewPager options = host.front().findViewById(R.id.options_ViewPager);
        options.setCurrentItem(1, false);
        // On the second page, the view with id ramadan_Layout is the map tile, matching index 2 in
        // the option tile test.
        options.getChildAt(1).findViewById(R.id.ramadan_Layout).performClick();
        host.run(Duration.ofSeconds(1));
        Activity map = host.front();
        assertEquals(MapsActivity.class, map.getClass());
        // The placeholder time shows that no route was known when the map opened.
        assertEquals("--:--", ((TextView) map.findViewById(R.id.time_TextView)).getText().toString());

        PlayServices.fix(29.9988, -95.1622);
        host.run(Duration.ofSeconds(1));
        // This is the same fix as in the location card test, so it gives the same 14 mins and 6.0
        // mi.
        assertEquals("14 mins", ((TextView) map.findViewById(R.id.time_TextView)).getText().toString());
        assertEquals("6.0 mi", ((TextView) map.findViewById(R.id.distance_TextView)).getText().toString());
        // nothing to draw when the map came up; the fetched route is drawn
        assertEquals(1, PlayServices.drawn("addPolyline").size());
        assertEquals(2, ((PolylineOptions) PlayServices.drawn("addPolyline").get(0)[1]).getPoints().size());

        map.findViewById(R.id.navigation_fab).performClick();
        host.run(Duration.ofMillis(200));
        Intent directions = host.outside.get(host.outside.size() - 1);
        // If the suffix does not match, the message argument prints the actual data string. In the
        // expected suffix, saddr is the fix and daddr is the masjid.
        assertTrue(directions.getDataString(), directions.getDataString().endsWith("saddr=29.9988,-95.1622&daddr=29.9988,-95.2622"));
    }
}
