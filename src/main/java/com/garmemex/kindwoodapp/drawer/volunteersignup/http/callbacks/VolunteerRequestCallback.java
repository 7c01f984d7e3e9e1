/*
 * Turns the outcome of the volunteer request call into Presenter callbacks. A 2xx response passes
 * the wrapped success object on. Other HTTP responses pass a message extracted from the error
 * body. Transport failures map to localized strings that ContextService's context resolves. Each
 * outcome reaches the presenter through exactly one of its two methods.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteersignup.Presenter;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerRequest.VolunteerRequestWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VolunteerRequestCallback implements Callback<VolunteerRequestWrapper> {

    /**
     * Receives every outcome of this call, both successes and failures.
     */
    private Presenter presenter;

    public VolunteerRequestCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<VolunteerRequestWrapper> call, Response<VolunteerRequestWrapper> response) {
        // isSuccessful is true only for HTTP status codes 200 to 299.
        if (response.isSuccessful()) {
            // Only the inner success object is passed on, not the whole wrapper.
            presenter.onVolunteerRequestScheduleAPISuccess(response.body().getSuccess());
        } else {
            // NetworkUtility builds the message shown for a non-2xx reply from its error body.
            presenter.onVolunteerAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }


    @Override
    public void onFailure(Call<VolunteerRequestWrapper> call, Throwable t) {
        // Known network errors become localized messages. Any other throwable is printed and
        // reported to the presenter as a generic error.
        if (t instanceof ConnectException) {
            // A refused or failed connection is reported as missing internet.
            presenter.onVolunteerAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            // Timeouts get the same message as unmatched throwables, so the user cannot tell them
            // apart.
            presenter.onVolunteerAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            // A failed TLS handshake is reported with the device-time message.
            presenter.onVolunteerAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            t.printStackTrace();
            presenter.onVolunteerAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }


}
