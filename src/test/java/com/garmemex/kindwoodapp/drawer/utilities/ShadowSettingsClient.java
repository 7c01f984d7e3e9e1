package com.garmemex.kindwoodapp.drawer.utilities;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's location settings check, for tests: Google Play services are not on the host; location is on. */
@Implements(SettingsClient.class)
public class ShadowSettingsClient
{
    @Implementation
    protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request)
    {
        return Tasks.forResult(null);
    }
}
