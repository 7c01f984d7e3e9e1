/*
 * Retrofit callback that sends the outcome of the schedule request to one of two presenters, the
 * timetable one or the qayamullail one, chosen by isQayam. On an HTTP success it forwards the
 * wrapper's success list. On an HTTP error it passes the message NetworkUtility.extractErrorBody
 * builds from the error body. On a transport failure it picks a string resource by exception type.
 * Each constructor sets only one presenter field and leaves the other null, so the flag passed in
 * must match the constructor used.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RamadanScheduleCallBack implements Callback<RamadanScheduleWrapper> {
    /**
     * Chooses which presenter field onResponse and onFailure use; it is set once in the
     * constructor.
     */
    private boolean isQayam;
    private com.garmemex.kindwoodapp.ramadan.timetable.contracts.Presenter presenter;
    private com.garmemex.kindwoodapp.ramadan.qayamullail.contracts.Presenter qayamPresenter;

    /**
     * Timetable constructor; isQayam must be false here, since qayamPresenter stays null.
     */
    public RamadanScheduleCallBack(com.garmemex.kindwoodapp.ramadan.timetable.contracts.Presenter presenter, boolean isQayam) {
        this.presenter = presenter;
        this.isQayam = isQayam;
    }

    /**
     * Qayamullail constructor; isQayam must be true here, since presenter stays null.
     */
    public RamadanScheduleCallBack(com.garmemex.kindwoodapp.ramadan.qayamullail.contracts.Presenter presenter, boolean isQayam) {
        this.qayamPresenter = presenter;
        this.isQayam = isQayam;
    }

    @Override
    public void onResponse(Call<RamadanScheduleWrapper> call, Response<RamadanScheduleWrapper> response) {

        if (isQayam) {
            // isSuccessful means a 2xx status; body() is used directly, so a successful response
            // must carry a parsed body.
            if (response.isSuccessful()) {
                qayamPresenter.onRamadanScheduleAPISuccess(response.body().getSuccess());
            } else {
                // Non-2xx: the raw error body and a second argument of 0 go to extractErrorBody,
                // and its result becomes the failure message.
                qayamPresenter.onRamadanScheduleAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            }
        } else {
            if (response.isSuccessful()) {
                presenter.onRamadanScheduleAPISuccess(response.body().getSuccess());
            } else {
                presenter.onRamadanScheduleAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            }
        }
    }

    @Override
    public void onFailure(Call<RamadanScheduleWrapper> call, Throwable t) {
        // Three network errors get their own messages; any other throwable is printed and
        // reported with the generic message.
        if (isQayam) {
            if (t instanceof ConnectException) {
                // Messages are read through the ContextService singleton, so it must hold a
                // context when a failure arrives.
                qayamPresenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            } else if (t instanceof SocketTimeoutException) {
                qayamPresenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            } else if (t instanceof SSLHandshakeException) {
                qayamPresenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
            } else {
                t.printStackTrace();
                qayamPresenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        } else {
            // Same exception-to-message mapping as the branch above, sent to the timetable
            // presenter.
            if (t instanceof ConnectException) {
                presenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            } else if (t instanceof SocketTimeoutException) {
                presenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            } else if (t instanceof SSLHandshakeException) {
                presenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
            } else {
                t.printStackTrace();
                presenter.onRamadanScheduleAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        }
    }
}
