/*
 * Turns the outcome of a booking call into exactly one presenter callback. HTTP successes forward
 * the parsed success object, HTTP errors forward text extracted from the error body, and transport
 * failures are mapped by exception type to localized string resources.
 */
package com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.model.wrappers.SeharRequestWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeharRequestCallback implements Callback<SeharRequestWrapper> {

    /**
     * Receives exactly one callback per request, whether the request succeeds or fails.
     */
    private Presenter presenter;

    public SeharRequestCallback(Presenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SeharRequestWrapper> call, Response<SeharRequestWrapper> response) {

        // isSuccessful covers 2xx codes; the body's success field may be null and is passed on as
        // null, which the presenter treats as no dialog.
        if (response.isSuccessful()) {

            presenter.onRequestSeharAPISuccess(response.body().getSuccess());
        }

        else {
            // Non-2xx replies, for example a 422, carry their message in the error body, which
            // NetworkUtility turns into the text shown to the user.
            presenter.onRequestSeharAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<SeharRequestWrapper> call, Throwable throwable) {


        // A refused connection maps to the no-internet message, an SSL handshake failure to the
        // device-time message, and both timeouts and any unlisted error to the generic message.
        if(throwable instanceof ConnectException) {
            presenter.onRequestSeharAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        }
        else if ( throwable instanceof SocketTimeoutException){
            presenter.onRequestSeharAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
        else if (throwable instanceof SSLHandshakeException){
            presenter.onRequestSeharAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        }

        else{
            // Other failures are logged and reported to the presenter as a generic error.
            throwable.printStackTrace();
            presenter.onRequestSeharAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }


    }
}
