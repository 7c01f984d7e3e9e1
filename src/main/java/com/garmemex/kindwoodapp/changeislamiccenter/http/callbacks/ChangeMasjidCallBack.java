/*
 * Turns the result of a set-masjid request into presenter calls. The isById flag chosen at
 * construction routes every outcome to either the by-id or the by-code success and failure
 * methods. HTTP 2xx responses pass the parsed body on, and other statuses pass the message
 * NetworkUtility extracts from the error body. Transport failures pass a string resource looked up
 * through ContextService.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Presenter;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.changemasjidid.ChangeIslamicCenterWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeMasjidCallBack implements Callback<ChangeIslamicCenterWrapper> {

    Presenter presenter;
    /**
     * Fixed per instance, so one callback serves only one of the two request kinds.
     */
    boolean isById = false;

    public ChangeMasjidCallBack(Presenter presenter,boolean isById) {
        this.presenter = presenter;
        this.isById = isById;
    }

    @Override
    public void onResponse(Call<ChangeIslamicCenterWrapper> call, Response<ChangeIslamicCenterWrapper> response) {
        if (response.isSuccessful()) {
            if (isById) {
                // response.body() is passed on unchecked and can be null, for example on an empty
                // 2xx reply.
                presenter.onChangeMasjidByIdSuccess(response.body());
            } else {
                presenter.onChangeMasjidsByCodeSuccess(response.body());
            }
        } else {
            if (isById) {
                // Non-2xx statuses such as 400 or 500 land here, carrying the server's error body
                // instead of a parsed wrapper.
                presenter.onChangeMasjidByIdFailure(NetworkUtility.extractErrorBody(response.errorBody(),0));
            }else {
                presenter.onChangeMasjidsByCodeFailure(NetworkUtility.extractErrorBody(response.errorBody(),0));
            }

        }
    }

    @Override
    public void onFailure(Call<ChangeIslamicCenterWrapper> call, Throwable t) {
        // Connection errors report a missing connection; timeouts and any other Throwable
        // report a generic error to the presenter.
        if (t instanceof ConnectException) {
            if (isById) {
                // ContextService must hold a context by the time the callback runs, or the message
                // cannot be resolved.
                presenter.onChangeMasjidByIdFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            }else {
                presenter.onChangeMasjidsByCodeFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            }
        } else if (t instanceof SocketTimeoutException) {
            if (isById) {
                presenter.onChangeMasjidByIdFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }else {
                presenter.onChangeMasjidsByCodeFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        } else {
            // Only unexpected throwables are printed; connect and timeout cases are reported
            // without a trace.
            t.printStackTrace();
            if (isById) {
                presenter.onChangeMasjidByIdFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }else {
                presenter.onChangeMasjidsByCodeFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        }
    }
}
