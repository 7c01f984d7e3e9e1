/*
 * Drives the screen for switching the user's masjid: pick one near a location, set it by id, or
 * enter a code. Each request shows the progress bar and queues a Retrofit call through
 * ChangeICAPI. The call's callback is given this presenter, and the on...Success and on...Failure
 * methods handle the outcome. A successful change saves the new masjid id on the stored user and
 * then requests the masjid detail. Storing that detail replaces the old masjid record, clears data
 * and preferences held for the previous masjid, and navigates home. Failures show the message and
 * hide the progress bar.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Data;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Success;
import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Presenter;
import com.garmemex.kindwoodapp.changeislamiccenter.contracts.View;
import com.garmemex.kindwoodapp.changeislamiccenter.http.api.ChangeICAPI;
import com.garmemex.kindwoodapp.changeislamiccenter.http.callbacks.ChangeMasjidCallBack;
import com.garmemex.kindwoodapp.changeislamiccenter.http.callbacks.GetMasjidsCallBack;
import com.garmemex.kindwoodapp.changeislamiccenter.http.callbacks.MasjidDetailCallBack;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.changemasjidid.ChangeIslamicCenterWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.home.contracts.notifications.ModelNotifications;
import com.garmemex.kindwoodapp.home.http.model.repos.notifications.NotificationsModelImpl;
import com.garmemex.kindwoodapp.home.presenter.SetIqamahNotificationAlarmAsyncTask;
import com.garmemex.kindwoodapp.home.http.model.repos.sliderimages.SliderImagesModelImpl;
import com.garmemex.kindwoodapp.masjidservices.http.models.repos.MasjidServiceModelImpl;
import com.garmemex.kindwoodapp.persistent.db.token.Model;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.promotions.https.models.repo.PromotionModelImpl;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.repos.RamadanScheduleModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.friday.FridayModel;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.friday.FridayPrayerTimingsModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.month.PrayerTimingsModelImpl;

public class ChangeIslamicCenterPresenter implements Presenter {

    private View changeIslamicCenterView;
    /**
     * Used once, in the constructor, to read the authentication token for the API client.
     */
    private Model tokenModel;
    private com.garmemex.kindwoodapp.auth.contracts.Model authModel;
    /**
     * This model and the six below are only used by clearDB, to delete what was cached for the
     * previous masjid.
     */
    private com.garmemex.kindwoodapp.home.contracts.Model sliderModel;
    private MasjidServiceModelImpl masjidServiceModelImpl;
    private ModelNotifications notificationsModel;
    private com.garmemex.kindwoodapp.ramadan.timetable.contracts.Model ramadanScheduleModel;
    private PromotionModelImpl promotionModelImpl;
    private com.garmemex.kindwoodapp.services.prayertimings.contracts.Model prayerTimingsModel;
    private FridayModel fridayPrayerTimingsModel;
    private IcaPreferences preferences;

    private ChangeICAPI changeICAPI;

    public ChangeIslamicCenterPresenter(View changeIslamicCenterView) {
        this.changeIslamicCenterView = changeIslamicCenterView;
        this.tokenModel = new TokenModelImpl();
        this.authModel = new LoginModelImpl();
        this.sliderModel = new SliderImagesModelImpl();
        this.masjidServiceModelImpl = new MasjidServiceModelImpl();
        this.notificationsModel = new NotificationsModelImpl();
        this.ramadanScheduleModel = new RamadanScheduleModelImpl();
        this.promotionModelImpl = new PromotionModelImpl();
        this.prayerTimingsModel = new PrayerTimingsModelImpl();
        this.fridayPrayerTimingsModel = new FridayPrayerTimingsModelImpl();
        this.preferences = new IcaPreferences();
        // The token is read once here, so this presenter's API instance keeps the token that was
        // stored at construction.
        this.changeICAPI = ICAClient.getInstance(tokenModel.getAuthenticationToken()).getRetrofit().create(ChangeICAPI.class);
    }

    @Override
    public void getMasjidsByCoordinates(LatLng latLng) {
        String lat = String.valueOf(latLng.latitude);
        String lng = String.valueOf(latLng.longitude);
        changeIslamicCenterView.showProgressBar();
        // String.valueOf keeps the full double, so a latitude of 24.86 is sent as "24.86"; the
        // third argument is the fixed string "200" on every search.
        changeICAPI.getNearByMasjidsByCoordinates(lat, lng, "200").enqueue(new GetMasjidsCallBack(this));
    }

    @Override
    public void onGetMasjidsSuccess(GetMasjidsByCoordinatesEnt getMasjidsByCoordinatesEnt) {
        changeIslamicCenterView.hideProgressBar();
        // The nearby-masjid result is handed to the view unchanged, so the user can choose one
        // there.
        changeIslamicCenterView.navigateToMasjidsSelection(getMasjidsByCoordinatesEnt);
    }

    @Override
    public void onGetMasjidsFailure(String message) {
        changeIslamicCenterView.showError(message);
        changeIslamicCenterView.hideProgressBar();
    }

    @Override
    public void changeMasjidByCode(String code) {
        // The call is queued before the bar is shown, but enqueue returns at once and the response
        // is handled later, so the bar is up before any handler can hide it. The id path builds
        // its callback with true instead of false.
        changeICAPI.changeIslamicCenterByCode(code).enqueue(new ChangeMasjidCallBack(this, false));
        changeIslamicCenterView.showProgressBar();
    }

    @Override
    public void onChangeMasjidsByCodeSuccess(ChangeIslamicCenterWrapper changeIslamicCenterWrapper) {
        // A fresh UserDao carries only the new masjid id, so updateUserMasjidId receives a user
        // with nothing else set.
        UserDao userDao = new UserDao();
        Success success = new Success();
        Data data = new Data();
        data.setMasjidId(changeIslamicCenterWrapper.getSuccess().getMasjidId());
        success.setData(data);
        userDao.setSuccess(success);
        authModel.updateUserMasjidId(userDao);
        // The progress bar stays visible through this second request and is hidden only by the
        // detail success or failure handler.
        getMashidDetailById(changeIslamicCenterWrapper.getSuccess().getMasjidId());
    }

    @Override
    public void onChangeMasjidsByCodeFailure(String message) {
        changeIslamicCenterView.showError(message);
        changeIslamicCenterView.hideProgressBar();
    }

    @Override
    public void setMasjidById(int id) {
        changeIslamicCenterView.showProgressBar();
        changeICAPI.changeIslamicCenterById(id).enqueue(new ChangeMasjidCallBack(this, true));
    }

    @Override
    public void onChangeMasjidByIdSuccess(ChangeIslamicCenterWrapper changeIslamicCenterWrapper) {
        UserDao userDao = new UserDao();
        Success success = new Success();
        Data data = new Data();
        data.setMasjidId(changeIslamicCenterWrapper.getSuccess().getMasjidId());
        success.setData(data);
        userDao.setSuccess(success);
        // Same steps as the code path: save the returned masjid id on the user, then fetch the
        // detail.
        authModel.updateUserMasjidId(userDao);
        getMashidDetailById(changeIslamicCenterWrapper.getSuccess().getMasjidId());
    }

    @Override
    public void onChangeMasjidByIdFailure(String message) {
        changeIslamicCenterView.showError(message);
        changeIslamicCenterView.hideProgressBar();
    }

    @Override
    public void getMashidDetailById(int id) {
        // The detail request carries no id; it is sent only from the two change success handlers,
        // after the server has answered the change.
        changeICAPI.getMasjidDetail().enqueue(new MasjidDetailCallBack(this));
    }

    @Override
    public void onMasjidDetailSuccess(MasjidDetailWrapper masjidDetailWrapper) {
        MasjidDao masjidDao = new MasjidDao();
        masjidDao.setSuccess(masjidDetailWrapper.getSuccess());
        com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model model = new MasjidModelImpl();
        // The old masjid and its imams are deleted before the new detail is inserted, so imams
        // from two masjids never sit in the store together.
        model.deleteMasjidFromDB();
        model.insertMasjidInfoInDB(masjidDao);
        // Cached data and preferences from the previous masjid are cleared only after the new
        // masjid record is in place, and before navigating home.
        clearDB();
        clearLocationPrefs();
        changeIslamicCenterView.navigateToHome();
        changeIslamicCenterView.hideProgressBar();
    }

    @Override
    public void onMasjidDetailFailure(String message) {
        changeIslamicCenterView.hideProgressBar();
        changeIslamicCenterView.showError(message);
    }

    @Override
    public void checkColorPrimaryIsNull(String colorPrimary) {
        // Only a non-null colour applies the gradient; an empty string still counts as present.
        if (colorPrimary != null) {
            changeIslamicCenterView.setGradientProgrammatically();
        }
    }

    @Override
    public void stopAnimationOrNot(String animationThread) {
        // Any non-null value stops the animation thread, whatever it contains; null does nothing.
        if (animationThread != null)
            changeIslamicCenterView.stopAnimationThread();
    }

    /**
     * Resets three location preferences to null as part of switching masjid, so no values carry
     * over from the previous one.
     */
    private void clearLocationPrefs(){
        preferences.setPolygonPoint(null);
        preferences.setDestinationDistance(null);
        preferences.setDestinationTime(null);
    }

    /**
     * Deletes data of the previous masjid from five other models, the prayer and Friday timings,
     * and four preferences.
     */
    private void clearDB() {
        sliderModel.deleteSliderInfoFromDB();
        masjidServiceModelImpl.deleteMasjidServices();
        notificationsModel.deleteNotificationsFromDB();
        ramadanScheduleModel.deleteRamadanScheduleFromDB();
        promotionModelImpl.deletePromotions();
        // The old month's alarms are cancelled with the list they were set from, and the month is
        // forgotten, so the new masjid's month schedules its own.
        PrayerTimingsDao month = prayerTimingsModel.getPrayerTimingsFromDB();
        // With no stored month there are no alarms to cancel, so the task is skipped.
        if (month != null) {
            new SetIqamahNotificationAlarmAsyncTask(month.getSuccess(), "", true).execute();
        }
        preferences.setLastIqamahStoredDate(null);
        // The month must be read above before it is deleted here; in the other order there would
        // be no list to cancel the alarms from.
        prayerTimingsModel.deletePrayerTimingsFromDB();
        fridayPrayerTimingsModel.deleteFridayPrayerTimingsFromDB();
        // The donation link, magazine link and membership signup text are reset to null so they
        // don't carry over from the previous masjid.
        preferences.setDonationLink(null);
        preferences.setMagazineLink(null);
        preferences.setMembershipSignupDesc(null);
    }

}
