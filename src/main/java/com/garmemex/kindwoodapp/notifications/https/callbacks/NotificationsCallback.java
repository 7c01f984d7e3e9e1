/*
 * Turns the Retrofit result of a notifications request into a presenter call. A successful HTTP
 * response hands the inner success payload to onNotificationsSuccess. Every other outcome reaches
 * onNotificationsFailure with a message. For transport failures, the exception type picks a string
 * resource, read through the shared context service.
 */
package com.garmemex.kindwoodapp.notifications.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.notifications.contracts.Presenter;
import com.garmemex.kindwoodapp.notifications.https.wrappers.NotificationsWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsCallback implements Callback<NotificationsWrapper> {

    private Presenter presenter;

    public NotificationsCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<NotificationsWrapper> call, Response<NotificationsWrapper> response) {
        if (response.isSuccessful()) {
            // Successful here means a 2xx status; only the success object inside the parsed body
            // is passed on, and the presenter shows and stores it.
            presenter.onNotificationsSuccess(response.body().getSuccess());
        } else {
            // Non-2xx responses carry the server's message in the error body, which the network
            // utility extracts into text.
            presenter.onNotificationsFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<NotificationsWrapper> call, Throwable t) {
        // Connection failures get the err_internet_not_found string; timeouts and unknown errors
        // share err_went_wrong, and only the unknown branch prints its stack trace.
        if (t instanceof ConnectException) {
            presenter.onNotificationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            presenter.onNotificationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            // A TLS handshake failure is reported with the err_device_time string.
            presenter.onNotificationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            t.printStackTrace();
            presenter.onNotificationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
