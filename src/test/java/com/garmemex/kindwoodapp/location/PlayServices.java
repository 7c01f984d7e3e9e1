package com.garmemex.kindwoodapp.location;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's Google Play services, which Robolectric lacks, for the location and map screens: the fused
 * location provider and the location settings check answer from the device's LocationManager (fed through
 * ShadowLocationManager, as the real provider is fed by the device), and the map fragment hands its callback a
 * map that draws nothing but records every call the app makes on it. Test classes use
 * {@code @Config(shadows = {PlayServices.Fused.class, PlayServices.Settings.class, PlayServices.MapFragment.class},
 * instrumentedPackages = {PlayServices.FUSED, PlayServices.SETTINGS, PlayServices.MAP})}.
 */
public final class PlayServices
{
    /**
     * These are names, not classes, because instrumentedPackages takes strings. Robolectric
     * applies shadows only to instrumented classes.
     */
    public static final String FUSED = "com.google.android.gms.location.FusedLocationProviderClient";
    public static final String SETTINGS = "com.google.android.gms.location.SettingsClient";
    public static final String MAP = "com.google.android.gms.maps.SupportMapFragment";

    /** Calls the app made on the map, in order: {method name, arguments...}. */
    public static final List<Object[]> drawn = Collections.synchronizedList(new ArrayList<>());

    private PlayServices()
    {
    }

    /**
     * The device as the app meets it with Play services installed: the location permissions granted and location
     * switched on. Call before the app starts.
     */
    public static void install()
    {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both switches are needed: Settings checks isLocationEnabled, and Fused listens on the
        // GPS provider.
        shadowOf(locationManager()).setLocationEnabled(true);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A GPS fix, delivered to whoever listens on the device (the fused provider among them). */
    public static void fix(double latitude, double longitude)
    {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        // Time is set to now, as a real fix carries.
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(location);
    }

    /** The recorded map calls of one method. */
    public static List<Object[]> drawn(String method)
    {
        List<Object[]> calls = new ArrayList<>();
        // A synchronizedList must be locked by hand while it is iterated. The result is a copy,
        // safe to read outside the lock.
        synchronized (drawn)
        {
            for (Object[] call : drawn)
            {
                if (call[0].equals(method))
                {
                    calls.add(call);
                }
            }
        }
        return calls;
    }

    /** The map has loaded its tiles: runs the app's loaded callback, as the map does. */
    public static void mapLoaded() throws android.os.RemoteException
    {
        // The latest registered callback is the one the map would call. This throws if none was
        // set.
        List<Object[]> calls = drawn("setOnMapLoadedCallback");
        ((com.google.android.gms.maps.internal.zzal) calls.get(calls.size() - 1)[1]).onMapLoaded();
    }

    private static LocationManager locationManager()
    {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A Play services interface whose calls are recorded; what they return is recorded the same way. */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type)
    {
        // Each call is recorded, then answered with a harmless default. Interfaces get another
        // recorder, so chained calls also record instead of hitting null; other types get null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Slot 0 holds the method name and the arguments follow. args is null for a method
            // with no parameters.
            Object[] call = new Object[(args == null ? 0 : args.length) + 1];
            call[0] = method.getName();
            if (args != null)
            {
                System.arraycopy(args, 0, call, 1, args.length);
            }
            drawn.add(call);
            Class<?> result = method.getReturnType();
            if (result == boolean.class)
            {
                return true;
            }
            if (result == int.class || result == float.class || result == long.class || result == double.class)
            {
                return 0;
            }
            return result.isInterface() ? recorder(result) : null;
        });
    }

    /** The fused location provider, fed from the device's GPS. */
    @Implements(FusedLocationProviderClient.class)
    public static class Fused
    {
        /**
         * One listener per callback, so removeLocationUpdates can find what to unregister.
         */
        private static final Map<LocationCallback, LocationListener> listening = new HashMap<>();

        @Implementation
        protected Task<Location> getLastLocation()
        {
            // The result is null until a fix has arrived.
            return Tasks.forResult(locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper)
        {
            // Asking again with the same callback replaces its listener rather than doubling
            // deliveries.
            removeLocationUpdates(callback);
            // An array so the listener can count down. With numUpdates 1, the first fix removes
            // the listener.
            int[] left = {request.getNumUpdates()};
            LocationListener listener = new LocationListener()
            {
                @Override
                public void onLocationChanged(Location location)
                {
                    // Removing before delivery lets a callback that asks again inside
                    // onLocationResult keep its new listener.
                    if (--left[0] <= 0)
                    {
                        removeLocationUpdates(callback);
                    }
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras)
                {
                }
            };
            listening.put(callback, listener);
            // The fastest interval is the minimum time and the minimum distance is 0. A null
            // looper falls back to the main one.
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getFastestInterval(), 0, listener,
                    looper != null ? looper : Looper.getMainLooper());
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback)
        {
            LocationListener listener = listening.remove(callback);
            if (listener != null)
            {
                locationManager().removeUpdates(listener);
            }
            return Tasks.forResult(null);
        }
    }

    /** The location settings check: satisfied while location is on. */
    @Implements(SettingsClient.class)
    public static class Settings
    {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request)
        {
            // With location off, the check fails with SETTINGS_CHANGE_UNAVAILABLE, as an
            // ApiException.
            return locationManager().isLocationEnabled() ? Tasks.forResult(new LocationSettingsResponse())
                    : Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }
    }

    /** The map fragment: its map is ready at once and records what the app draws on it. */
    @Implements(SupportMapFragment.class)
    public static class MapFragment
    {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback)
        {
            // Set on every getMapAsync, before the map is posted, so both are in place when
            // onMapReady runs.
            BitmapDescriptorFactory.zza(recorder(com.google.android.gms.internal.maps.zze.class));
            CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate.class));
            // Posted, not called, so onMapReady runs after getMapAsync returns, once the main
            // looper is run.
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(recorder(IGoogleMapDelegate.class))));
        }
    }
}
