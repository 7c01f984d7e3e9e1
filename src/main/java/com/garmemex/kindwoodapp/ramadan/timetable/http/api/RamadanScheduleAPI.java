/*
 * Retrofit interface with one GET call to the relative path ramadan/year; the body is parsed into
 * a RamadanScheduleWrapper.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.http.api;

import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RamadanScheduleAPI {
    @GET("ramadan/year")
    Call<RamadanScheduleWrapper> requestRamadanSchedule();
}
