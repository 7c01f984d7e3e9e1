package com.garmemex.kindwoodapp.services.prayertimings.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.PrayerTimingsPresenterService;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsWrapper;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback handler for Friday prayer timings API
 */
public class FridayPrayerTimingsCallBack implements Callback<FridayPrayerTimingsWrapper> {

    /**
     * Every outcome is passed to this presenter, which is set once in the constructor.
     */
    private PrayerTimingsPresenterService presenter;

    public FridayPrayerTimingsCallBack(PrayerTimingsPresenterService presenter) {
        this.presenter = presenter;
    }

    /**
     * @step_: <1> notify view that network is successful
     * @step_: <2> notify view that network call failed
     */
    @Override
    public void onResponse(Call<FridayPrayerTimingsWrapper> call, Response<FridayPrayerTimingsWrapper> response) {
        // Retrofit sets body only for 2xx responses, and the Friday payload is read only from its
        // success field.
        if (response.isSuccessful())                                                                // </1>
            presenter.onFridayPrayerTimingsAPISuccess(response.body().getSuccess());
        else                                                                                        // </2>
            presenter.onFridayPrayerTimingsAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
    }

    /**
     * Method fires whenever API is unable to fetch response.
     * Though throwable can be any exception, we are only interested in Connection,
     * Time Out Exceptions
     *
     * @param t, throwable object
     * @step_: <1> filter out connection error and notify view
     * @step_: <2> filter out response timeout error and notify view
     * @step_: <3> log all other exceptions and notify view
     */
    @Override
    public void onFailure(Call<FridayPrayerTimingsWrapper> call, Throwable t) {
        // Connection and timeout errors get their own messages; other failures are logged and
        // reported to the presenter with a generic message.
        if (t instanceof ConnectException)                                                          // </1>
            presenter.onFridayPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        else if (t instanceof SocketTimeoutException)                                               // </2>
            presenter.onFridayPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        else {                                                                                      // </3>
            t.printStackTrace();
            presenter.onFridayPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }

}
