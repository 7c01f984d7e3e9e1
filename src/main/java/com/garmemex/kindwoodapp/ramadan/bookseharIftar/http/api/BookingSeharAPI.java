/*
 * Retrofit declaration of one form-encoded POST to the relative path sehr-iftar-request, sending
 * five fields and decoding the reply into SeharRequestWrapper.
 */
package com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.api;

import com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.model.wrappers.SeharRequestWrapper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BookingSeharAPI {

    /**
     * The fields travel as an application/x-www-form-urlencoded body; Retrofit omits any field
     * whose argument is null, such as a blank message.
     */
    @FormUrlEncoded
    @POST("sehr-iftar-request")
     Call<SeharRequestWrapper> bookSeharIftar(@Field("sehr_or_iftar") String seharOrIftar,
                                                           @Field("from_time") String fromTime,
                                                           @Field("to_time") String toTime,
                                                           @Field("date")   String date_sehar,
                                                           @Field("message") String message);
}
