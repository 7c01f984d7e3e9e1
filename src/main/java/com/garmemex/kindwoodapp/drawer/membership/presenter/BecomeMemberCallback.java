/*
 * Package-private Retrofit callback for the sign-up POST that routes the result to the form
 * presenter's onSuccess or onFailure. It distinguishes only ConnectException and
 * SocketTimeoutException. Any other throwable, an SSL handshake failure included, takes the final
 * branch, which logs the stack trace and reports the generic error.
 */
package com.garmemex.kindwoodapp.drawer.membership.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.membership.contracts.FormPresenter;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.becomemember.BecomeMemberWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BecomeMemberCallback implements Callback<BecomeMemberWrapper> {

    private FormPresenter formPresenter;

    public BecomeMemberCallback(FormPresenter formPresenter) {
        this.formPresenter = formPresenter;
    }

    @Override
    public void onResponse(Call<BecomeMemberWrapper> call, Response<BecomeMemberWrapper> response) {
        // Passed as the second argument to extractErrorBody.
        int DEFAULT_FLOATING_VALUE = 0;
        // On 2xx the parsed wrapper, possibly null for an empty body, goes to onSuccess.
        if (response.isSuccessful()) {
            formPresenter.onSuccess(response.body());
        } else {
            // The extracted server message reaches onFailure, which shows it on the home
            // navigation with the title "Error".
            String errorMessage = NetworkUtility.extractErrorBody(response.errorBody(), DEFAULT_FLOATING_VALUE);
            formPresenter.onFailure(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<BecomeMemberWrapper> call, Throwable t) {
        // Connection failures get the no-internet text; timeouts share the generic text with the
        // last branch.
        if (t instanceof ConnectException) {
            formPresenter.onFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            formPresenter.onFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else {
            t.printStackTrace();
            formPresenter.onFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));

        }
    }
}
