/*
 * Retrofit callback for the subscribe request that turns each outcome into exactly one call on the
 * event-detail presenter. A 2xx response goes to onSubscribeEventSuccess, and anything else goes
 * to onSubscribeEvenFailure with a message. Server errors carry text taken from the error body,
 * and transport failures map to string resources. Since every path ends in one of these two calls,
 * the presenter can hide its progress bar in both.
 */
package com.garmemex.kindwoodapp.events.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventsubscribe.EventSubscribeEnt;
import com.garmemex.kindwoodapp.events.presenter.EventDetailPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventSubscrieCallBack implements Callback<EventSubscribeEnt> {

    /**
     * Holds the concrete EventDetailPresenter rather than the DetailPresenter interface, so only
     * that class can receive these results.
     */
    EventDetailPresenter eventDetailPresenter;
    public EventSubscrieCallBack (EventDetailPresenter eventDetailPresenter)
    {
        this.eventDetailPresenter =eventDetailPresenter;
    }
    @Override
    public void onResponse(Call<EventSubscribeEnt> call, Response<EventSubscribeEnt> response) {
        // isSuccessful is true for HTTP codes 200 to 299; any other code, such as 400 or 500,
        // takes the error-body branch.
        if (response.isSuccessful()) {
            eventDetailPresenter.onSubscribeEventSuccess(response.body());
        } else {
            eventDetailPresenter.onSubscribeEvenFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<EventSubscribeEnt> call, Throwable throwable) {
        // None of these three exception types extends another, so the order of the checks does not
        // change which branch runs; any other Throwable falls to the last branch.
        if (throwable instanceof ConnectException) {
            eventDetailPresenter.onSubscribeEvenFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (throwable instanceof SocketTimeoutException) {
            eventDetailPresenter.onSubscribeEvenFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if(throwable instanceof SSLHandshakeException){
            eventDetailPresenter.onSubscribeEvenFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            throwable.printStackTrace();
            eventDetailPresenter.onSubscribeEvenFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
