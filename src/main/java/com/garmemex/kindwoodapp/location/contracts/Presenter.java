/*
 * Contract for the location presenter: starts a route-distance request between two "lat,lng"
 * strings and receives its success or failure.
 */
package com.garmemex.kindwoodapp.location.contracts;

import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;

public interface Presenter {

    void getDistanceThroughApi(String userLatLng,String masjidLatLng);
    void onDistanceAPISuccess(DistanceGoogleWrapper distanceGoogleWrapper);
    void onDistanceAPIFailure(String errorMessage);
}
