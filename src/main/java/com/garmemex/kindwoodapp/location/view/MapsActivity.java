/*
 * Shows the route from the user to a masjid on a map, starting from a DistanceGoogleWrapper passed
 * in the launching Intent. Each onResume re-checks location permissions and device location
 * settings, then asks the fused provider for a single high-accuracy fix. That fix is written into
 * the shared wrapper and either recentres the map, opens the route in an external map app, or,
 * when no duration is cached in preferences, asks MapsPresenter for route data. The presenter
 * answers through setDataWithService, which caches duration, distance and the encoded polyline in
 * preferences, refreshes the labels and redraws the map.
 */
package com.garmemex.kindwoodapp.location.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.PolyUtil;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.garmemex.kindwoodapp.location.contracts.Presenter;
import com.garmemex.kindwoodapp.location.presenter.MapsPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.List;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener, com.garmemex.kindwoodapp.location.contracts.View {

    private static String TAG=MapsActivity.class.getSimpleName();
    // FusedLocation Provider for receiving location updates
    private FusedLocationProviderClient mFusedLocationClient;
    // location updates, interval
    private LocationCallback mLocationCallback;
    /**
     * Ties startLocationPermissionRequest to the check in onRequestPermissionsResult; both must
     * use the same value.
     */
    protected static  int MY_PERMISSIONS_REQUESTS=993;
    private GoogleMap mMap;
    private TextView currentLocationTextView, destinationTextView, timeTextView, distanceTextView;
    private ImageView routeImageView,locationImageView;
    private FloatingActionButton navigationFab,locationFab;
    private Toolbar mapToolbar;
    private LatLng currentLatLng;
    /**
     * Shared state for the screen: masjid name and coordinates from the Intent, plus user
     * coordinates overwritten by each location fix.
     */
    private DistanceGoogleWrapper response;
    /**
     * Replaced in setData by the cached distance text split on newlines.
     */
    private String[] distance=new String[3];
    private String[] time=new String[3];
    private Presenter presenter;
    /**
     * Cleared when the user cancels the location-settings dialog, so later resumes stop calling
     * settingRequest.
     */
    private boolean isLocationDailogShow=true;
    /**
     * Cleared when permission is denied so onResume stops re-asking; tapping either button sets it
     * again.
     */
    private boolean isPermissionDialogShow=true;
    /**
     * Pending action from the location button, run when a fix arrives; it stays set once set, so
     * later fixes also recentre the map.
     */
    private boolean isMyLocationShow=false;
    /**
     * Pending action from the navigation button; it is cleared just before showRoute so the route
     * opens only once per tap.
     */
    private boolean isRouteShow=false;
    private View viewCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Must be read before setData, which takes the masjid name from this wrapper.
        response=(DistanceGoogleWrapper)getIntent().getSerializableExtra("distance_api_key");
        // onMapReady arrives later, so mMap stays null until then and code running before it has
        // to cope with that.
        mapFragment.getMapAsync(this);
        initViews();
        setListeners();
        setData();
        presenter=new MapsPresenter(MapsActivity.this);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        UIUtility.setFabIconColor(ContextService.getInstance().getContext(), R.drawable.icon_loc, locationFab, R.color.colorPrimary);
        // Runs once per location request because settingRequest limits the request to a single
        // update.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if(locationResult==null)
                {
                    return;
                }

                mLastLocation= locationResult.getLastLocation();
                // The my-location layer is enabled only once onMapReady has set mMap.
                if(mMap!=null)
                    mMap.setMyLocationEnabled(true);
                // Storing the fix in the wrapper makes it visible to onMapLoaded, the navigation
                // button and showRoute.
                response.setUserLat(String.valueOf(mLastLocation.getLatitude()));
                response.setUserLng(String.valueOf(mLastLocation.getLongitude()));
                currentLatLng=new LatLng(Double.parseDouble(response.getUserLat()),Double.parseDouble(response.getUserLng()));
                // At most one branch runs: a pending recentre takes priority over a pending route,
                // and route data is fetched only when neither is waiting.
                if(isMyLocationShow)
                {
                    setLocation();
                }
                else if(isRouteShow)
                    {
                        isRouteShow=false;
                        showRoute();
                    }
                else if(preferences.getDestinationTime()==null) {
                    presenter.getDistanceThroughApi(String.valueOf(mLastLocation.getLatitude()) + "," + String.valueOf(mLastLocation.getLongitude()), response.getMasjidLat() + "," + response.getMasjidLng());
                }
            }
        };


        }


    private void setListeners() {
        navigationFab.setOnClickListener(this);
        locationFab.setOnClickListener(this);
        // The toolbar's back arrow closes the screen.
        mapToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setData() {
        // Within this class the polyline, duration and distance are cached together in
        // setDataWithService, so a stored polyline means the other two were saved with it.
        if(preferences.getPolygonPoint()!=null) {
            distance=preferences.getDestinationDistance().split("\n");
            // Durations are stored with a newline between number-unit pairs; for display the
            // newline becomes a space, e.g. "1 hour\n5 mins" shows as "1 hour 5 mins".
            timeTextView.setText(preferences.getDestinationTime().replace("\n"," "));
            // Distance text saved in setDataWithService, e.g. "2.3 km", has no newline, so it
            // splits into one element and is shown as is.
            if(distance.length>1)
                distanceTextView.setText(distance[0]+" "+distance[1]);
            else if (distance.length==1)
                distanceTextView.setText(distance[0]);
        }
        destinationTextView.setText(response.getMasjidName());

            }

    @Override
    public void setDataWithService(DistanceGoogleWrapper distanceGoogleWrapper,String[] durationTime,String[] distanceTime) {
        // With four or more words the duration is read as two number-unit pairs, e.g. "1 hour 5
        // mins" becomes "1 hour\n5 mins". Fewer words keep only the first pair.
        if(durationTime.length>3)
     preferences.setDestinationTime(durationTime[0]+" "+durationTime[1]+"\n"+durationTime[2]+" "+durationTime[3]);
        else
            preferences.setDestinationTime(durationTime[0]+" "+durationTime[1]);

        // The first route's overview polyline is kept in its encoded form and decoded later by
        // addPolyLine.
        preferences.setPolygonPoint(distanceGoogleWrapper.getRoutes().get(0).getOverviewPolyline().getPoints());
        preferences.setDestinationDistance(distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0).getDistance().getText().toString());
        // Labels refresh from the values just cached, and the map is redrawn with the new route.
        setData();
        setMarkerOnMap();
        // Replays the same pending actions as the location callback, since route data may arrive
        // after the fix that requested it.
        if(isMyLocationShow)
        {
            setLocation();
        }
        else if(isRouteShow)
        {
            isRouteShow=false;
            showRoute();
        }
    }

    private void initViews() {
        currentLocationTextView = findViewById(R.id.current_location_TextView);
        timeTextView = findViewById(R.id.time_TextView);
        distanceTextView = findViewById(R.id.distance_TextView);
        destinationTextView = findViewById(R.id.destination_TextView);
        navigationFab = findViewById(R.id.navigation_fab);
        locationFab=findViewById(R.id.location_fab);
        mapToolbar = findViewById(R.id.map_Toolbar);
        locationImageView=findViewById(R.id.location_ImageView);
        routeImageView=findViewById(R.id.route_ImageView);
        viewCard=findViewById(R.id.view_card);
        // If the toolbar or action bar is missing, the exception is printed and the screen
        // continues without that setup.
        try {
            setSupportActionBar(mapToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addPolyLine() {
     if(preferences.getPolygonPoint()!=null) {
         // PolyUtil decodes the encoded-polyline string into the LatLng vertices of the route.
         List<LatLng> directionPoint = PolyUtil.decode(preferences.getPolygonPoint());
         // The route is drawn as a 10-pixel white line; this uses mMap, so the map must already be
         // ready.
         PolylineOptions rectLine = new PolylineOptions().addAll(directionPoint).width(10).color(
                 Color.WHITE);
         mMap.addPolyline(rectLine);
     }
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Draws the stored route, applies the map style and, once the map is loaded,
     * adds the masjid marker and fits the camera to it and the user's position.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        addPolyLine();
        try {
            boolean success = mMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.aubergine_map_style));

            if (!success) {
                Log.e(getClass().getSimpleName(), "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(getClass().getSimpleName(), "Can't find style. Error: ", e);
        }
        // The camera fit waits for the map to load because a bounds update without explicit
        // dimensions needs the map view to have been laid out.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLng masjidLatLng = new LatLng(Double.parseDouble(response.getMasjidLat()), Double.parseDouble(response.getMasjidLng()));
                if(response.getUserLat()!=null)
                    currentLatLng = new LatLng(Double.parseDouble(response.getUserLat()), Double.parseDouble(response.getUserLng()));
                mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon)).position(masjidLatLng).title(response.getMasjidName()));

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // Without user coordinates the bounds hold only the masjid point, so the camera
                // centres on it.
                if(response.getUserLat()!=null)
                    builder.include(currentLatLng);
                builder.include(masjidLatLng);
                LatLngBounds bounds = builder.build();

                // The 70-pixel padding keeps both points away from the map edges.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 70);
                mMap.animateCamera(cu);
            }
        });
    }
    /**
     * Repeats onMapReady's drawing with freshly cached route data, re-adding the route line,
     * style, marker and camera fit.
     */
    void setMarkerOnMap()
    {
        addPolyLine();
        try {
            boolean success = mMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.aubergine_map_style));

            if (!success) {
                Log.e(getClass().getSimpleName(), "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(getClass().getSimpleName(), "Can't find style. Error: ", e);
        }
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLng masjidLatLng = new LatLng(Double.parseDouble(response.getMasjidLat()), Double.parseDouble(response.getMasjidLng()));
                if(response.getUserLat()!=null)
                    currentLatLng = new LatLng(Double.parseDouble(response.getUserLat()), Double.parseDouble(response.getUserLng()));
                mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon)).position(masjidLatLng).title(response.getMasjidName()));

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if(response.getUserLat()!=null)
                builder.include(currentLatLng);
                builder.include(masjidLatLng);
                LatLngBounds bounds = builder.build();

                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 70);
                mMap.animateCamera(cu);
            }
        });
    }


    /**
     * Enables the my-location layer and zooms to the user at street level (zoom 17); currentLatLng
     * must already be set, which both callers check or ensure.
     */
    boolean setLocation()   {

            mMap.setMyLocationEnabled(true);
            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(currentLatLng, 17);

        mMap.animateCamera(center);
        return true;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.location_fab:
                // With no known position, the recentre is remembered and the permission and
                // settings flow restarts, re-allowing the permission dialog even after an earlier
                // denial.
                if (currentLatLng != null) {
                    setLocation();
                } else {
                    isMyLocationShow=true;
                    isPermissionDialogShow=true;
                    getAllPermissions();
                }
                break;
            case R.id.navigation_fab:
                // The wrapper may already hold user coordinates from the Intent or an earlier fix,
                // so the route can open without waiting for a new one.
                if(response.getUserLat()!=null)
                {
                    showRoute();
                }
                else
                    {
                        isRouteShow=true;
                        isPermissionDialogShow=true;
                        getAllPermissions();
                    }
                break;
        }
    }

    void showRoute()
    {
        // Hands the route to any app that handles ACTION_VIEW, with the user as source and the
        // masjid as destination query parameters.
        startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("https://maps.google.com/maps?saddr="+response.getUserLat()+","+response.getUserLng()+"&daddr="+response.getMasjidLat()+","+response.getMasjidLng())));
    }



    // We need permissions
    private boolean checkPermissions() {

        // Runtime permissions exist only from API 23; earlier versions grant them at install, so
        // true is returned.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int permissionState = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int permissionStateFine = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            // Both coarse and fine location must be granted for the check to pass.
            if (permissionState == PackageManager.PERMISSION_GRANTED && permissionStateFine == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Handles the result of the location permission request.
     *
     * @param requestCode  The request code passed to the permission request; an empty result
     *                     means the request was cancelled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int al[]) {
        Log.i(TAG, "onRequestPermissionResult");

        // Only al[0] is inspected; it holds the fine-location result because that permission is
        // listed first in startLocationPermissionRequest.
        if (requestCode == MY_PERMISSIONS_REQUESTS) {
            if (al.length <= 0) {
                // User interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "SeharOIftarUser interaction was cancelled.");

            } else if (al[0] == PackageManager.PERMISSION_GRANTED) {


                // Once granted, the flow moves on to the location-settings check unless the user
                // has already cancelled that dialog.
                if(isLocationDailogShow) {
                    settingRequest();

                }


            } else {
                // Permission denied.
                isPermissionDialogShow=false;
            }
        }
    }

    // Shows an indefinite Snackbar with an action
    private void showSnackbar(final int mainTextStringId, final int actionStringId,
                              View.OnClickListener listener) {
        Snackbar.make(
                findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(actionStringId), listener).show();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including a return from the permission dialog, the settings dialog or the
        // external map app, restarts the flow and so requests a fresh single fix.
        getAllPermissions();
    }

    private void getAllPermissions() {
        // Granted permissions go straight to the settings check; otherwise the system dialog is
        // shown only while it has not been refused.
        if (checkPermissions()) {
                if(isLocationDailogShow) {
                    settingRequest();

                }
        } else {
            if(isPermissionDialogShow)
                requestPermissions();
        }
    }

    // Setting of Location Updates
    public void settingRequest() {
        // Asks for one high-accuracy fix, with intervals of 10 s preferred and 5 s fastest;
        // setNumUpdates(1) ends updates after the first result.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setNumUpdates(1);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        // Location updates start only after the device's location settings are confirmed to meet
        // this request.
        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        result.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                startLocationUpdates();
                Log.d(TAG, "onSuccess: ");

            }
        });
        result.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A fixable settings problem opens the system dialog under request code 1000,
                // handled in onActivityResult; other failures are only logged.
                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(MapsActivity.this,1000);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
                Log.d(TAG, "onFailure: ");
            }
        });
    }


    // We need to request for Permission
    private void requestPermissions() {
        // The rationale is checked for coarse location only.
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION);

        // True if the user denied the request previously without choosing "Don't ask again."
        // The permission is requested again in either case.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
            startLocationPermissionRequest();
        } else {
            Log.i(TAG, "Requesting permission");
            startLocationPermissionRequest();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is examined, so any returning activity result updates the
        // settings-dialog flag.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // All required changes were successfully made
                data.getStringExtra("result");

                // After the user accepts the settings change, later resumes may run settingRequest
                // again.
                isLocationDailogShow=true;
                break;

            case Activity.RESULT_CANCELED:
                // The user was asked to change settings, but chose not to
                isLocationDailogShow=false;
                break;
            default:
                break;
        }
    }

    private void startLocationUpdates() {
        // A null Looper delivers callbacks on the calling thread; this is called from a success
        // listener bound to the activity, so fixes arrive on the main thread.
        mFusedLocationClient.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback,
                null /* Looper */);
    }

    private void startLocationPermissionRequest() {
        // Fine location is listed first, which onRequestPermissionsResult relies on when it reads
        // al[0].
        ActivityCompat.requestPermissions(MapsActivity.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUESTS);
    }

}
