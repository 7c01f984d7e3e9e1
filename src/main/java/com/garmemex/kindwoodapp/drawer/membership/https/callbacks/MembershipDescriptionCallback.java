/*
 * Retrofit callback for the sign-up description request; each outcome ends in exactly one
 * Presenter hook call. A 2xx response passes the parsed body to onSuccess. A non-2xx response
 * passes the message that NetworkUtility extracts from the error body to onFailure. A transport
 * failure is mapped to a localized string chosen by exception type.
 */
package com.garmemex.kindwoodapp.drawer.membership.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.membership.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.signupdesc.MembershipSignupEnt;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipDescriptionCallback implements Callback<MembershipSignupEnt> {

    private Presenter presenter;

    public MembershipDescriptionCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<MembershipSignupEnt> call, Response<MembershipSignupEnt> response) {
        // Passed as the second argument to extractErrorBody.
        int DEFAULT_FLOATING_VALUE = 0;
        // isSuccessful covers codes 200 to 299; the body can still be null, as with a 204 reply,
        // and is forwarded unchanged.
        if (response.isSuccessful()) {
            presenter.onSuccess(response.body());
        } else {
            String errorMessage = NetworkUtility.extractErrorBody(response.errorBody(), DEFAULT_FLOATING_VALUE);
            presenter.onFailure(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<MembershipSignupEnt> call, Throwable t) {
        // A ConnectException means the host could not be reached, so the no-internet text is
        // shown. An SSLHandshakeException maps to the device-time text. Timeouts and any other
        // throwable get the generic error.
        if (t instanceof ConnectException) {
            presenter.onFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            presenter.onFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }else if(t instanceof SSLHandshakeException){
            presenter.onFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        }else {
            // Only this catch-all branch logs the stack trace.
            t.printStackTrace();
            presenter.onFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));

        }
    }
}
