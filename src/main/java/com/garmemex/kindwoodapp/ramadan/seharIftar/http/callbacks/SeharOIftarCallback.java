/*
 * Routes the outcome of either sehar/iftar Retrofit request to the presenter. The constructor flag
 * picks which pair of presenter methods receives results: true goes to the "my" success and
 * failure methods, false to the "all" ones. A successful HTTP response passes the body's entry
 * list. An error response passes text that NetworkUtility extracts from the error body. A
 * transport failure is mapped by exception type to a string resource. Every path ends in exactly
 * one presenter call, and each of those presenter methods hides the progress bar.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.ramadan.seharIftar.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sehar o Iftar Callback class
 */
public class SeharOIftarCallback implements Callback<SeharOIftarWrapper> {

    private Presenter presenter;
    /**
     * Fixed at construction, so one callback instance serves only one of the two endpoints, and
     * the presenter creates a new one per request.
     */
    private boolean isForMySeharOIftar;

    // Constructor
    public SeharOIftarCallback(Presenter presenter, boolean isForMySeharOIftar) {
        this.presenter = presenter;
        this.isForMySeharOIftar = isForMySeharOIftar;
    }

    // On response callback
    @Override
    public void onResponse(Call<SeharOIftarWrapper> call, Response<SeharOIftarWrapper> response) {

        // isSuccessful covers HTTP 2xx codes; any other code, such as a 4xx, goes to the failure
        // method with the server's error text instead of the list.
        if (this.isForMySeharOIftar) {
            if (response.isSuccessful()) {
                presenter.onMySehroIftarAPISuccess(response.body().getSuccess());
            } else {
                presenter.onMYSeharOIftarAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            }
        } else {
            if (response.isSuccessful()) {
                presenter.onAllSehroIftarAPISuccess(response.body().getSuccess());
            } else {
                presenter.onAllSeharOIftarAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            }
        }
    }

    // on Failure callback
    @Override
    public void onFailure(Call<SeharOIftarWrapper> call, Throwable t) {

        // Failures here mean no HTTP response arrived. The exception type picks the message: a
        // refused connection gets the no-internet text, a timeout gets the generic error, and a
        // TLS handshake failure gets the device-time text.
        if (this.isForMySeharOIftar) {
            if (t instanceof ConnectException) {
                presenter.onMYSeharOIftarAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            } else if (t instanceof SocketTimeoutException) {
                presenter.onMYSeharOIftarAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            } else if (t instanceof SSLHandshakeException) {
                presenter.onMYSeharOIftarAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
            } else {
                // Other throwables on the "my" request also report the generic error, so the
                // view still hides its progress bar.
                t.printStackTrace();
                presenter.onMYSeharOIftarAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        } else {
            // Same mapping as the branch above, delivered to the "all" failure method instead.
            if (t instanceof ConnectException) {
                presenter.onAllSeharOIftarAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            } else if (t instanceof SocketTimeoutException) {
                presenter.onAllSeharOIftarAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            } else if (t instanceof SSLHandshakeException) {
                presenter.onAllSeharOIftarAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
            } else {
                // The stack trace is printed only for unrecognised throwables; the three known
                // types are reported without one.
                t.printStackTrace();
                presenter.onAllSeharOIftarAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        }
    }
}
