/*
 * Retrofit endpoints for the services feature, resolved against the base URL of the Retrofit
 * instance that creates this interface. One GET returns the enabled services, and one form-encoded
 * POST sends a service request with each parameter as the named form field.
 */
package com.garmemex.kindwoodapp.masjidservices.http.api;

import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Form.ContactFormWrapper;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.MasjidServicesEnt;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MasjidServicesAPI {
    @GET("services/enabled")
    Call<MasjidServicesEnt> getMasjidServices();

    /**
     * Retrofit leaves out a field whose argument is null, so a null service_id or email is absent
     * from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("service-request")
    Call<ContactFormWrapper> requestMasjidService(@Field("service_id") Integer service_id, @Field("name") String name,
                                                  @Field("phone") String phone, @Field("email") String email,
                                                  @Field("message") String message);
}
