/*
 * Declares the two Retrofit GET endpoints for sehar/iftar requests, one for the current user's own
 * and one for all, each returning a wrapper call.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.http.api;

import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Interface class for request specific SeharOIftar
 */
public interface SeharoIftarDaysAPI {

    @GET("sehr-iftar-request/my")
    Call<SeharOIftarWrapper> requestMySeharOIftar();

    @GET("sehr-iftar-request")
    Call<SeharOIftarWrapper> requesAllSeharOIftar();

}
