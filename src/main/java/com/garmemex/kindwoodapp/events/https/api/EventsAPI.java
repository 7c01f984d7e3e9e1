/*
 * Retrofit endpoint definitions for events: a GET that returns the event list and a form-encoded
 * POST that sends a subscribe request for one event. Paths are relative to the base URL of the
 * Retrofit instance the presenters create this interface from.
 */
package com.garmemex.kindwoodapp.events.https.api;

import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.EventsListWrapper;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventsubscribe.EventSubscribeEnt;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface EventsAPI {
    @GET("event")
    Call<EventsListWrapper> getEvents();
    @FormUrlEncoded
    @POST("event-sub/subscribe")
    Call<EventSubscribeEnt> requestEvent(@Field("event_id") Integer eventId);
}
