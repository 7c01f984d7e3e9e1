/*
 * Retrofit callback for the sub-member relation request that reports to a RelationsPresenter. A
 * 2xx reply forwards the parsed MembershipRelationEnt to onRelationsSuccess. Any other reply, and
 * any transport error, reaches onRelationsFailure with a message taken either from the error body
 * or from string resources.
 */
package com.garmemex.kindwoodapp.drawer.membership.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.membership.contracts.RelationsPresenter;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.relation.MembershipRelationEnt;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipRelationCallback implements Callback<MembershipRelationEnt> {

    private RelationsPresenter relationPresenter;
    public MembershipRelationCallback(RelationsPresenter relationPresenter) {
        this.relationPresenter=relationPresenter;
    }

    @Override
    public void onResponse(Call<MembershipRelationEnt> call, Response<MembershipRelationEnt> response) {
        // Passed as the second argument to extractErrorBody.
        int DEFAULT_FLOATING_VALUE = 0;
        // A 2xx reply with an empty body still goes to the success hook, with null.
        if (response.isSuccessful()) {
            relationPresenter.onRelationsSuccess(response.body());
        } else {
            String errorMessage = NetworkUtility.extractErrorBody(response.errorBody(), DEFAULT_FLOATING_VALUE);
            relationPresenter.onRelationsFailure(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<MembershipRelationEnt> call, Throwable t) {
        // Exceptions are tested in order: ConnectException gets the no-internet text,
        // SocketTimeoutException the generic error and SSLHandshakeException the device-time text.
        // Anything else falls through to the logged generic case.
        if (t instanceof ConnectException) {
            relationPresenter.onRelationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            relationPresenter.onRelationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }else if(t instanceof SSLHandshakeException){
            relationPresenter.onRelationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        }else {
            t.printStackTrace();
            relationPresenter.onRelationsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
