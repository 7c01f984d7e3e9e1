/*
 * Retrofit calls back here once per feedback request. Each outcome ends in exactly one presenter
 * call: success with the parsed body, or failure with a message. That message comes from the error
 * body or from string resources, reached through ContextService because the callback holds no
 * context.
 */
package com.garmemex.kindwoodapp.drawer.settings.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.settings.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.settings.http.model.FeedbackWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the feedback response into presenter calls.
 */
public class FeedbackCallBack implements Callback<FeedbackWrapper> {
    private Presenter presenter;

    public FeedbackCallBack(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<FeedbackWrapper> call, Response<FeedbackWrapper> response) {
        // Any 2xx status counts as success, and the body goes on as Retrofit parsed it.
        if (response.isSuccessful()) {
            presenter.onFeedbackSuccess(response.body());
        } else {
            // Other statuses go to NetworkUtility with code 0, while the TV login callback passes
            // 3 for its own error shape.
            presenter.onFeedbackFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<FeedbackWrapper> call, Throwable t) {
        // An unreachable server maps to the no-internet text, and a failed TLS handshake maps to
        // the device-time text.
        if (t instanceof ConnectException) {
            presenter.onFeedbackFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SSLHandshakeException) {
            presenter.onFeedbackFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            // Any other failure is printed and reported with the generic text.
            t.printStackTrace();
            presenter.onFeedbackFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
