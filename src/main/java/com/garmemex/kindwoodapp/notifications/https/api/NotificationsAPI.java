/*
 * Retrofit endpoint that fetches one page of client notifications with a GET request, sending the
 * page number as the page query parameter.
 */
package com.garmemex.kindwoodapp.notifications.https.api;

import com.garmemex.kindwoodapp.notifications.https.wrappers.NotificationsWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationsAPI {


    @GET("notification/client")
    Call<NotificationsWrapper> requestNotifications(@Query("page") int page);
}
