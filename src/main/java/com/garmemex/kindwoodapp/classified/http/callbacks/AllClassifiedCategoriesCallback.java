/*
 * Turns the result of the all-categories request into presenter calls. A successful HTTP status
 * passes the parsed body to the success method, while an error status or a transport failure
 * becomes a single failure call with a message. Error bodies are read through NetworkUtility.
 * Failure messages are resource strings looked up through the application context that
 * ContextService holds.
 */
package com.garmemex.kindwoodapp.classified.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.classified.contracts.Presenter;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.AllClassifiedCategoriesWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllClassifiedCategoriesCallback implements Callback<AllClassifiedCategoriesWrapper> {

    /**
     * Receives one success or one failure call for each completed request.
     */
    private Presenter presenter;

    public AllClassifiedCategoriesCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<AllClassifiedCategoriesWrapper> call, Response<AllClassifiedCategoriesWrapper> response) {
        // Any 2xx status counts as success. Other statuses, such as 404 or 500, have their error
        // body turned into the failure message.
        if (response.isSuccessful()) {
            presenter.onAllClassifiedCategoriesSuccess(response.body());
        } else {
            //handle error
            presenter.onAllClassifiedCategoriesFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<AllClassifiedCategoriesWrapper> call, Throwable throwable) {
        // Connect, timeout and TLS handshake failures get their own message; any other error is
        // printed and reported as a general failure.
        if (throwable instanceof ConnectException) {
            presenter.onAllClassifiedCategoriesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (throwable instanceof SocketTimeoutException) {
            // A timeout shares the general error text but, unlike the final branch, prints no
            // stack trace.
            presenter.onAllClassifiedCategoriesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (throwable instanceof SSLHandshakeException) {
            // None of the three checked exception types is a subclass of another, so the order of
            // these checks does not change which message is chosen.
            presenter.onAllClassifiedCategoriesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            throwable.printStackTrace();
            presenter.onAllClassifiedCategoriesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
