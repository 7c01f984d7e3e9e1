/*
 * Declares what the home screen must show or do on request. This covers masjid and drawer details,
 * progress and error states, prayer and khutba timing tints, notification and slider adapters,
 * update and expiry dialogs, and navigation. Tint methods receive ImageView and TextView instances
 * directly, so callers hand over the widgets to change.
 */
package com.garmemex.kindwoodapp.home.contracts;

import android.widget.ImageView;
import android.widget.TextView;

import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Data;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Meta;
import com.garmemex.kindwoodapp.home.http.model.daos.NotificationsDao;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Success;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;

import java.util.List;

public interface View {

    void setDefaultTheme();

    void setMasjidName(String name);

    void setMasjidDetails(String masjidName, String address, String phoneNumber);

    void setDrawerData(Data drawerLoginData);

    void showProgressBar();

    void hideProgressBar();

    /**
     * Receives the widgets to tint from the caller rather than looking them up itself.
     */
    void setYellowIshTint(ImageView iqamahHeading, TextView iqamahBesides, TextView iqamahTimings);

    void setIqamahTimingsView(int iqamahTime, long duhrTime, long asarTime, String iqamahTimingOne, String iqamahTimingTwo);

    void setTintOnKhutba(int selectedKhutba, int color);

    void clearAllPreviousKhutbatTint();

    void setKhutbaOne(FridayPrayerTimingsSuccess fridayTime);

    void setKhutbaTwo(FridayPrayerTimingsSuccess fridayTime1);

    void setKhutbaThree(FridayPrayerTimingsSuccess fridayTime2);

    void setVisibilityOfNotificationsRecyclerView(int visibility, int progressBarVisibility);

    void showLocationActivity();

    void setLocationImageViewColor(int color);

    void clearAllTints();

    <T> void changeActivityFromHomeActivity(Class<T> sharingActivityClass);

    <T> void changeActivityFromHomeActivityWithBundle(Class<T> activityClass);

    void locationCardStatus(boolean isWorking);

    void setRemainingKhutbaTimingsView(int i, long alteredDuhrTime, long alteredAsarTime, long kiosk, String alteredNamazTime, String alteredNamazTimeTwo, String altered_namaz_time);

    void setRemainingKhutbaTimingsViewOnOtherCards(int i, long alteredDuhrTime, long alteredAsarTime, long kiosk, String alteredNamazTime, String alteredNamazTimeTwo, String altered_namaz_time);

    void showError(String resources);

    void showExpiredUserDialog(String message);

    void navigateToSignIn();

    /**
     * Takes a whole NotificationsDao, the same type that ModelNotifications stores and returns.
     */
    void setNotificationsAdapter(NotificationsDao notificationsDao);

    void setTotalRecordsValue(int total);

    void setPaginationCall(boolean b);

    void showUpdateDialog(boolean isForced, String version, Meta link);

    void setSwipeRefreshLayout();

    /**
     * Takes the same DistanceGoogleWrapper type as Presenter.onDistanceAPISuccess, together with
     * the masjid name as a String array.
     */
    void setDistancePropertiesInCard(DistanceGoogleWrapper distanceGoogleWrapper, String[] masjidName);

    /**
     * Takes the same Success list that Presenter.onSliderImagesSuccess receives.
     */
    void setImagesAdapter(List<Success> sliderImages);

    void closeDrawer();
}
