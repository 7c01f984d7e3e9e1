/*
 * Retrofit callback for the member-type request that feeds the form presenter. A 2xx reply goes to
 * onTypeSuccess with the parsed body. A non-2xx reply's error body is turned into text by
 * NetworkUtility and sent to onTypeFailure. Network exceptions become localized messages, so the
 * presenter always receives a displayable string.
 */
package com.garmemex.kindwoodapp.drawer.membership.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.membership.contracts.FormPresenter;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.membertype.MembershipTypeEnt;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipTypesCallback implements Callback<MembershipTypeEnt> {

    private FormPresenter membershipFormPresenter;
    public MembershipTypesCallback(FormPresenter membershipFormPresenter) {
        this.membershipFormPresenter=membershipFormPresenter;
    }

    @Override
    public void onResponse(Call<MembershipTypeEnt> call, Response<MembershipTypeEnt> response) {
        // Passed as the second argument to extractErrorBody.
        int DEFAULT_FLOATING_VALUE = 0;
        if (response.isSuccessful()) {
            membershipFormPresenter.onTypeSuccess(response.body());
        } else {
            // Reached for HTTP codes outside 200 to 299, for example 401 or 500.
            String errorMessage = NetworkUtility.extractErrorBody(response.errorBody(), DEFAULT_FLOATING_VALUE);
            membershipFormPresenter.onTypeFailure(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<MembershipTypeEnt> call, Throwable t) {
        // The messages come from resources through ContextService, so that service must already
        // hold a context when the request fails.
        if (t instanceof ConnectException) {
           membershipFormPresenter.onTypeFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            membershipFormPresenter.onTypeFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }else if(t instanceof SSLHandshakeException){
            membershipFormPresenter.onTypeFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        }else {
            // Unrecognised failures are printed before the generic message is shown.
            t.printStackTrace();
            membershipFormPresenter.onTypeFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
