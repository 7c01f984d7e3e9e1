/*
 * Delivers the result of deleting an attachment to the edit-profile Presenter. 2xx bodies go to
 * onDeleteAttachmentSuccess. Non-2xx statuses and network exceptions become a message string for
 * onDeleteAttachmentFailure. Both presenter paths re-enable the profile image and hide its
 * spinner, so every outcome ends with the image usable again.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.DeleteAttachement.DeleteSuccess;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAttachmentCallback implements Callback<DeleteSuccess> {
    /**
     * Typed as the Presenter contract, so any implementation can receive the result;
     * EditProfilePresenter passes itself.
     */
    private Presenter presenter;

    public DeleteAttachmentCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<DeleteSuccess> call, Response<DeleteSuccess> response) {
        if (response.isSuccessful()) {
            presenter.onDeleteAttachmentSuccess(response.body());
        } else {
            // The message comes from NetworkUtility parsing the error body; the null body of a
            // failed response is not used.
            presenter.onDeleteAttachmentFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<DeleteSuccess> call, Throwable t) {
        // A refused connection maps to the no-internet text, a handshake failure to the
        // device-time text, and a timeout to the generic text.
        if (t instanceof ConnectException) {
            presenter.onDeleteAttachmentFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            presenter.onDeleteAttachmentFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            presenter.onDeleteAttachmentFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            // Other throwables get the generic string so the image is released and its spinner hidden.
            t.printStackTrace();
            presenter.onDeleteAttachmentFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
