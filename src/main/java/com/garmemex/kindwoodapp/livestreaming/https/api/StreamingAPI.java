/*
 * Retrofit endpoint: a GET on the relative path live-stream, resolved against the client's base
 * URL, returning the wrapped list.
 */
package com.garmemex.kindwoodapp.livestreaming.https.api;

import com.garmemex.kindwoodapp.livestreaming.https.model.wrappers.LiveStreamingWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface StreamingAPI {
    @GET("live-stream")
    Call<LiveStreamingWrapper> getLiveStreamingData();
}
