/*
 * Routes the result of a notifications page request to the home Presenter. A 2xx response is
 * unwrapped to its success part and passed to onNotificationsSuccess. A non-2xx response has its
 * error body extracted by NetworkUtility and passed to onNotificationsFailure, which also receives
 * the resource messages chosen in onFailure.
 */
package com.garmemex.kindwoodapp.home.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.contracts.Presenter;
import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.NotificationsWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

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
        // Unlike the slider callback, a 401 here gets no special handling and goes to
        // onNotificationsFailure like any other error status.
        if(response.isSuccessful()){
            presenter.onNotificationsSuccess(response.body().getSuccess());
        }else {
            presenter.onNotificationsFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<NotificationsWrapper> call, Throwable t) {
        // Connection errors get the no-internet message. Any other throwable gets the generic
        // message; those other than timeouts are also logged.
        if(t instanceof ConnectException)
            presenter.onNotificationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        else if(t instanceof SocketTimeoutException)
            presenter.onNotificationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            else {
                // An SSL handshake error also lands in this branch, so it is logged and shown with
                // the generic message rather than the device-time one.
                t.printStackTrace();
                presenter.onNotificationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
    }
}
