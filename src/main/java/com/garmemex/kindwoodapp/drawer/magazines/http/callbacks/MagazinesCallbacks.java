/*
 * Turns the Retrofit result of the magazine request into presenter calls. A successful HTTP status
 * passes the parsed body to onMagazineSuccess, and any other status or transport failure ends in
 * onMagazineFailure with a message string. Failure text comes from app string resources through
 * the shared ContextService context, so that service must hold a context before a failure arrives.
 */
package com.garmemex.kindwoodapp.drawer.magazines.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.magazines.contracts.MagazinesPresenter;
import com.garmemex.kindwoodapp.drawer.magazines.http.wrappers.MagazineWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MagazinesCallbacks implements Callback<MagazineWrapper> {

    private MagazinesPresenter magazinesPresenter;

    public MagazinesCallbacks(MagazinesPresenter magazinesPresenter) {
        this.magazinesPresenter = magazinesPresenter;
    }

    @Override
    public void onResponse(Call<MagazineWrapper> call, Response<MagazineWrapper> response) {
        // isSuccessful covers status codes 200 through 299, and a 204 reply carries no body, so
        // the presenter can receive null here.
        if (response.isSuccessful()) {
            magazinesPresenter.onMagazineSuccess(response.body());
        } else {
            // A 404 or 500, for example, lands here, and NetworkUtility reduces its error body to
            // the message string the presenter shows.
            magazinesPresenter.onMagazineFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<MagazineWrapper> call, Throwable t) {
        // Connection, timeout and SSL handshake failures get specific messages; any other
        // throwable is printed and reported to the presenter with a generic message.
        if (t instanceof ConnectException)
            magazinesPresenter.onMagazineFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        else if (t instanceof SocketTimeoutException)
            magazinesPresenter.onMagazineFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        else if (t instanceof SSLHandshakeException)
            magazinesPresenter.onMagazineFailure(ContextService.getInstance().getContext().getString(R.string.err_device_time));
        else {
            t.printStackTrace();
            magazinesPresenter.onMagazineFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
