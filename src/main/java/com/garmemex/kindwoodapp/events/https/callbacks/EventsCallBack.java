/*
 * Retrofit callback for the event-list request that reports to the Presenter interface, so any
 * list presenter can receive it. A 2xx response passes its parsed body to onGetEventsSuccess. A
 * non-2xx response or a transport failure ends in onGetEventsFailure with a message. Every path
 * makes exactly one of these calls.
 */
package com.garmemex.kindwoodapp.events.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.events.contracts.Presenter;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.EventsListWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsCallBack implements Callback<EventsListWrapper> {
    Presenter presenter;
    public EventsCallBack(Presenter presenter)
    {
        this.presenter=presenter;
    }
    public void onResponse(Call<EventsListWrapper> call, Response<EventsListWrapper> response) {
        if (response.isSuccessful()) {
             presenter.onGetEventsSuccess(response.body());
        } else{
            // A non-2xx code, such as 404, lands here with the text NetworkUtility extracts from
            // the error body.
            presenter.onGetEventsFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));

        }
    }

    /**
     * ConnectException maps to err_internet_not_found and SSLHandshakeException to
     * err_device_time. A SocketTimeoutException gives err_went_wrong like the fallback, but only
     * the fallback prints the stack trace.
     */
    public void onFailure(Call<EventsListWrapper> call, Throwable throwable) {
        if(throwable instanceof ConnectException) {
             presenter.onGetEventsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        }
        else if(throwable instanceof SocketTimeoutException) {
             presenter.onGetEventsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
        else if(throwable instanceof SSLHandshakeException){
            presenter.onGetEventsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        }
        else{
            throwable.printStackTrace();
            presenter.onGetEventsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
