/*
 * Retrofit endpoint: a GET on the relative path v2/promo, parsed into a PromotionsWrapper.
 */
package com.garmemex.kindwoodapp.promotions.https.api;

import com.garmemex.kindwoodapp.promotions.https.models.wrappers.PromotionsWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PromotionsAPI {

    @GET("v2/promo")
    Call<PromotionsWrapper> getPromotions();

}
