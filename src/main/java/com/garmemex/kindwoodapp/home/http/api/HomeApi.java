/*
 * Retrofit declarations for calls to the app's own backend: paged notifications, slider images,
 * gallery albums, newsletter signup, feedback, directions and a TV login. Paths have no leading
 * slash, so Retrofit appends them to the base URL's path. Each method returns a Call that the
 * caller enqueues with a callback.
 */
package com.garmemex.kindwoodapp.home.http.api;

import com.garmemex.kindwoodapp.auth.http.model.getnewsletter.NewsletterGetWrapper;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.GalleryWrapper;
import com.garmemex.kindwoodapp.drawer.newsletter.model.wrappers.NewsletterWrapper;
import com.garmemex.kindwoodapp.drawer.settings.http.model.FeedbackWrapper;
import com.garmemex.kindwoodapp.drawer.settings.http.model.LoginTVWrapper;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.garmemex.kindwoodapp.home.http.model.wrappers.SliderImagesWrapper;
import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.NotificationsWrapper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {

    @GET("notification/client")
    Call<NotificationsWrapper> requestNotifications(@Query("page") int pageNumber);

    @GET("v2/slides")
    Call<SliderImagesWrapper> requestSliderImages();


    /**
     * The include=media query is fixed in the path, and Retrofit appends the enable value after
     * it, for example albums?include=media&enable=1.
     */
    @GET("albums?include=media")
    Call<GalleryWrapper> getGalleryData(@Query("enable") int enabled);

    /**
     * Retrofit requires FormUrlEncoded on any method with Field parameters. Here name and email go
     * in the POST body, while the GET variant below sends them as query parameters.
     */
    @FormUrlEncoded
    @POST("newsletter")
    Call<NewsletterWrapper> subscribeNewsletter(@Field("name") String name, @Field("email") String email);

    @GET("newsletter")
    Call<NewsletterGetWrapper> subscribeNewsletterArray(@Query("name") String name, @Query("email") String email);

    @FormUrlEncoded
    @POST("feedback")
    Call<FeedbackWrapper> sendFeedback(@Field("feedback") String feedback);

    /**
     * Uses the same units, origin and destination queries as DistanceAPI but goes to the backend
     * and sends no key parameter.
     */
    @GET("fetch-direction")
    Call<DistanceGoogleWrapper> getDirectionalRoute(
            @Query("units") String unitsMetric,
            @Query("origin") String coordinates,
            @Query("destination") String myCoordinates);
    @FormUrlEncoded
    @POST("device-auth-by-secret")
    Call<LoginTVWrapper> loginTV(@Field("secret_token") String s);
}
