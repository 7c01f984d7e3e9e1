package com.garmemex.kindwoodapp.ramadantimetable.http.api;

import com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers.RamadanScheduleWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The RamadanScheduleAPI class sends request and gets response from the ramadan URL.
 */
public interface RamadanScheduleAPI {

    /**
     * A relative path, resolved against the base URL of the Retrofit instance that creates this
     * API.
     */
    @GET("ramadan/year")
    Call<RamadanScheduleWrapper> requestRamadanSchedule();
}
