/*
 * Model-layer facade the presenters use to store, read, clear and update cached events; each call
 * forwards to EventsRepoImpl, which keeps no fields and works through the DBHelper singleton.
 */
package com.garmemex.kindwoodapp.events.https.models.repo;

import com.garmemex.kindwoodapp.events.contracts.Model;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.EventsListWrapper;

public class EventsModelImpl implements Model {
    private EventsRepoImpl eventsRepoImpl;

    public EventsModelImpl() {
        eventsRepoImpl = new EventsRepoImpl();
    }

    @Override
    public void insertEvents(EventsListWrapper eventsListWrapper) {
        eventsRepoImpl.add(eventsListWrapper);
    }

    @Override
    public EventsListWrapper getEvents() {
        // query always returns a one-element list, so get(0) cannot fail here; the event list
        // inside the wrapper comes from DBHelper and is checked for null or empty by the caller.
        return eventsRepoImpl.query(null, null, null).get(0);
    }

    @Override
    public void deleteEvents() {
        eventsRepoImpl.deleteAll();

    }

    @Override
    public void updateSubscriberCount(int eventId) {
        eventsRepoImpl.updateSubscriberCount(eventId);
    }
}
