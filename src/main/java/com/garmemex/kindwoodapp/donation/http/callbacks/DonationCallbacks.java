/*
 * Turns the outcome of the donation request into presenter calls. A successful HTTP status passes
 * the body to onDonationSuccess. An error status or a thrown network error is reduced to one
 * message string for onDonationFailure. Thrown errors are matched by type to string resources, so
 * connection, timeout and TLS handshake problems each get their own text.
 */
package com.garmemex.kindwoodapp.donation.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.donation.contracts.Presenter;
import com.garmemex.kindwoodapp.donation.http.wrappers.DonationWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DonationCallbacks implements Callback<DonationWrapper> {


    private Presenter presenter;

    public DonationCallbacks(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<DonationWrapper> call, Response<DonationWrapper> response) {
        // isSuccessful covers status codes 200 to 299; the body may still be null, which the
        // presenter checks.
        if (response.isSuccessful()) {
            presenter.onDonationSuccess(response.body());
        } else {
            // For other codes, the error body goes to NetworkUtility.extractErrorBody with 0 as
            // its second argument, and whatever text it returns is the message shown.
            presenter.onDonationFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<DonationWrapper> call, Throwable t) {
        // The exception type picks the message: a refused or failed connection gets the
        // no-internet text, and a timeout shares the generic text with any unlisted error.
        if (t instanceof ConnectException) {
            presenter.onDonationFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            presenter.onDonationFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            // A TLS handshake failure is reported with the device-time message.
            presenter.onDonationFailure(ContextService.getInstance().getContext().getString(R.string.err_device_time));
        } else {
            // Any other failure is logged and reported as a generic error.
            t.printStackTrace();
            presenter.onDonationFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }

    }
}
