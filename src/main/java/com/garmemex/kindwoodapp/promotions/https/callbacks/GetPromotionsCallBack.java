/*
 * Turns the outcome of a Retrofit promotions request into one presenter call. A 2xx response
 * forwards its parsed body to onGetPromotionsSuccess. An error status or a transport failure
 * becomes a message for onGetPromotionsFailure. Transport messages come from string resources read
 * through the app-wide ContextService.
 */
package com.garmemex.kindwoodapp.promotions.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.PromotionsWrapper;
import com.garmemex.kindwoodapp.promotions.presenter.PromotionsPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPromotionsCallBack implements Callback<PromotionsWrapper> {

    PromotionsPresenter promotionsPresenter;

    public GetPromotionsCallBack(PromotionsPresenter promotionsPresenter) {
        this.promotionsPresenter = promotionsPresenter;
    }

    @Override
    public void onResponse(Call<PromotionsWrapper> call, Response<PromotionsWrapper> response) {
        // isSuccessful covers HTTP 200–299, and the body is passed on as Retrofit parsed it.
        if (response.isSuccessful()) {
            promotionsPresenter.onGetPromotionsSuccess(response.body());

        } else {
            // Any other status carries its message in the error body, which NetworkUtility turns
            // into the text handed to the presenter.
            promotionsPresenter.onGetPromotionsFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<PromotionsWrapper> call, Throwable t) {
        // A refused or unreachable connection maps to the no-internet message, a timeout to the
        // generic one, and a TLS handshake failure to the device-time message.
        if (t instanceof ConnectException) {
            promotionsPresenter.onGetPromotionsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            promotionsPresenter.onGetPromotionsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            promotionsPresenter.onGetPromotionsFailure(ContextService.getInstance().getContext().getString(R.string.err_device_time));
        } else {
            // Any other failure is logged and reported as a generic error.
            t.printStackTrace();
            promotionsPresenter.onGetPromotionsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
