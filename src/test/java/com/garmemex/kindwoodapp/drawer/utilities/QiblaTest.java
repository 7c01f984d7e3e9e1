/*
 * Checks the Qibla direction screen in Robolectric. A shadow orientation sensor and simulated
 * location fixes feed the screen, while PlayServices shadows the fused location and settings
 * services. The test reaches the screen from the signed-in front screen and feeds one fix and one
 * heading. It then checks the shown text and the final rotations of the two image animations. Next
 * it visits the utilities list and reopens the screen, first with fine location denied and then
 * with both permissions denied; in that last case the permission result and the restart are driven
 * by hand. direction repeats the fix-then-heading sequence for reopened screens, and finalAngle
 * reads where an animation ends.
 */
package com.garmemex.kindwoodapp.drawer.utilities;

import static com.garmemex.kindwoodapp.drawer.Views.row;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.utilities.qibladirection.view.QiblaDirectionActivity;
import com.garmemex.kindwoodapp.drawer.utilities.view.UtilitiesActivity;
import com.garmemex.kindwoodapp.location.PlayServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/**
 * The instrumentedPackages entries make Robolectric instrument the PlayServices packages, so the
 * two shadow classes listed here take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.Fused.class, PlayServices.Settings.class},
        instrumentedPackages = {PlayServices.FUSED, PlayServices.SETTINGS})
public class QiblaTest
{
    @Test
    public void needlePointsToTheKaaba()
    {
        Server.start();
        Context app = RuntimeEnvironment.getApplication();
        PlayServices.install();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor is added to the shadow SensorManager so the screen finds one to
        // listen to; events sent later reach its listeners.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        host.front().findViewById(R.id.utilities_RelativeLayout).performClick();
        // host.run returns the activity in front after the wait, and the assertions below use
        // that.
        Activity qibla = host.run(Duration.ofSeconds(1));
        assertEquals(QiblaDirectionActivity.class, qibla.getClass());

        // a fix in Kingwood, Texas, then the phone's top pointing at 100 degrees magnetic
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.9988);
        here.setLongitude(-95.2622);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        host.run(Duration.ofMillis(500));
        // values[0] of an orientation event is the azimuth in degrees, here 100.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{100f, 0f, 0f}).build());
        host.run(Duration.ofMillis(500));

        assertEquals("The Qibla Direction 45° from North.", ((TextView) qibla.findViewById(R.id.direction)).getText().toString());
        // the needle, turned with the phone's true heading (magnetic heading + declination), lies on the bearing to the Kaaba
        Location kaaba = new Location("");
        kaaba.setLatitude(21.422487);
        kaaba.setLongitude(39.826206);
        // The expected value uses the declination for the same place at altitude 0 and the current
        // time.
        float declination = new GeomagneticField(29.9988f, -95.2622f, 0f, System.currentTimeMillis()).getDeclination();
        float needle = finalAngle(qibla.findViewById(R.id.imageView).getAnimation());
        // Needle angle plus heading plus declination must equal the bearing, modulo 360. Adding
        // 360 before % keeps both sides non-negative, since bearingTo can return down to -180 and
        // Java's % keeps the sign.
        assertEquals((here.bearingTo(kaaba) + 360) % 360, (needle + 100f + declination + 360) % 360, 0.01);
        // the dial turns against the heading
        assertEquals(260f, finalAngle(qibla.findViewById(R.id.imageView2).getAnimation()), 0.01);

        // the utilities list (no drawer row opens it) lists Qibla and opens it; its Zakat row does nothing
        Activity utilities = host.start(new Intent(app, UtilitiesActivity.class));
        RecyclerView list = utilities.findViewById(R.id.utilities_RecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Qibla Direction", ((TextView) row(list, 0).findViewById(R.id.tv_Title)).getText().toString());
        row(list, 1).findViewById(R.id.utility_item_RelativeLayout).performClick();
        // After the Zakat row is clicked, the utilities list is still the activity in front.
        assertEquals(utilities, host.run(Duration.ofMillis(500)));
        row(list, 0).findViewById(R.id.utility_item_RelativeLayout).performClick();
        assertEquals(QiblaDirectionActivity.class, host.run(Duration.ofMillis(500)).getClass());

        // an approximate location alone is enough
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("The Qibla Direction 45° from North.", direction(host, host.start(new Intent(app, QiblaDirectionActivity.class)), sensors, orientation));
        // refused, the app's settings open; granted there, the needle turns on coming back
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Cleared so that index 0 below is the first entry recorded after this point.
        host.outside.clear();
        Activity refused = host.start(new Intent(app, QiblaDirectionActivity.class));
        // The test delivers the permission result itself, reusing the request code the screen last
        // asked with and denying both permissions.
        refused.onRequestPermissionsResult(shadowOf(refused).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        host.run(Duration.ofMillis(200));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.outside.get(0).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Drives the activity's restart callback, as returning from the settings screen would.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(refused);
        assertEquals("The Qibla Direction 45° from North.", direction(host, refused, sensors, orientation));
    }

    /** Gives the screen a fix in Kingwood and the phone's heading; returns the direction it shows. */
    private static String direction(AppHost host, Activity qibla, SensorManager sensors, Sensor orientation)
    {
        // The first wait lets the freshly started screen set itself up before the fix arrives.
        host.run(Duration.ofMillis(500));
        // Here the fix goes through PlayServices.fix rather than the LocationManager shadow used
        // in the first part of the test.
        PlayServices.fix(29.9988, -95.2622);
        host.run(Duration.ofMillis(500));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{100f, 0f, 0f}).build());
        host.run(Duration.ofMillis(500));
        return ((TextView) qibla.findViewById(R.id.direction)).getText().toString();
    }

    /** The rotation an animation ends at, in degrees from 0 to 360. */
    private static float finalAngle(Animation animation)
    {
        // An animation must be initialized before getTransformation; the sizes only move the
        // pivot, not the angle read below.
        animation.initialize(100, 100, 100, 100);
        Transformation t = new Transformation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        // The first call starts an animation that has not begun yet. The second samples it ten
        // seconds later, so the final state is read for any duration under ten seconds.
        animation.getTransformation(now + 10_000, t);
        animation.getTransformation(now + 20_000, t);
        float[] v = new float[9];
        t.getMatrix().getValues(v);
        // For a pure rotation by θ, MSCALE_X is cos θ and MSKEW_Y is sin θ, and atan2 gives
        // -180..180. For example, -100 becomes (-100 + 360) % 360 = 260.
        return (float) ((Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X])) + 360) % 360);
    }
}
