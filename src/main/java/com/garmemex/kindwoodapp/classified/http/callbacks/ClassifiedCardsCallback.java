/*
 * Turns the result of the mobile cards request into presenter calls. A 2xx response passes its
 * parsed body to onClassifiedCardsSuccess. An error status or a transport failure becomes a single
 * onClassifiedCardsFailure call with a message. That message is either extracted from the error
 * body or taken from the app's resource strings through the context held by ContextService.
 */
package com.garmemex.kindwoodapp.classified.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.classified.contracts.Presenter;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.ClassifiedMobileCardsWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassifiedCardsCallback implements Callback<ClassifiedMobileCardsWrapper> {

    /**
     * Receives one success or one failure call for each completed request.
     */
    private Presenter presenter;

    public ClassifiedCardsCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ClassifiedMobileCardsWrapper> call, Response<ClassifiedMobileCardsWrapper> response) {
        // Only 2xx statuses reach the success method; for any other status the error body is
        // handed to NetworkUtility to build the failure message.
        if (response.isSuccessful()) {
            presenter.onClassifiedCardsSuccess(response.body());
        } else {
            presenter.onClassifiedCardsFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<ClassifiedMobileCardsWrapper> call, Throwable throwable) {
        // The three known network errors get their own message; any other throwable is printed
        // and reported as a general failure.
        if (throwable instanceof ConnectException) {
            presenter.onClassifiedCardsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (throwable instanceof SocketTimeoutException) {
            // A timeout shows the same general text as the final branch but prints no stack trace.
            presenter.onClassifiedCardsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (throwable instanceof SSLHandshakeException) {
            presenter.onClassifiedCardsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            throwable.printStackTrace();
            presenter.onClassifiedCardsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
