/*
 * Turns the outcome of the volunteer services fetch into InterPresenterVolunteerService callbacks.
 * A 2xx response passes the whole VolunteerServicesEnt on. Other HTTP responses pass a message
 * taken from the error body. Retrofit calls onFailure for network errors or for exceptions while
 * building the request or reading the response. It maps those to localized strings that
 * ContextService's context resolves.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteerservice.InterPresenterVolunteerService;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.VolunteerServicesEnt;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VolunteerServiceCallback implements Callback<VolunteerServicesEnt> {


    /**
     * Receives both the list data and any failure message for this fetch.
     */
    private InterPresenterVolunteerService presenter;

    public VolunteerServiceCallback(InterPresenterVolunteerService presenter){
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<VolunteerServicesEnt> call, Response<VolunteerServicesEnt> response) {

        // Only status codes 200 to 299 count as success; any other code goes to the failure path,
        // even with a body.
        if (response.isSuccessful()) {
            // Unlike the request callback, the full response entity is passed on rather than an
            // inner part.
            presenter.onMasjidServicesSuccess(response.body());
        } else {
            // The error body becomes the message through NetworkUtility.
            presenter.onMasjidServicesFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }

    }

    @Override
    public void onFailure(Call<VolunteerServicesEnt> call, Throwable t) {
        // Same error mapping as VolunteerRequestCallback. Unmatched throwables are reported as a
        // generic error.
        if (t instanceof ConnectException) {
            // A connection failure is reported as missing internet.
            presenter.onMasjidServicesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            // A timeout shares the generic error text with unmatched throwables.
            presenter.onMasjidServicesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            // A TLS handshake failure is reported with the device-time message.
            presenter.onMasjidServicesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            t.printStackTrace();
            presenter.onMasjidServicesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }

    }

}
