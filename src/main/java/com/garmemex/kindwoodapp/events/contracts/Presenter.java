/*
 * Contract for the event-list presenter: fetch events from the server or the local store, and
 * receive the fetch result.
 */
package com.garmemex.kindwoodapp.events.contracts;

import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.EventsListWrapper;

public interface Presenter {
    void getEvents();
    void onGetEventsSuccess(EventsListWrapper eventsListWrapper);
    void onGetEventsFailure(String message);
    void getEventsFromLocal();
}
