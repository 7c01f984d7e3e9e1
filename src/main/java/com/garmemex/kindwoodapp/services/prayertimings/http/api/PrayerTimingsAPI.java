/*
 * Retrofit endpoints for prayer timings; each method returns a Call that callers enqueue or
 * execute to get the Gson-mapped wrapper.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.api;

import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsWrapper;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PrayerTimingsAPI {

    /**
     * The month argument fills the {month} path segment as given, so 5 requests prayer/month/5.
     */
    @GET("prayer/month/{month}")
    Call<PrayerTimingsWrapper> requestPrayerTimingsMonth(@Path("month") String month);

    @GET("jumma-v2")
    Call<FridayPrayerTimingsWrapper> requestPrayerTimingsFriday();

}
