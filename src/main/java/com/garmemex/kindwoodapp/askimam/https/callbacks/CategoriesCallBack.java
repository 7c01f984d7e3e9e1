/*
 * Forwards the result of the category-list request to a Presenter. A 2xx response passes its
 * AskImamCategoriesEnt body to onGetCategoriesSuccess. Anything else reaches
 * onGetCategoriesFailure with a message. HTTP errors take their text from the response's error
 * body. Transport failures are mapped by exception type to string resources, read through the
 * ContextService context.
 */
package com.garmemex.kindwoodapp.askimam.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.contracts.Presenter;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.AskImamCategoriesEnt;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesCallBack implements Callback<AskImamCategoriesEnt> {
    
    /**
     * Package-private and set only by the constructor; it receives every outcome of the request
     * this callback is enqueued with.
     */
    Presenter askImamPresenter;

    public CategoriesCallBack(Presenter askImamPresenter) {
        this.askImamPresenter = askImamPresenter;
    }

    @Override
    public void onResponse(Call<AskImamCategoriesEnt> call, Response<AskImamCategoriesEnt> response) {

        // For example, a 200 response goes to the success callback, and a 500 response goes to the
        // failure callback with the extracted error body text.
        if (response.isSuccessful()) {

            askImamPresenter.onGetCategoriesSuccess(response.body());
        } else {

            String error = NetworkUtility.extractErrorBody(response.errorBody(), 0);
            askImamPresenter.onGetCategoriesFailure(error);
        }
    }

    @Override
    public void onFailure(Call<AskImamCategoriesEnt> call, Throwable t) {

        // A refused connection maps to err_internet_not_found, and a TLS handshake failure maps to
        // err_device_time. A timeout or any unknown error maps to err_went_wrong.
        if (t instanceof ConnectException) {

            String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found);
            askImamPresenter.onGetCategoriesFailure(error);
        } else if (t instanceof SocketTimeoutException) {

            String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
            askImamPresenter.onGetCategoriesFailure(error);
        } else if (t instanceof SSLHandshakeException) {

            String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time);
            askImamPresenter.onGetCategoriesFailure(error);
        } else {

            // Retrofit also calls onFailure when a response body cannot be converted, and that
            // case lands here with the generic message.
            t.printStackTrace();
            String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
            askImamPresenter.onGetCategoriesFailure(error);
        }
    }
}
