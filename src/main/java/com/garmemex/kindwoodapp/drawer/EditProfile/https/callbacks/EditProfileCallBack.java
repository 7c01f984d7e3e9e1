/*
 * Relays the outcome of the profile-update request to UpdateProfilePresenter. A 2xx response hands
 * over the parsed UpdateProfileWrapper, and the presenter then stores its returned fields. A
 * non-2xx status or a thrown network exception is reduced to one message string for
 * onEditProfileFailure, which shows it and hides the progress bar.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateprofile.UpdateProfileWrapper;
import com.garmemex.kindwoodapp.drawer.EditProfile.presenter.UpdateProfilePresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileCallBack implements Callback<UpdateProfileWrapper> {
    /**
     * Package-private reference set by the constructor; the callback never replaces it.
     */
    UpdateProfilePresenter updateProfilePresenter;
    public EditProfileCallBack(UpdateProfilePresenter updateProfilePresenter) {
        this.updateProfilePresenter = updateProfilePresenter;
    }

    @Override
    public void onResponse(Call<UpdateProfileWrapper> call, Response<UpdateProfileWrapper> response) {
        // Only a 2xx status counts as success. A 422, for example, sends the server's extracted
        // error text to the failure path instead.
        if (response.isSuccessful()) {
            updateProfilePresenter.onEditProfileSuccess(response.body());
        } else {
            updateProfilePresenter.onEditProfileFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<UpdateProfileWrapper> call, Throwable t) {
        // Each known network exception maps to its own resource string. The check order has no
        // effect because none of the three types extends another.
        if (t instanceof ConnectException) {
            updateProfilePresenter.onEditProfileFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            updateProfilePresenter.onEditProfileFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            updateProfilePresenter.onEditProfileFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            // Logged, then reported as a general failure so the progress bar shown before
            // the request is hidden.
            t.printStackTrace();
            updateProfilePresenter.onEditProfileFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
