/*
 * Turns the result of the Retrofit events-list request into calls on the Presenter. A 2xx response
 * hands the parsed body to onGetEventsSuccess. Any other status passes the text that
 * NetworkUtility pulls from the error body to onGetEventsFailure. A transport failure is mapped by
 * exception type to a localized string, which needs ContextService to already hold a context.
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

public class WearEventsCallBack implements Callback<EventsListWrapper> {
    Presenter presenter;

    public WearEventsCallBack(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<EventsListWrapper> call, Response<EventsListWrapper> response) {
        // isSuccessful is true only for codes 200 to 299, so a 404 or 500 goes to the error-body
        // branch rather than to onFailure.
        if (response.isSuccessful()) {
            presenter.onGetEventsSuccess(response.body());
        } else {
            presenter.onGetEventsFailure(NetworkUtility.extractErrorBody(response.errorBody(),0));
        }
    }

    @Override
    public void onFailure(Call<EventsListWrapper> call, Throwable t) {
        // The three exception types don't inherit from one another, so the order of the checks
        // doesn't change which message is chosen.
        if (t instanceof ConnectException){
            presenter.onGetEventsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        }else if(t instanceof SocketTimeoutException){
            presenter.onGetEventsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }else if (t instanceof SSLHandshakeException){
            presenter.onGetEventsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else{
            // A stack trace is printed only for failures that match none of the known types; these
            // still show the generic message.
            t.printStackTrace();
            presenter.onGetEventsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
