package com.garmemex.kindwoodapp.events.contracts;

import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.EventsListWrapper;

/**
 * Local store for the events list, kept separate from the network layer.
 */
public interface Model {
    void insertEvents(EventsListWrapper eventsListWrapper);
    /**
     * Marks the stored copy of the given event as subscribed after a successful subscribe.
     */
    void updateSubscriberCount(int eventId);
    EventsListWrapper getEvents();
    void deleteEvents();
}
