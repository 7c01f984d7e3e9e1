package com.garmemex.kindwoodapp.services.prayertimings.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.PrayerTimingsPresenterService;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsWrapper;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback handler for all kinds of response from the API
 */
public class PrayerTimingsCallBack implements Callback<PrayerTimingsWrapper> {

    /**
     * Holds the presenter that receives both success and failure results for the month request.
     */
    private PrayerTimingsPresenterService presenter;

    public PrayerTimingsCallBack(PrayerTimingsPresenterService presenter) {
        this.presenter = presenter;
    }

    /**
     * @step_: <1> notify view that network is successful
     * @step_: <2> notify view that network call failed
     */
    @Override
    public void onResponse(Call<PrayerTimingsWrapper> call, Response<PrayerTimingsWrapper> response) {
        // A 2xx response gives the list under the success field; every other status code sends the
        // decoded error body to the failure path.
        if (response.isSuccessful())                                                                // </1>
            presenter.onPrayerTimingsAPISuccess(response.body().getSuccess());
        else                                                                                        // </2>
            presenter.onPrayerTimingsAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
    }

    /**
     * Method fires whenever API is unable to fetch response.
     * Though throwable can be any exception, we are only interested in Connection,
     * Time Out and SSL Handshake Exceptions
     *
     * @param t, throwable object
     * @step_: <1> filter out connection error and notify view
     * @step_: <2> filter out response timeout error and notify view
     * @step_: <3> filter out SSL handshake error (wrong device time) and notify view
     * @step_: <4> log all other exceptions
     */
    @Override
    public void onFailure(Call<PrayerTimingsWrapper> call, Throwable t) {
        // ConnectException, SocketTimeoutException and SSLHandshakeException each map to their own
        // string resource. Any other throwable is printed, and the presenter is told with a
        // generic error message.
        if (t instanceof ConnectException)                                                          // </1>
            presenter.onPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        else if (t instanceof SocketTimeoutException)                                               // </2>
            presenter.onPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        else if (t instanceof SSLHandshakeException)                                               // </3>
            presenter.onPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        else {                                                                                      // </4>
            t.printStackTrace();
            presenter.onPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }

}
