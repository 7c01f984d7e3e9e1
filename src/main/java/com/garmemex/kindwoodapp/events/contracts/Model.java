package com.garmemex.kindwoodapp.events.contracts;

import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.EventsListWrapper;

/**
 * Local store for the events list, kept separate from the network layer.
 */
public interface Model {
    void insertEvents(EventsListWrapper eventsListWrapper);
    /**
     * Applies the stored subscriber count change after a successful subscribe.
     */
    void updateSubscriberCount();
    EventsListWrapper getEvents();
    void deleteEvents();
}
