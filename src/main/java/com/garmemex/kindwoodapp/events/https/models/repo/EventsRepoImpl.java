/*
 * Repository that persists event lists through the DBHelper singleton. Writes store only the
 * wrapper's Success list, and reads build a fresh wrapper around whatever DBHelper returns, so no
 * other wrapper field survives a round trip. The class keeps no state of its own, and each call
 * reaches the database directly.
 */
package com.garmemex.kindwoodapp.events.https.models.repo;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.EventsListWrapper;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class EventsRepoImpl implements BaseRepo<EventsListWrapper> {
    @Override
    public void add(EventsListWrapper eventsListWrapper) {
        // Only getSuccess() is written; EventsPresenter calls deleteAll before this so the store
        // mirrors the latest server list.
        DBHelper.getInstance().insertEvents(eventsListWrapper.getSuccess());
    }

    @Override
    public void update(EventsListWrapper eventsListWrapper) {
        // Unused: a subscribe changes one event, through updateSubscriberCount.
    }

    public void updateSubscriberCount(int eventId) {
        DBHelper.getInstance().updateSubscriberCount(eventId);
    }

    @Override
    public void deleteQuery(String[] columns, String selection, String[] selectionArgs) {

    }

    @Override
    public List<EventsListWrapper> query(String[] columns, String selection, String[] selectionArgs) {
        // Always returns exactly one wrapper, even when no events are stored, which
        // EventsModelImpl.getEvents relies on when it reads index 0.
        List<EventsListWrapper> eventsList = new ArrayList<>();
        EventsListWrapper eventsListWrapper = new EventsListWrapper();
        eventsListWrapper.setSuccess(DBHelper.getInstance().getEvents(columns, selection, selectionArgs));
        eventsList.add(eventsListWrapper);
        return eventsList;
    }

    @Override
    public EventsListWrapper queryWithoutList(String[] columns, String selection, String[] selectionArgs) {
        return null;
    }

    @Override
    public List<EventsListWrapper> queryAll() {
        return null;
    }

    @Override
    public void deleteAll() {
        DBHelper.getInstance().deleteEvents();
    }
}
