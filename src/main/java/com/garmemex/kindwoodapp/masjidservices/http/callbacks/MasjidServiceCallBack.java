/*
 * Routes the result of the enabled-services request to the list presenter. A 2xx response passes
 * its parsed body to onMasjidServicesSuccess, and any other status passes the extracted error body
 * text to onMasjidServicesFailure. Transport failures arrive in onFailure and are mapped to
 * localized strings through the ContextService singleton.
 */
package com.garmemex.kindwoodapp.masjidservices.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.masjidservices.contracts.Presenter;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.MasjidServicesEnt;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasjidServiceCallBack implements Callback<MasjidServicesEnt> {

    Presenter presenter;

    public MasjidServiceCallBack(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<MasjidServicesEnt> call, Response<MasjidServicesEnt> response) {
        if (response.isSuccessful()) {
            // For an empty 2xx response such as 204, Retrofit's body() is null, and that null
            // reaches the presenter unchanged.
            presenter.onMasjidServicesSuccess(response.body());
        } else {
            presenter.onMasjidServicesFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<MasjidServicesEnt> call, Throwable t) {
        // These three failure types get their own message; any other throwable is logged and
        // reported with the generic one, so a shown progress bar is hidden.
        if (t instanceof ConnectException) {
            presenter.onMasjidServicesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            // A timeout gets the generic message, like unknown errors, not the no-internet one.
            presenter.onMasjidServicesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            presenter.onMasjidServicesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            t.printStackTrace();
            presenter.onMasjidServicesFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
