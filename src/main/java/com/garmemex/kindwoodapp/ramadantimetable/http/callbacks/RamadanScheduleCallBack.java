/*
 * Receives the result of a Ramadan schedule request and forwards it to the presenter, which gets
 * either the list of days or one error message per completed call. An HTTP success passes the
 * body's success list, and an HTTP error passes text taken from the error body. A transport
 * failure is mapped by exception type to a string resource, read through the app-wide context
 * service.
 */
package com.garmemex.kindwoodapp.ramadantimetable.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.ramadantimetable.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers.RamadanScheduleWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The RamadanScheduleCallBack class is general ramadan call back class on Presenter layer. On
 * success it passes the list wrapped by RamadanScheduleWrapper ("success": [{}]) from getSuccess().
 */
public class RamadanScheduleCallBack implements Callback<RamadanScheduleWrapper> {

    private Presenter presenter;

    public RamadanScheduleCallBack(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<RamadanScheduleWrapper> call, Response<RamadanScheduleWrapper> response) {
        // isSuccessful holds only for 2xx codes; any other status takes the error branch with the
        // server's error body.
        if (response.isSuccessful()) {
            this.presenter.onRamadanScheduleAPISuccess(response.body().getSuccess());
        } else {
            this.presenter.onRamadanScheduleAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<RamadanScheduleWrapper> call, Throwable t) {
        // The exception type picks the message: a refused connection, a timeout and a TLS
        // handshake failure each map to a fixed resource. A timeout shares the generic message
        // with the fallback branch.
        if (t instanceof ConnectException) {
            presenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            presenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {
            presenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {
            // Any other throwable is printed and reported with the generic "went wrong" message.
            t.printStackTrace();
            presenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
