/*
 * Reports the outcome of the profile image upload to the edit-profile Presenter. A successful
 * response carries the UpdateImageWrapper on to onImageUploadSuccess. Every other outcome, whether
 * an error status or an exception, reaches onImageUploadFailure as text. There the presenter
 * restores the stored image and clears its isCallRunning flag.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateimage.UpdateImageWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImageCallBack implements Callback<UpdateImageWrapper> {
    /**
     * Held as the Presenter contract rather than a concrete class; EditProfilePresenter supplies
     * itself.
     */
    private Presenter editProfilePresenter;

    public UploadImageCallBack(Presenter editProfilePresenter) {
        this.editProfilePresenter = editProfilePresenter;
    }

    @Override
    public void onResponse(Call<UpdateImageWrapper> call, Response<UpdateImageWrapper> response) {
        if (response.isSuccessful()) {
            editProfilePresenter.onImageUploadSuccess(response.body());
        } else {
            // Any non-2xx upload status carries the server's error message as extracted by
            // NetworkUtility.
            editProfilePresenter.onImageUploadFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<UpdateImageWrapper> call, Throwable t) {
        // Messages are looked up through the ContextService context when the failure arrives, so
        // they follow the device's current locale resources.
        if (t instanceof ConnectException) {
            editProfilePresenter.onImageUploadFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            editProfilePresenter.onImageUploadFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            editProfilePresenter.onImageUploadFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            // Other failures are logged and reported as a generic error so the presenter can
            // reset its state.
            t.printStackTrace();
            editProfilePresenter.onImageUploadFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
