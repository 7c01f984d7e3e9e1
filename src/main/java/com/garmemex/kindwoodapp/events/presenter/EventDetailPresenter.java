/*
 * Drives the event-detail screen: it sends the subscribe request, shows progress while it runs,
 * and on the result updates the view and the locally stored event. EventSubscrieCallBack calls
 * back into onSubscribeEventSuccess or onSubscribeEvenFailure, and each hides the progress bar
 * that requestEvent showed. The event id is kept in a field between the request and its callback
 * because the success handler needs it to update the stored event. Masjid details come from a
 * separate model and are only read.
 */
package com.garmemex.kindwoodapp.events.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.events.contracts.DetailPresenter;
import com.garmemex.kindwoodapp.events.contracts.DetailView;
import com.garmemex.kindwoodapp.events.https.api.EventsAPI;
import com.garmemex.kindwoodapp.events.https.callbacks.EventSubscrieCallBack;
import com.garmemex.kindwoodapp.events.https.models.repo.EventsModelImpl;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventsubscribe.EventSubscribeEnt;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class EventDetailPresenter implements DetailPresenter {
    private DetailView eventDetailView;
    private EventsAPI eventsAPI;
    private EventsModelImpl eventsModelImpl;
    private Model masjidModel;
    /**
     * Set by requestEvent and read by onSubscribeEventSuccess; if two requests are sent before
     * either returns, it holds the later id.
     */
    private int eventId;

    public EventDetailPresenter(DetailView eventsDetailView) {
        this.eventDetailView = eventsDetailView;
        eventsAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken())
                .getRetrofit().create(EventsAPI.class);
        eventsModelImpl = new EventsModelImpl();
        masjidModel = new MasjidModelImpl();
    }

    @Override
    public void requestEvent(int eventId) {
        this.eventId = eventId;
        // When offline, no request is made and no progress bar is shown, so nothing later has to
        // hide it.
        if (UIUtility.isNetworkAvailable()) {
            eventsAPI.requestEvent(eventId).enqueue(new EventSubscrieCallBack(this));
            eventDetailView.showProgressBar();
        } else {
            eventDetailView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void onSubscribeEventSuccess(EventSubscribeEnt eventSubscribeEnt) {
        eventDetailView.changeButtonStatus();
        eventDetailView.showDialog();
        // Updates the cached event by the stored id, so the list that getEventsFromLocal reads
        // reflects the subscription.
        eventsModelImpl.updateSubscriberCount(eventId);
        eventDetailView.hideProgressBar();
    }

    @Override
    public void onSubscribeEvenFailure(String message) {
        eventDetailView.showMessage(message);
        eventDetailView.hideProgressBar();
    }

    @Override
    public MasjidDao getMasjidDetail() {
        return masjidModel.getMasjidInfo();
    }
}
