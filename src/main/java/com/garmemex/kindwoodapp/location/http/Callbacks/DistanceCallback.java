/*
 * Retrofit callback for the route-distance request that forwards every outcome to the Presenter.
 * Successful HTTP responses go to onDistanceAPISuccess with the parsed body. Error bodies and
 * transport exceptions become a message string for onDistanceAPIFailure. Known exception types map
 * to specific localized messages, and anything else gets a generic one.
 */
package com.garmemex.kindwoodapp.location.http.Callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.garmemex.kindwoodapp.location.contracts.Presenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistanceCallback implements Callback<DistanceGoogleWrapper> {

    /**
     * Receives exactly one success or failure call per completed request; on Android, Retrofit
     * delivers these callbacks on the main thread by default.
     */
    private Presenter presenter;

    public DistanceCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<DistanceGoogleWrapper> call, Response<DistanceGoogleWrapper> response) {
        // isSuccessful is true only for 2xx status codes; other codes fall through to the
        // error-body branch.
        if (response.isSuccessful()) {
            presenter.onDistanceAPISuccess(response.body());
        } else {
            // Non-2xx responses carry their server message in the error body, which NetworkUtility
            // turns into the text passed on.
            presenter.onDistanceAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<DistanceGoogleWrapper> call, Throwable t) {
        // Each message is read from resources through the context held by ContextService rather
        // than through an Activity; a refused connection maps to the no-internet message.
        if (t instanceof ConnectException) {
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().
                    getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().
                    getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            // A failed TLS handshake maps to the device-time message.
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().
                    getString(R.string.err_device_time));
        } else {
            // Unrecognised throwables are printed for debugging and still reported with the
            // generic message, so the presenter always hears back.
            t.printStackTrace();
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().
                    getString(R.string.err_went_wrong));
        }
    }
}
