/*
 * Shows a compass face and a needle that points toward the destination fixed in onCreate. Startup
 * goes from a permission check to a location-settings check, then to a single high-accuracy
 * location fix. The orientation sensor listener is registered only when that fix arrives, so
 * onSensorChanged always finds userLoc set. Each sensor reading turns the face by the negative
 * heading. It turns the needle by the bearing to the destination minus the declination-corrected
 * heading, starting each animation from the angles stored in currentDegree and
 * currentDegreeNeedle. onDestroy stops both the location updates and the sensor events.
 */
package com.garmemex.kindwoodapp.drawer.utilities.qibladirection.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;

public class QiblaDirectionActivity extends BaseActivity implements SensorEventListener {
    private Context context;
    ImageView compassImageView, directionToKaba;
    private SensorManager mSensorManager;
    /**
     * Start angle for the next compass-face animation; it holds the negated heading from the
     * previous reading so each animation continues from where the last one ended.
     */
    private float currentDegree = 0f;
    /**
     * Start angle for the next needle animation, holding the last needle target.
     */
    private float currentDegreeNeedle = 0f;
    TextView mDirection;
    private Toolbar qibla_Toolbar;

    Location userLoc;
    Location destinationLoc;

    final static double AlHaram_Coordinates_Latitude = 21.4225;
    final static double AlHaram_Coordinates_Longitude = 39.8262;

    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * ignored there.
     */
    protected static int MY_PERMISSIONS_REQUESTS = 993;
    protected LocationRequest mLocationRequest;
    FusedLocationProviderClient fusedLocationProviderClient;
    LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla_direction);
        initViews();
        // The sensor manager is fetched here, but registration waits for the location callback.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // The destination used both for the displayed bearing and for the needle; the provider
        // string is only a label on a hand-built Location.
        destinationLoc = new Location("service Provider");
        destinationLoc.setLatitude(21.422487);
        destinationLoc.setLongitude(39.826206);
        // Created before the permission branch below because settingRequest, startLocationUpdates
        // and onDestroy all use it.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        setListeners();

        // Settings check and updates start once a location permission is held; otherwise the
        // request result decides.
        if (checkPermissions())
            settingRequest();
        else
            startLocationPermissionRequest();
    }

    private void initViews() {

        qibla_Toolbar = findViewById(R.id.qibla_Toolbar);

        // getSupportActionBar can return null; the NullPointerException is caught and logged,
        // leaving the title display setting untouched.
        try {
            setSupportActionBar(qibla_Toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        compassImageView = findViewById(R.id.imageView2);
        directionToKaba = findViewById(R.id.imageView);
        mDirection = findViewById(R.id.direction);
    }

    private void setListeners() {
        qibla_Toolbar.setNavigationOnClickListener(v -> onBackPressed());

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A result with no locations leaves the sensor unregistered, so onSensorChanged
                // cannot run with a null userLoc.
                if (locationResult.getLocations().size() == 0)
                    return;

                // Only latitude and longitude are copied, so the altitude later given to
                // GeomagneticField is the new Location's default, not the fix's altitude.
                userLoc = new Location("service Provider");
                userLoc.setLatitude(locationResult.getLocations().get(0).getLatitude());
                userLoc.setLongitude(locationResult.getLocations().get(0).getLongitude());

                // Registering only after the first fix is what puts sensor work after location;
                // SENSOR_DELAY_NORMAL paces the readings and so the animations.
                mSensorManager.registerListener(QiblaDirectionActivity.this,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                        SensorManager.SENSOR_DELAY_NORMAL);
            }
        };
    }

    /**
     * Below API 23 permissions are granted at install time, so no runtime check is needed. An
     * approximate location is enough for the bearing.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                    (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        } else
            return true;
    }

    private void startLocationPermissionRequest() {
        // Both permissions are requested together; the outcome is judged by calling
        // checkPermissions again rather than by reading grantResults.
        ActivityCompat.requestPermissions(QiblaDirectionActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                MY_PERMISSIONS_REQUESTS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUESTS) {
            // An empty result array means the request was interrupted; nothing is requested then
            // unless the activity is later restarted.
            if (grantResults.length > 0) {
                // Either location permission lets it proceed; a denial opens the app's settings
                // screen, where the permission can be granted (see onRestart).
                if (checkPermissions())
                    settingRequest();
                else
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
            }
        }
    }

    public void settingRequest() {
        // Asks for exactly one high-accuracy fix; the settings check below is built from this same
        // request, and startLocationUpdates reuses the field, so settingRequest must run before
        // it.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setNumUpdates(1);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new
                LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                startLocationUpdates();
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A resolvable failure shows the system dialog for changing location settings,
                // whose outcome comes back in onActivityResult under request code 1000; any other
                // failure leaves no fix requested.
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                        resolvableApiException.startResolutionForResult(QiblaDirectionActivity.this, 1000);
                    } catch (IntentSender.SendIntentException sendIntentException) {
                    }
                }
            }
        });
    }

    /**
     * Back from the app's settings screen with a permission now granted, the fix is asked for.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The userLoc null check keeps a restart after a fix has arrived from asking for another
        // one.
        if (userLoc == null && checkPermissions())
            settingRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Any RESULT_OK starts updates whatever the request code; the only result this activity
        // asks for is the settings resolution above.
        if (resultCode == Activity.RESULT_OK)
            startLocationUpdates();
    }

    private void startLocationUpdates() {
        // With a null Looper, callbacks arrive on the calling thread's looper, here the main
        // thread.
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // values[0] of the orientation sensor is the azimuth in degrees from magnetic north,
        // rounded here to whole degrees; degree and degree1 hold the same value.
        float degree = Math.round(event.values[0]);
        float degree1 = Math.round(event.values[0]);

        // bearingTo gives degrees east of true north in the range -180 to 180, normalised below to
        // 0..360; for example -70 becomes 290.
        float bearTo = userLoc.bearingTo(destinationLoc);

        // The text uses calculateBearing while the needle uses bearingTo; both work from the same
        // two points.
        mDirection.setText("The Qibla Direction " + Math.round(calculateBearing(userLoc.getLatitude(),
                userLoc.getLongitude(), destinationLoc.getLatitude(), destinationLoc.getLongitude())) + "° from North.");

        float direction = bearTo < 0 ? (360 + bearTo) : bearTo;

        // correct the heading by the magnetic declination at the user's location
        GeomagneticField geoField = new GeomagneticField(
                Double.valueOf(userLoc.getLatitude()).floatValue(),
                Double.valueOf(userLoc.getLongitude()).floatValue(),
                Double.valueOf(userLoc.getAltitude()).floatValue(),
                System.currentTimeMillis());
        // Adding declination turns the magnetic heading into a true one, so the needle angle is
        // relative to the device. Example: bearing 290, heading 100, declination 5 gives 290 -
        // 105 = 185.
        float degreeNeedle = direction - (degree1 + geoField.getDeclination());
        // Negative needle targets are shifted up one full turn. Example: bearing 10, heading 350,
        // declination 0 gives -340, which becomes 20.
        if (degreeNeedle < 0)
            degreeNeedle += 360;

        // create a rotation animation towards the Qibla
        RotateAnimation raNeedle = new RotateAnimation(
                currentDegreeNeedle,
                degreeNeedle,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        raNeedle.setDuration(210);

        // keep the final state after the animation ends
        raNeedle.setFillAfter(true);

        // Start the animation
        directionToKaba.startAnimation(raNeedle);
        // Saved so the next animation starts here; setFillAfter keeps the needle drawn at this
        // angle between readings.
        currentDegreeNeedle = degreeNeedle;

        // create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        ra.setDuration(210);

        // keep the final state after the animation ends
        ra.setFillAfter(true);

        // Start the animation
        compassImageView.startAnimation(ra);
        // The face turns opposite to the heading, so its north mark follows magnetic north; no
        // declination is applied to the face. The value is saved as the next start angle.
        currentDegree = -degree;

    }

    /**
     * Initial great-circle bearing from the first point to the second, in degrees clockwise from
     * north, returned in the range 0..360.
     */
    public double calculateBearing(double lat1, double lng1, double lat2, double lng2) {
        // The constant converts degrees to radians; only the longitude difference enters the
        // formula.
        double dLon = (lng2 * 0.017453292519943295D) - (lng1 * 0.017453292519943295D);
        double lat1Rad = (lat1 * 0.017453292519943295D);
        double lat2Rad = (lat2 * 0.017453292519943295D);

        // atan2 of the east component over the north component yields an angle between -π and π in
        // the correct quadrant.
        double v = Math.atan2(Math.sin(dLon) * Math.cos(lat2Rad),
                (Math.cos(lat1Rad) * Math.sin(lat2Rad))
                        - (Math.sin(lat1Rad) * Math.cos(lat2Rad) * Math.cos(dLon)));

        // Converts back to degrees, and negative results get 360 added. Example: from (0, 0) to
        // (0, -90), v is -π/2, which is -90 degrees and is returned as 270.
        double bearing = v * 57.29577951308232D;
        return bearing < 0 ? bearing + 360.0D : bearing;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the location callback and the sensor listener so neither calls into this
        // activity after it is destroyed.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        mSensorManager.unregisterListener(this);
    }
}
