/*
 * Receives the outcome of a directions request and reports it to the home Presenter given to the
 * constructor. A 2xx response passes the whole DistanceGoogleWrapper on. Any other status or
 * transport error becomes a message string for onDistanceAPIFailure.
 */
package com.garmemex.kindwoodapp.home.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.contracts.Presenter;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistanceCallback implements Callback<DistanceGoogleWrapper> {

    private Presenter presenter;

    public DistanceCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<DistanceGoogleWrapper> call, Response<DistanceGoogleWrapper> response) {
        // isSuccessful covers codes 200 to 299. The body is forwarded without unwrapping, unlike
        // in the notification and slider callbacks.
        if(response.isSuccessful()){
            presenter.onDistanceAPISuccess(response.body());
        }else {
            presenter.onDistanceAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<DistanceGoogleWrapper> call, Throwable t) {
        // Messages are read from string resources through ContextService's context at the moment
        // of failure. An SSL handshake error gets the device-time message, and only throwables
        // matching none of the three named types are logged.
        if(t instanceof ConnectException)
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        else if(t instanceof SocketTimeoutException)
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        else if (t instanceof SSLHandshakeException)
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        else {
            t.printStackTrace();
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
