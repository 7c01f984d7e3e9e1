/*
 * Shows a Wear map with a marker at the stored masjid position, a dark style loaded from a raw
 * resource, and a white route decoded from a stored encoded polyline. onCreate inflates the
 * layout, turns on ambient mode and makes swipe-to-dismiss finish the activity. It then asks the
 * MapFragment for the map asynchronously, and onMapReady places the first marker and camera before
 * calling setMarkerOnMap and addPolyLine. Ambient enter and exit events are passed on to the
 * fragment. Positions come from preferences as strings and are parsed to doubles.
 */
package com.garmemex.kindwoodapp.location.view;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.wear.widget.SwipeDismissFrameLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.WearBaseActivity;
import com.garmemex.kindwoodapp.location.contracts.View;
import com.garmemex.kindwoodapp.utilities.Applog;

import java.util.List;

public class WearLocationActivity extends WearBaseActivity implements OnMapReadyCallback, View {

    private static final LatLng SYDNEY = new LatLng(-33.85704, 151.21522);
    private GoogleMap mMap;
    private MapFragment mMapFragment;

    private SwipeDismissFrameLayout swipeDismissRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks up views by id in this layout, so setContentView has to run before it.
        setContentView(R.layout.activity_wear_location);
        setAmbientEnabled();
        initViews();
        // Swiping the screen away hides the layout and then finishes the activity.
        swipeDismissRoot.addCallback(new SwipeDismissFrameLayout.Callback() {
            @Override
            public void onDismissed(SwipeDismissFrameLayout layout) {
                layout.setVisibility(android.view.View.GONE);
                finish();
            }
        });
        // The map arrives later through onMapReady, and mMap stays null until then, so every use
        // of mMap in this class runs from that callback or after it.
        mMapFragment.getMapAsync(this);
    }

    private void initViews() {
        swipeDismissRoot = findViewById(R.id.swipe_dismiss_root);
        mMapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
    }

    @Override
    public void onEnterAmbient(Bundle ambientDetails) {
        super.onEnterAmbient(ambientDetails);
        // The fragment must also hear ambient changes so the map can switch to its ambient
        // rendering, and onExitAmbient below switches it back.
        mMapFragment.onEnterAmbient(ambientDetails);
    }

    @Override
    public void onExitAmbient() {
        super.onExitAmbient();
        mMapFragment.onExitAmbient();
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        this.mMap = mMap;
        LatLng masjidLatlng;
        // The stored coordinates are used only when both are present, and a fixed default position
        // is used otherwise. The values are strings, so a non-numeric one makes parseDouble throw
        // NumberFormatException.
        if (preferences.getMasjidLat() != null && preferences.getMasjidLng() != null) {
            masjidLatlng = new LatLng(Double.parseDouble(preferences.getMasjidLat()), Double.parseDouble(preferences.getMasjidLng()));
        } else {
            masjidLatlng = new LatLng(Double.parseDouble("30.1251788"), Double.parseDouble("-95.46956920000002"));
        }
        // When no masjid name is stored, the marker title falls back to a fixed name.
        this.mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon))
                .position(masjidLatlng).title(preferences.getMasjidName() == null ? "Cedar Hollow Masjid" : preferences.getMasjidName()));
        // This gives a fixed first view at zoom 10, and the loaded-callback set in setMarkerOnMap
        // may later refit the camera.
        this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(masjidLatlng, 10));
        // The map is set now: style it, fit the camera once loaded, and draw the stored route.
        setMarkerOnMap();
        addPolyLine();
    }

    /**
     * Applies the map style and registers the callback that fits the camera. It needs mMap set, so
     * it is called from onMapReady.
     */
    void setMarkerOnMap() {

        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        try {
            // setMapStyle returns false when the style JSON cannot be parsed, and a missing raw
            // resource throws NotFoundException from loadRawResourceStyle. In both cases the map
            // keeps its default style.
            boolean success = mMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(this, R.raw.aubergine_map_style));

            if (!success) {
                Applog.error(getClass().getSimpleName(), getString(R.string.style_parsing_failed));
            }
        } catch (Resources.NotFoundException e) {
            Log.e(getClass().getSimpleName(), getString(R.string.cannot_find_style), e);
        }

        // Once the map is loaded, fit the camera to the masjid and user positions.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                // Only stored positions are added to the bounds, so when just one of them is
                // stored, the bounds shrink to that single point.
                final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if (preferences.getMasjidLat() != null) {
                    LatLng masjidLatlng = new LatLng(Double.parseDouble(preferences.getMasjidLat()), Double.parseDouble(preferences.getMasjidLng()));
                    mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon))
                            .position(masjidLatlng).title("Title Masjid"));
                    builder.include(masjidLatlng);
                }

                // The user position widens the bounds but gets no marker of its own.
                if (preferences.getUserLat() != null) {
                    LatLng userLatLng = new LatLng(Double.parseDouble(preferences.getUserLat()), Double.parseDouble(preferences.getUserLng()));
                    builder.include(userLatLng);
                }
                // builder.build() throws if neither position was included, so the camera is left
                // as is when no latitude is stored. The 70 pixel padding keeps markers off the screen edge.
                if (preferences.getMasjidLat() == null && preferences.getUserLat() == null) {
                    return;
                }
                final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 70);
                // animateCamera moves the view smoothly to the fitted bounds, unlike the instant
                // moveCamera used in onMapReady.
                mMap.animateCamera(cu);
            }
        });
    }

    @Override
    public void addPolyLine() {
        // The stored route is an encoded polyline string. PolyUtil.decode turns it into points,
        // which are drawn as a 10 pixel white line over the styled map. When nothing is stored, no
        // line is drawn.
        if (preferences.getPolygonPoint() != null) {
            List<LatLng> decodePoints = PolyUtil.decode(preferences.getPolygonPoint());

            PolylineOptions polylineOptions = new PolylineOptions().addAll(decodePoints).width(10).color(Color.WHITE);
            mMap.addPolyline(polylineOptions);
        }
    }
}
