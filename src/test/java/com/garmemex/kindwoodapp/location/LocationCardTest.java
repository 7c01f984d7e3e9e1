/*
 * Feeds a GPS fix through PlayServices and checks that Home's location card shows the distance and
 * travel time to the masjid. It then checks that the card opens MapsActivity with the same
 * distance, the route drawn as a two-point polyline, and the masjid marker. The map checks read
 * the calls that PlayServices recorded on the map.
 */
package com.garmemex.kindwoodapp.location;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.location.view.MapsActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The location card: a fix gives the route to the masjid; the card opens the map with that route and the masjid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.Fused.class, PlayServices.Settings.class, PlayServices.MapFragment.class},
        instrumentedPackages = {PlayServices.FUSED, PlayServices.SETTINGS, PlayServices.MAP})
public class LocationCardTest
{
    @Test
    public void fixGivesRouteAndCardOpensMap() throws Exception
    {
        // Permissions and location must be set up before sign-in starts the app, as install
        // requires.
        PlayServices.install();
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        PlayServices.fix(29.9988, -95.1622);
        host.run(Duration.ofSeconds(2));
        Activity home = host.front();
        // 9.6 km due east of the masjid, at the stand-in's 40 km/h; the host's locale (US) takes miles
        assertEquals("6.0 mi", ((TextView) home.findViewById(R.id.distance_reach_TextView)).getText().toString());
        assertEquals("14 mins", ((TextView) home.findViewById(R.id.destination_time_TextView)).getText().toString());

        // prayer -> khutba -> dates -> location, then the location card opens the map
        for (int i = 0; i < 3; i++)
        {
            home.findViewById(R.id.card_Layout).performClick();
            // Each card click is followed by a second of run time so its result is in place before
            // the next click.
            host.run(Duration.ofSeconds(1));
        }
        home.findViewById(R.id.location_Layout).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals(MapsActivity.class, host.front().getClass());
        assertEquals("Kindwood Islamic Center", ((TextView) host.front().findViewById(R.id.destination_TextView)).getText().toString());
        assertEquals("6.0 mi", ((TextView) host.front().findViewById(R.id.distance_TextView)).getText().toString());

        // Element 1 of a recorded call is its first argument, here the PolylineOptions passed to
        // addPolyline.
        List<LatLng> route = ((PolylineOptions) PlayServices.drawn("addPolyline").get(0)[1]).getPoints();
        assertEquals(2, route.size());
        assertEquals(-95.1622, route.get(0).longitude, 1e-5);
        // The route runs from the fix to the masjid, which lies 0.1 degree of longitude further
        // west at the same latitude.
        assertEquals(-95.2622, route.get(1).longitude, 1e-5);
        // The marker is read only after the map's loaded callback has run.
        PlayServices.mapLoaded();
        MarkerOptions masjid = (MarkerOptions) PlayServices.drawn("addMarker").get(0)[1];
        assertEquals(new LatLng(29.9988, -95.2622), masjid.getPosition());
        assertEquals("Kindwood Islamic Center", masjid.getTitle());
    }
}
