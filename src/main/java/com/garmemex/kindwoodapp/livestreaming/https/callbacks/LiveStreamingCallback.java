/*
 * Turns the outcome of the live-stream request into exactly one call to one of the presenter's two
 * result methods. A response with a 2xx code passes the body's success list on; any other HTTP
 * status passes text pulled from the error body. Transport failures are mapped to localized
 * messages by exception type, read through the app-wide context service.
 */
package com.garmemex.kindwoodapp.livestreaming.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.livestreaming.contracts.Presenter;
import com.garmemex.kindwoodapp.livestreaming.https.model.wrappers.LiveStreamingWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveStreamingCallback implements Callback<LiveStreamingWrapper> {

    //presenter object
    private Presenter presenter;

    //constructor method
    public LiveStreamingCallback(Presenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<LiveStreamingWrapper> call, Response<LiveStreamingWrapper> response) {
        // isSuccessful is true for codes 200 through 299; for example a 404 takes the else branch.
        if(response.isSuccessful()){
            presenter.onLiveStreamingAPISuccess(response.body().getSuccess());
        }else {
            // errorBody holds the raw server reply for the failing status; the 0 is passed to the
            // extractor as given.
            presenter.onLiveStreamingAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<LiveStreamingWrapper> call, Throwable t) {
        // Checks run in order and stop at the first match: a refused connection maps to the
        // no-internet text, a timeout to the generic error, and a TLS handshake failure to the
        // device-time text.
        if (t instanceof ConnectException) {
            presenter.onLiveStreamingAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            presenter.onLiveStreamingAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            presenter.onLiveStreamingAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            // Any other failure is printed and reported with the generic message.
            t.printStackTrace();
            presenter.onLiveStreamingAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
