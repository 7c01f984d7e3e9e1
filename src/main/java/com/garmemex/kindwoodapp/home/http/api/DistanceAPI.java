/*
 * Retrofit description of the Google Maps directions endpoint, with its host and base address kept
 * as constants.
 */
package com.garmemex.kindwoodapp.home.http.api;

import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DistanceAPI {

    /**
     * BASE_URL is built from this host. Because the endpoint path starts with a slash, Retrofit
     * resolves it from the host root regardless of any base path.
     */
    String GOOGLE_DISTANCE_API = "maps.googleapis.com";

    /**
     * ------------------BASE URL
     */

    String BASE_URL = "https://"+GOOGLE_DISTANCE_API;

    /**
    * ------------------APIS
    * */

    @GET("/maps/api/directions/json")
    Call<DistanceGoogleWrapper> getDirectionalRoute(
            @Query("units") String unitsMetric,
            @Query("origin") String coordinates,
            @Query("destination") String myCoordinates, @Query("key") String apiKey);
}
