/*
 * Delivers the slider image list from a slides request to the home Presenter and turns every
 * failure into a message. A 2xx body is unwrapped with getSuccess() before onSliderImagesSuccess
 * is called. Error statuses and transport errors both end in onSliderImagesFailure.
 */
package com.garmemex.kindwoodapp.home.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.contracts.Presenter;
import com.garmemex.kindwoodapp.home.http.model.wrappers.SliderImagesWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SliderImagesCallback implements Callback<SliderImagesWrapper> {

    private Presenter presenter;

    public SliderImagesCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SliderImagesWrapper> call, Response<SliderImagesWrapper> response) {
        if(response.isSuccessful()){
            presenter.onSliderImagesSuccess(response.body().getSuccess());
        }else {
            // 401: the user's session has expired
            if (response.code() == 401)
                presenter.logoutExpiredUser(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            // Reached for every non-2xx code, including 401. An expired session therefore triggers
            // logoutExpiredUser first and then this failure call, with the error body extracted a
            // second time.
            presenter.onSliderImagesFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    /**
     * Maps an SSL handshake error to the device-time string resource, while connection errors get
     * the no-internet one.
     */
    @Override
    public void onFailure(Call<SliderImagesWrapper> call, Throwable t) {
        // Timeouts share the generic message. Any throwable not matched here is logged and
        // also reaches the presenter with the generic message.
        if(t instanceof ConnectException)
            presenter.onSliderImagesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        else if(t instanceof SocketTimeoutException)
            presenter.onSliderImagesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        else if (t instanceof SSLHandshakeException)
            presenter.onSliderImagesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        else {
            // Only throwables outside the three handled types are logged.
            t.printStackTrace();
            presenter.onSliderImagesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
