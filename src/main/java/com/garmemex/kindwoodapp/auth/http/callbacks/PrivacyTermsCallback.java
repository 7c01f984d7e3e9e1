/*
 * Delivers the result of a privacy-policy or terms request to the auth presenter. Both endpoints
 * return a PrivacyTermsWrapper and both end in onPrivacyTermsSuccess, so the presenter, not this
 * callback, must know which document was requested. A non-successful response passes its parsed
 * error body to onPrivacyTermsFailure. Transport failures are mapped by exception type to
 * localized messages.
 */
package com.garmemex.kindwoodapp.auth.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.contracts.Presenter;
import com.garmemex.kindwoodapp.auth.http.model.privacyterms.PrivacyTermsWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyTermsCallback implements Callback<PrivacyTermsWrapper> {

    /**
     * global variables
     */
    private Presenter presenter;

    public PrivacyTermsCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<PrivacyTermsWrapper> call, Response<PrivacyTermsWrapper> response) {
        // Any 2xx response counts as success, and its body is passed on as is.
        if (response.isSuccessful()){
            presenter.onPrivacyTermsSuccess(response.body());
        }else {
            presenter.onPrivacyTermsFailure(NetworkUtility.extractErrorBody(response.errorBody(),0));
        }
    }

    @Override
    public void onFailure(Call<PrivacyTermsWrapper> call, Throwable throwable) {
        // The no-internet, timeout and device-time messages come from string resources through the
        // context held by ContextService, so that service must be initialized before a failure
        // arrives.
        if (throwable instanceof ConnectException){
            presenter.onPrivacyTermsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));

        }else if (throwable instanceof SocketTimeoutException){
            presenter.onPrivacyTermsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));

        }else if ( throwable instanceof SSLHandshakeException){
            presenter.onPrivacyTermsFailure(ContextService.getInstance().getContext().getString(R.string.err_device_time));
        }else {
            throwable.printStackTrace();
            presenter.onPrivacyTermsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));

        }
    }
}
