/*
 * Retrofit delivers the TV login result here. Every branch forwards to the presenter exactly once,
 * so the presenter alone decides what the user sees. Texts for transport errors come from string
 * resources reached through ContextService, because the callback is built with only a presenter.
 */
package com.garmemex.kindwoodapp.drawer.settings.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.settings.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.settings.http.model.LoginTVWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the device-auth-by-secret response into presenter calls. A refused code comes back as
 * {"error": {"secret_token": ["..."]}}, which extractErrorBody reads with error code 3.
 */
public class LoginTVCallBack implements Callback<LoginTVWrapper> {
    private Presenter presenter;

    public LoginTVCallBack(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<LoginTVWrapper> call, Response<LoginTVWrapper> response) {
        if (response.isSuccessful()) {
            // Success means a 2xx status; the parsed body goes to the presenter as it is.
            presenter.onLoginTVSuccess(response.body());
        } else {
            presenter.onLoginTVFailure(NetworkUtility.extractErrorBody(response.errorBody(), 3));
        }
    }

    @Override
    public void onFailure(Call<LoginTVWrapper> call, Throwable t) {
        // ConnectException means the server could not be reached and gets the no-internet text; a
        // TLS handshake failure gets the device-time text.
        if (t instanceof ConnectException) {
            presenter.onLoginTVFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SSLHandshakeException) {
            presenter.onLoginTVFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            // Anything else is printed to the log and reported with the generic error text.
            t.printStackTrace();
            presenter.onLoginTVFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
