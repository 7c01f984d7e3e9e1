/*
 * Declares the home screen presenter, covering both the operations the screen asks for and the
 * result callbacks the network layer reports to. The shown callbacks call onSliderImagesSuccess or
 * onSliderImagesFailure, onNotificationsSuccess or onNotificationsFailure, and
 * onDistanceAPISuccess or onDistanceAPIFailure. On a 401 the slider callback also calls
 * logoutExpiredUser before its failure call. Several methods take widgets, adapters and paging
 * state as parameters, so implementations receive them from the caller rather than holding them.
 */
package com.garmemex.kindwoodapp.home.contracts;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.auth.http.model.wrappers.LogOutWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Setting;
import com.garmemex.kindwoodapp.home.adapters.NotificationsAdapter;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Success;
import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.NotificationsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.Date;
import java.util.List;

public interface Presenter {

    /**
     * Called by SliderImagesCallback with the extracted error body when the slides request returns
     * 401, just before onSliderImagesFailure is called with the same text.
     */
    void logoutExpiredUser(String message);
    void checkSliderDB();
    void checkNotificationsDB(int pageNumberGlobal);
    void extractFridayKhutbaTimings(FridayPrayerTimingsSuccess fridayKhutbaTimings);
    void setTintOnPrayerTiming(PrayerTimingsSuccess prayerTiming, ImageView iqamahHeading, ImageView imgFajr, ImageView imgSunrise, ImageView imgFajrIqamah,ImageView imgDuhr, TextView textFadr, TextView textSunrise, TextView fadrTiming, TextView sunriseTiming,TextView textIqamah, TextView phone, TextView textView22, TextView fajrTime, TextView dhuhrTime, TextView asrTime);
    void updateSettingsPrefs(List<Setting> settings);
    void setDrawerUserData();
    void checkBuildNumberFromPreference();
    void getMasjidDetailById();
    void calculateIqamahTimingsTime(Date date,int value, boolean isFriday);
    void getDistanceThroughApi(String masjidAddress, String userAddress);

    /**
     * The loading flag and total item count arrive as primitives passed by value, so an
     * implementation cannot change the caller's copies through these parameters.
     */
    void setPaginationOfNotificationRecyclerView(LinearLayoutManager mLayoutManager, NotificationsAdapter notificationsAdapter, int pageNumberGlobal, boolean isLoading, int totalItemCountGlobal , ProgressBar progressBar);

    void setRecyclerViewPosition(boolean b, int i, RecyclerView rvNotifications);

    void moveFromNotificationToActivity(Integer type);
    void onTapOptions(int posURL, int width, Context context);

    void onLogOutSuccess(LogOutWrapper success);

    void onLogOutFailure(String msg);

    void logoutUser();

    /**
     * Receives the list already unwrapped from SliderImagesWrapper by its callback.
     */
    void onSliderImagesSuccess(List<Success> successes);

    void onSliderImagesFailure(String error);

    void onNotificationsSuccess(NotificationsSuccess epcNews);

    void onNotificationsFailure(String error);

    /**
     * Receives the whole wrapper for a 2xx directions response, not an unwrapped part of it.
     */
    void onDistanceAPISuccess(DistanceGoogleWrapper distanceGoogleWrapper);
    void onDistanceAPIFailure(String error);

    /**
     * Pairs with onMasjidDetailFailure in the same success-or-message pattern as the other result
     * callbacks.
     */
    void onMasjidDetailSuccess(MasjidDetailWrapper masjidDetailWrapper);

    void onMasjidDetailFailure(String msg);

    String getToken();

    String getSharingText();
}
