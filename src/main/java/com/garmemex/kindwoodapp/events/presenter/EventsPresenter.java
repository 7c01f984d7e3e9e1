/*
 * Drives the event-list screen from two sources, the local event store and the server.
 * getEventsFromLocal shows cached events at once, or the progress bar when there are none.
 * getEvents starts the server request, and EventsCallBack hands its result to onGetEventsSuccess
 * or onGetEventsFailure. A successful fetch replaces the whole cache and the list shown, and both
 * result handlers hide the progress bar.
 */
package com.garmemex.kindwoodapp.events.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.events.contracts.Presenter;
import com.garmemex.kindwoodapp.events.contracts.View;
import com.garmemex.kindwoodapp.events.https.api.EventsAPI;
import com.garmemex.kindwoodapp.events.https.callbacks.EventsCallBack;
import com.garmemex.kindwoodapp.events.https.models.repo.EventsModelImpl;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.EventsListWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class EventsPresenter implements Presenter {
    private View eventsView;
    private EventsAPI eventsAPI;
    private EventsModelImpl eventsModelImpl;

    public EventsPresenter(View eventsView) {
        this.eventsView = eventsView;
        eventsAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken())
                .getRetrofit().create(EventsAPI.class);
        eventsModelImpl = new EventsModelImpl();
    }


    public void getEvents() {
        // When offline, only a message is shown; no request is queued, so neither result handler
        // will run.
        if (UIUtility.isNetworkAvailable()) {
            eventsAPI.getEvents().enqueue(new EventsCallBack(this));
            eventsView.hideNoData();
        } else {
            eventsView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void getEventsFromLocal() {
        EventsListWrapper eventsListWrapper = eventsModelImpl.getEvents();
        // The checks run in order: the wrapper, then its list, then the size. For example, a
        // stored list of 0 events shows the progress bar instead of an empty list.
        if (eventsListWrapper != null && eventsListWrapper.getSuccess() != null && eventsListWrapper.getSuccess().size() > 0) {
            eventsView.setAdapter(eventsListWrapper.getSuccess());
        } else {
            eventsView.showProgressBar();
        }
    }

    public void onGetEventsSuccess(EventsListWrapper success) {
        // Delete comes before insert so the cache holds only this response's events; swapping the
        // order would wipe the list just saved.
        eventsModelImpl.deleteEvents();
        eventsModelImpl.insertEvents(success);
        eventsView.setAdapter(success.getSuccess());
        eventsView.hideProgressBar();
    }

    public void onGetEventsFailure(String message) {
        eventsView.showMessage(message);
        eventsView.hideProgressBar();
    }
}
