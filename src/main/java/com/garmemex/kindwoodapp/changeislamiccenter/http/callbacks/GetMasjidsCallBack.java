/*
 * Relays the result of a nearby-masjid search to the presenter. A 2xx body goes to
 * onGetMasjidsSuccess, and anything else becomes a message for onGetMasjidsFailure.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Presenter;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMasjidsCallBack implements Callback<GetMasjidsByCoordinatesEnt> {

    Presenter presenter;

    public GetMasjidsCallBack(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<GetMasjidsByCoordinatesEnt> call, Response<GetMasjidsByCoordinatesEnt> response) {
        if (response.isSuccessful()) {
            // The body goes on as is and may be null on an empty successful reply.
            presenter.onGetMasjidsSuccess(response.body());
        } else {
            // For non-2xx statuses, the message comes from the error body through NetworkUtility.
            presenter.onGetMasjidsFailure(NetworkUtility.extractErrorBody(response.errorBody(),0));
        }
    }

    @Override
    public void onFailure(Call<GetMasjidsByCoordinatesEnt> call, Throwable t) {
        if (t instanceof ConnectException) {
            presenter.onGetMasjidsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        }else if (t instanceof SocketTimeoutException){
            presenter.onGetMasjidsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }else {
            presenter.onGetMasjidsFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        }
    }
}
