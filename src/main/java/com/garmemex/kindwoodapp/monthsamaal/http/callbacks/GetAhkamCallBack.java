/*
 * Turns the outcome of one Retrofit request into exactly one presenter call, onAhkamSuccess or
 * onAhkamFailure. A successful response passes its parsed body on; Retrofit can return a null body
 * even when the status is 2xx, and that null is passed on as it is. An HTTP error status has its
 * error body read by NetworkUtility to form the message. Transport failures become localized
 * string resources looked up through the context that ContextService holds, so that context must
 * be set before any failure is delivered.
 */
package com.garmemex.kindwoodapp.monthsamaal.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalWrapper;
import com.garmemex.kindwoodapp.monthsamaal.presenter.MonthsAmaalPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAhkamCallBack implements Callback<MonthsAmaalWrapper>{

    private MonthsAmaalPresenter presenter;

    public GetAhkamCallBack(MonthsAmaalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<MonthsAmaalWrapper> call, Response<MonthsAmaalWrapper> response) {
        // isSuccessful means an HTTP status from 200 to 299; any other status, such as 404 or 500,
        // takes the else branch.
        if(response.isSuccessful()){
            presenter.onAhkamSuccess(response.body());

        }else{
            presenter.onAhkamFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<MonthsAmaalWrapper> call, Throwable t) {
        // Any other throwable is logged and reported with the generic message.
        String message = "";
        // A refused or unreachable connection shows the no-internet message.
        if(t instanceof ConnectException){
            message = ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found);
            presenter.onAhkamFailure(message);
        }else if(t instanceof SocketTimeoutException){
            message = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
            presenter.onAhkamFailure(message);
        }else if(t instanceof SSLHandshakeException){
            message = ContextService.getInstance().getContext().getString(R.string.err_device_time);
            presenter.onAhkamFailure(message);
        }else{
            t.printStackTrace();
            presenter.onAhkamFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
