/*
 * Retrofit declarations for this feature: a nearby search, setting the user's masjid by id or by
 * code, and fetching masjid detail. Each returns an unexecuted Call.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.api;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.changemasjidid.ChangeIslamicCenterWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ChangeICAPI {
    /**
     * Latitude, longitude and distance travel as form-encoded string fields in the POST body, not
     * in the URL.
     */
    @FormUrlEncoded
    @POST("masjid/get-by-coordinates")
    Call<GetMasjidsByCoordinatesEnt> getNearByMasjidsByCoordinates(@Field("latitude") String latitude,
                                                                   @Field("longitude") String longitude,
                                                                   @Field("distance") String distance);

    @PUT("user/set-masjid/id/{id}")
    Call<ChangeIslamicCenterWrapper> changeIslamicCenterById(@Path("id") int islamicCID);

    /**
     * The code fills the path segment, and Retrofit URL-encodes it by default.
     */
    @PUT("user/set-masjid/code/{code}")
    Call<ChangeIslamicCenterWrapper> changeIslamicCenterByCode(@Path("code") String code);

    /**
     * The request carries no masjid id or code.
     */
    @GET("masjid")
    Call<MasjidDetailWrapper> getMasjidDetail();
}
