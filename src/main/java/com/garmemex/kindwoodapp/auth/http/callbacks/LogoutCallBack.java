/*
 * Turns the result of a logout request into a call on the home presenter: onLogOutSuccess with the
 * body for a successful response, otherwise onLogOutFailure with a message. NetworkUtility parses
 * error bodies. Transport failures are mapped by exception type to localized text from the
 * application context held by ContextService, in the same order of checks as the other auth
 * callbacks.
 */
package com.garmemex.kindwoodapp.auth.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.LogOutWrapper;
import com.garmemex.kindwoodapp.home.presenter.HomePresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutCallBack implements Callback<LogOutWrapper> {

    private HomePresenter presenter;

    public LogoutCallBack(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<LogOutWrapper> call, Response<LogOutWrapper> response) {
        if (response.isSuccessful()){
            presenter.onLogOutSuccess(response.body());
        }else {
            presenter.onLogOutFailure(NetworkUtility.extractErrorBody(response.errorBody(), 1));
        }
    }

    @Override
    public void onFailure(Call<LogOutWrapper> call, Throwable throwable) {
        // The instanceof checks run in order, so a failure that matches none falls through to the
        // generic message after its stack trace is printed.
        if (throwable instanceof ConnectException){
            presenter.onLogOutFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        }else if (throwable instanceof SocketTimeoutException){
            presenter.onLogOutFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }else if ( throwable instanceof SSLHandshakeException){
            presenter.onLogOutFailure(ContextService.getInstance().getContext().getString(R.string.err_device_time));
        }else {
            throwable.printStackTrace();
            presenter.onLogOutFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
