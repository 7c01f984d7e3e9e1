/*
 * Contract for the event-detail presenter: it sends a subscribe request for an event id, receives
 * the success or failure result, and supplies masjid details.
 */
package com.garmemex.kindwoodapp.events.contracts;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventsubscribe.EventSubscribeEnt;

public interface DetailPresenter {
    void requestEvent(int eventId);
    void onSubscribeEventSuccess(EventSubscribeEnt eventSubscribeEnt);
    void onSubscribeEvenFailure(String message);
    MasjidDao getMasjidDetail();
}
