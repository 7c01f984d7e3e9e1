/*
 * Connects the events screen to two sources: the remote events API and the local
 * WearEventsModelImpl store. getEventsFromLocal shows cached events first. getEvents starts an
 * asynchronous request, and its WearEventsCallBack later calls onGetEventsSuccess or
 * onGetEventsFailure on this object. A successful fetch rewrites the local cache before updating
 * the view, so the next local read shows the latest list. The view reference is kept for the
 * presenter's lifetime and is used from those callbacks.
 */
package com.garmemex.kindwoodapp.events.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.WearICAClient;
import com.garmemex.kindwoodapp.events.contracts.Presenter;
import com.garmemex.kindwoodapp.events.contracts.View;
import com.garmemex.kindwoodapp.events.https.api.EventsAPI;
import com.garmemex.kindwoodapp.events.https.callbacks.WearEventsCallBack;
import com.garmemex.kindwoodapp.events.https.models.repo.WearEventsModelImpl;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.EventsListWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.WearTokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import retrofit2.Call;

public class WearEventsPresenter implements Presenter {
    private EventsAPI eventsAPI;
    private View eventsView;
    private WearEventsModelImpl eventsModelImpl;

    public WearEventsPresenter(View masjidView) {
        this.eventsView = masjidView;
        // The auth token is read from local storage once, here, and handed to WearICAClient when
        // the API interface is created.
        eventsAPI = WearICAClient.getInstance(new WearTokenModelImpl().getAuthenticationToken()).getRetrofit().create(EventsAPI.class);
        eventsModelImpl = new WearEventsModelImpl();
    }

    @Override
    public void getEvents() {
        // With no network no request is made, and only the message is shown; the progress bar is
        // left as it was.
        if (UIUtility.isNetworkAvailable()) {
            Call<EventsListWrapper> call = eventsAPI.getEvents();
            call.enqueue(new WearEventsCallBack(this));
            // The no-data view is hidden as soon as the request is queued, before any result; the
            // failure path makes it visible again.
            eventsView.hideNoData();
        } else
            eventsView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
    }

    @Override
    public void getEventsFromLocal() {
        EventsListWrapper eventsListWrapper = eventsModelImpl.getEvents();
        // Cached rows are shown only when there is at least one. A null wrapper, a null list or
        // zero items shows the progress bar instead, to wait for the network result.
        if (eventsListWrapper != null && eventsListWrapper.getSuccess() != null && eventsListWrapper.getSuccess().size() > 0)
            eventsView.setAdapter(eventsListWrapper.getSuccess());
        else
            eventsView.showProgressBar();
    }

    @Override
    public void onGetEventsSuccess(EventsListWrapper eventsListWrapper) {
        // Old rows are deleted before the new response is inserted, so the cache is replaced
        // rather than merged with earlier results.
        eventsModelImpl.deleteEvents();
        eventsModelImpl.insertEvents(eventsListWrapper);
        eventsView.setAdapter(eventsListWrapper.getSuccess());
        eventsView.hideProgressBar();
    }

    @Override
    public void onGetEventsFailure(String errorMessage) {
        // The no-data layout is made visible without resetting the adapter.
        eventsView.showMessage(errorMessage);
        eventsView.showNoData();
        eventsView.hideProgressBar();
    }
}
