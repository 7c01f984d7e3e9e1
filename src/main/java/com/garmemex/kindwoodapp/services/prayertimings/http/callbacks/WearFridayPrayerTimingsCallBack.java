/*
 * Retrofit callback for the Friday timings request that turns every outcome into one call on the
 * presenter it was given. A 2xx response passes the body's success payload to
 * onFridayPrayerTimingsAPISuccess; a non-2xx response or a transport failure goes to
 * onFridayPrayerTimingsAPIFailure with a message string.
 */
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

public class WearFridayPrayerTimingsCallBack implements Callback<FridayPrayerTimingsWrapper> {

    private PrayerTimingsPresenterService presenter;

    public WearFridayPrayerTimingsCallBack(PrayerTimingsPresenterService presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<FridayPrayerTimingsWrapper> call, Response<FridayPrayerTimingsWrapper> response) {

        // isSuccessful is true only for HTTP status codes 200 to 299.
        if (response.isSuccessful()) {
            presenter.onFridayPrayerTimingsAPISuccess(response.body().getSuccess());
        } else {
            // The failure text is taken from the response's error body by NetworkUtility.
            presenter.onFridayPrayerTimingsAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
        }
    }

    @Override
    public void onFailure(Call<FridayPrayerTimingsWrapper> call, Throwable t) {
        // Connection and timeout errors reach the presenter with specific localized messages; any
        // other throwable is printed and reported with a generic message.
        if (t instanceof ConnectException) {
            presenter.onFridayPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {
            // A timeout gets the same generic message as an unknown error, not the no-internet
            // one.
            presenter.onFridayPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else {
            t.printStackTrace();
            presenter.onFridayPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
