/*
 * Declares the Retrofit GET endpoints under board/all: all categories with their media, and the
 * cards for one id in a template or a mobile form. Each card call appends its id as a filter[id]
 * query after the filter[id]=1 already written in the path, so the request carries both values.
 */
package com.garmemex.kindwoodapp.classified.http.api;

import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.AllClassifiedCategoriesWrapper;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.ClassifiedMobileCardsWrapper;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedTemplate.ClassifiedCardsWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ClassifiedApi {

    @GET("board/all?include=media&filter[MobileCardWithEnableMedia]=true")
    Call<AllClassifiedCategoriesWrapper> getAllClassifiedCategories();

    @GET("board/all?filter[CardWithEnableMedia]=true&filter[id]=1")
    Call<ClassifiedCardsWrapper> getClassifiedCardsByCategories(@Query("filter[id]") int id);

    @GET("board/all?filter[MobileCardWithEnableMedia]=true&filter[id]=1")
    Call<ClassifiedMobileCardsWrapper> getClassifiedMobileCardsByCategories(@Query("filter[id]") int id);

}
