/*
 * Retrofit endpoint that fetches amaal items; the path puts category before month.
 */
package com.garmemex.kindwoodapp.monthsamaal.http.api;

import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MonthsAmaalApi {

    @GET("islamic-month/{cat}/{month}")
    Call<MonthsAmaalWrapper> getAmaals(@Path("cat") int cat, @Path("month") int month);
}
