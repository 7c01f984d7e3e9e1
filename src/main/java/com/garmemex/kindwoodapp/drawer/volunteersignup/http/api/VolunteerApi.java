/*
 * Retrofit endpoints for the volunteer feature. One posts a signup request as form fields, and the
 * other fetches the enabled volunteer services. Each method returns a Call that sends nothing
 * until it is executed or enqueued.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.http.api;

import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerRequest.VolunteerRequestWrapper;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.VolunteerServicesEnt;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VolunteerApi {

    @FormUrlEncoded
    @POST("volunteer-request")
    Call<VolunteerRequestWrapper> requestVolunteer(@Field("name") String name
            , @Field("email") String email
            , @Field("phone") String phone
            , @Field("street") String street
            , @Field("city") String city
            , @Field("state") String state
            , @Field("zip") String zip
            , @Field("country") String country
            , @Field("volunteer_service_id") String volunteerServiceId
    );


    /**
     * The path is relative and resolves against the Retrofit instance's base URL.
     */
    @GET("volunteer-service/enabled")
    Call<VolunteerServicesEnt>getVolunteerServices();


}
