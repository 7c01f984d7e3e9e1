/*
 * Delivers the result of a forgot-password request to the auth presenter. The presenter gets
 * onResetPasswordSuccess with the response body when the server accepts the email, and
 * onResetPasswordFailure with a readable message otherwise. NetworkUtility.extractErrorBody parses
 * error bodies. Network failures are translated by exception type into the same localized messages
 * the other auth callbacks use.
 */
package com.garmemex.kindwoodapp.auth.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.contracts.Presenter;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.forgotpassword.ResetPasswordWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordCallBack implements Callback<ResetPasswordWrapper> {

    private Presenter presenter;

    public ResetPasswordCallBack(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ResetPasswordWrapper> call, Response<ResetPasswordWrapper> response) {
        if (response.isSuccessful()){
            presenter.onResetPasswordSuccess(response.body());
        }else {
            // Only the message extracted from the error body reaches the presenter; the status
            // code is not passed on.
            presenter.onResetPasswordFailure(NetworkUtility.extractErrorBody(response.errorBody(),2));
        }
    }

    @Override
    public void onFailure(Call<ResetPasswordWrapper> call, Throwable throwable) {
        if (throwable instanceof ConnectException){
            presenter.onResetPasswordFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        }else if (throwable instanceof SocketTimeoutException){
            presenter.onResetPasswordFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }else if ( throwable instanceof SSLHandshakeException){
            presenter.onResetPasswordFailure(ContextService.getInstance().getContext().getString(R.string.err_device_time));
        }else {
            // An unrecognized failure is logged with its stack trace before the generic message is
            // reported.
            throwable.printStackTrace();
            presenter.onResetPasswordFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
