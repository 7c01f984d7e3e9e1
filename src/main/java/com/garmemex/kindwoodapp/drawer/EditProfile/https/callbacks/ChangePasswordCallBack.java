/*
 * Turns the change-password HTTP outcome into a presenter call. A 2xx response passes its parsed
 * body on. Any other status passes the message NetworkUtility extracts from the error body.
 * Transport failures pass a localized string chosen by exception type. Strings are read through
 * the context held by the ContextService singleton.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.changepassword.ChangePasswordWrapper;
import com.garmemex.kindwoodapp.drawer.EditProfile.presenter.ChangePasswordPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes the change-password result to the presenter. Every branch ends in a presenter
 * callback, so the progress bar is hidden.
 */
public class ChangePasswordCallBack implements Callback<ChangePasswordWrapper> {
    /**
     * Presenter that receives the result; the constructor sets it once.
     */
    ChangePasswordPresenter changePasswordPresenter;

    public ChangePasswordCallBack(ChangePasswordPresenter changePasswordPresenter) {
        this.changePasswordPresenter = changePasswordPresenter;
    }

    @Override
    public void onResponse(Call<ChangePasswordWrapper> call, Response<ChangePasswordWrapper> response) {
        // isSuccessful is true only for 2xx codes. A 401 or a 500 goes to the else branch with the
        // server's error text.
        if (response.isSuccessful()) {
            changePasswordPresenter.onChangePasswordSuccess(response.body());
        } else {
            changePasswordPresenter.onChangePasswordFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<ChangePasswordWrapper> call, Throwable t) {
        // The three exception types are unrelated classes, so the order of these checks does not
        // change which message is picked. A timeout reuses the generic message.
        if (t instanceof ConnectException) {
            changePasswordPresenter.onChangePasswordFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            changePasswordPresenter.onChangePasswordFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            changePasswordPresenter.onChangePasswordFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            // Any other failure, for example a body that fails to parse, falls back to a
            // generic message so the progress bar is hidden.
            t.printStackTrace();
            changePasswordPresenter.onChangePasswordFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
