/*
 * Checks that the location screen draws what the phone's home item carried. MapsHost.install runs
 * before launch so that it records the map calls the screen makes. Phone.sendHome puts the route
 * and the masjid's position, and row 4 of the home list opens the screen. The marker and the
 * polyline are then read back from the first recorded addMarker and addPolyline calls.
 */
package com.garmemex.kindwoodapp.location;

import static org.junit.Assert.assertEquals;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.MapsHost;
import com.garmemex.kindwoodapp.Phone;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.location.view.WearLocationActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WearLocationTest
{
    @Test
    public void drawsTheStoredRouteAndTheMasjid()
    {
        MapsHost map = MapsHost.install();
        AppHost host = AppHost.launch(Duration.ofSeconds(1));
        Phone.sendHome(host, "a-token");
        host.tapRow(R.id.home_WearableRecyclerView, 4);

        assertEquals(WearLocationActivity.class, host.front().getClass());
        MarkerOptions masjid = (MarkerOptions) map.first("addMarker");
        // Equals the key_wear_masjid_lat and key_wear_masjid_lng strings that sendHome puts,
        // "29.9988" and "-95.2622".
        assertEquals(new LatLng(29.9988, -95.2622), masjid.getPosition());
        assertEquals("Kindwood Islamic Center", masjid.getTitle());
        // Both sides are compared as encoded polylines, which keep five decimal places. ROUTE's
        // four-decimal points, such as 30.0102, survive the trip through the data item exactly.
        assertEquals(PolyUtil.encode(Phone.ROUTE), PolyUtil.encode(((PolylineOptions) map.first("addPolyline")).getPoints()));
    }
}
