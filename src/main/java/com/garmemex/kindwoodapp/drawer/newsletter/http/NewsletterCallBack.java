/*
 * Retrofit callback that turns the newsletter subscription reply into one call on
 * NewsletterPresenter. A successful HTTP reply passes the parsed body to onSubscriptionSuccess,
 * and every other outcome goes to onSubscriptionFailed with a message. For error responses,
 * NetworkUtility.extractErrorBody turns the error body into text. Transport failures map to string
 * resources read through the context held by ContextService.
 */
package com.garmemex.kindwoodapp.drawer.newsletter.http;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.newsletter.model.wrappers.NewsletterWrapper;
import com.garmemex.kindwoodapp.drawer.newsletter.presenter.NewsletterPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsletterCallBack implements Callback<NewsletterWrapper> {
    /**
     * Receives the outcome of the request this callback was enqueued with.
     */
    NewsletterPresenter presenter;

    public NewsletterCallBack(NewsletterPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<NewsletterWrapper> call, Response<NewsletterWrapper> response) {
        // isSuccessful covers HTTP 2xx codes; any other code is reported with text taken from
        // errorBody.
        if (response.isSuccessful()) {
            presenter.onSubscriptionSuccess(response.body());
        } else {
            presenter.onSubscriptionFailed(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<NewsletterWrapper> call, Throwable t) {
        // Failures are mapped by type: no connection gives the internet-not-found text, a timeout
        // gives the generic error, and a TLS handshake failure gives the device-time message.
        if (t instanceof ConnectException) {
            presenter.onSubscriptionFailed(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            presenter.onSubscriptionFailed(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            presenter.onSubscriptionFailed(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            // Other failures print a trace and are reported as a generic error.
            t.printStackTrace();
            presenter.onSubscriptionFailed(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
