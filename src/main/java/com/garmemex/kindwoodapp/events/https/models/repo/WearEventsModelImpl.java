/*
 * Calls through to the WearDBHelper singleton. insertEvents stores the wrapper's success list,
 * getEvents wraps the table read in a new EventsListWrapper, and deleteEvents clears the cached
 * events.
 */
package com.garmemex.kindwoodapp.events.https.models.repo;

import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.EventsListWrapper;
import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;

/**
 * The watch's cache of the events list, in WearDBHelper.
 */
public class WearEventsModelImpl {

    public void insertEvents(EventsListWrapper eventsListWrapper) {
        WearDBHelper.getInstance().insertEvents(eventsListWrapper.getSuccess());
    }

    public EventsListWrapper getEvents() {
        // A new wrapper is built on every call, so callers never share an instance.
        EventsListWrapper eventsListWrapper = new EventsListWrapper();
        eventsListWrapper.setSuccess(WearDBHelper.getInstance().getEvents(null, null, null));
        return eventsListWrapper;
    }

    public void deleteEvents() {
        WearDBHelper.getInstance().deleteEvents();
    }
}
