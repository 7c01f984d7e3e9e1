/*
 * Retrofit callback that turns the outcome of the collection request into exactly one presenter
 * call: a successful response passes the parsed body, and every other outcome passes an error
 * string to onGetLearnIslamDataFailure. For HTTP error statuses, NetworkUtility extracts the
 * message from the error body. For transport failures, the exception type picks a string resource,
 * which is read through the context held by the shared ContextService.
 */
package com.garmemex.kindwoodapp.quotes.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.LearnIslamWrapper;
import com.garmemex.kindwoodapp.quotes.presenter.LearnIslamPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class contains network call back for Learn Islam Collection
 */
public class GetLearnIslamCallBack implements Callback<LearnIslamWrapper> {

    private LearnIslamPresenter learnIslamPresenter;

    public GetLearnIslamCallBack(LearnIslamPresenter learnIslamPresenter) {
        this.learnIslamPresenter = learnIslamPresenter;
    }

    @Override
    public void onResponse(Call<LearnIslamWrapper> call, Response<LearnIslamWrapper> response) {
        if (response.isSuccessful()) {
            // Any 2xx status counts as success, so the body is passed on as is, even when it is
            // null.
            learnIslamPresenter.onGetLearnIslamDataSuccess(response.body());
        } else {
            learnIslamPresenter.onGetLearnIslamDataFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<LearnIslamWrapper> call, Throwable t) {
        if (t instanceof ConnectException) {
            // A refused or unreachable connection is reported as missing internet.
            learnIslamPresenter.onGetLearnIslamDataFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            //timeout
            learnIslamPresenter.onGetLearnIslamDataFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if(t instanceof SSLHandshakeException){
            // TLS handshake failures map to the device-time message; Context.getString returns the
            // same text as going through getResources().
            learnIslamPresenter.onGetLearnIslamDataFailure(ContextService.getInstance().getContext().getString(R.string.err_device_time));
        }
        else {
            // Any other throwable is logged and reported to the presenter with a generic message.
            t.printStackTrace();
            learnIslamPresenter.onGetLearnIslamDataFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
