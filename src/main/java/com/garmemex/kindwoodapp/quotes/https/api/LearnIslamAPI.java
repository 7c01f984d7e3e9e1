/*
 * Retrofit interface with a single GET request for a random collection, whose response body is
 * parsed into LearnIslamWrapper.
 */
package com.garmemex.kindwoodapp.quotes.https.api;

import com.garmemex.kindwoodapp.quotes.https.model.wrappers.LearnIslamWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LearnIslamAPI {

    @GET("islamic-collection/random")
    Call<LearnIslamWrapper> getLearnIslamCollection();
}
