package com.garmemex.kindwoodapp.home.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.garmemex.kindwoodapp.BuildConfig;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.view.AskImamActivity;
import com.garmemex.kindwoodapp.auth.http.api.AuthAPI;
import com.garmemex.kindwoodapp.auth.http.callbacks.LogoutCallBack;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.LogOutWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.api.ChangeICAPI;
import com.garmemex.kindwoodapp.changeislamiccenter.http.callbacks.MasjidDetailCallBack;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Meta;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Setting;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.donation.view.DonationActivity;
import com.garmemex.kindwoodapp.duaoazkar.view.DuaOAzkarActivity;
import com.garmemex.kindwoodapp.events.view.EventsActivity;
import com.garmemex.kindwoodapp.home.adapters.NotificationsAdapter;
import com.garmemex.kindwoodapp.home.contracts.Model;
import com.garmemex.kindwoodapp.home.contracts.Presenter;
import com.garmemex.kindwoodapp.home.contracts.notifications.ModelNotifications;
import com.garmemex.kindwoodapp.home.http.api.HomeApi;
import com.garmemex.kindwoodapp.home.http.callbacks.DistanceCallback;
import com.garmemex.kindwoodapp.home.http.callbacks.NotificationsCallback;
import com.garmemex.kindwoodapp.home.http.callbacks.SliderImagesCallback;
import com.garmemex.kindwoodapp.home.http.model.daos.NotificationsDao;
import com.garmemex.kindwoodapp.home.http.model.daos.SliderImagesDao;
import com.garmemex.kindwoodapp.home.http.model.repos.notifications.NotificationsModelImpl;
import com.garmemex.kindwoodapp.home.http.model.repos.sliderimages.SliderImagesModelImpl;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.Leg;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Medium;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Success;
import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.Datum;
import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.NotificationsSuccess;
import com.garmemex.kindwoodapp.livestreaming.view.LiveStreamingActivity;
import com.garmemex.kindwoodapp.masjidservices.http.models.repos.MasjidServiceModelImpl;
import com.garmemex.kindwoodapp.masjidservices.view.MasjidServicesActivity;
import com.garmemex.kindwoodapp.monthsamaal.view.MonthlyAmaalActivity;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.prayertimings.view.PrayerTimingsActivity;
import com.garmemex.kindwoodapp.promotions.https.models.repo.PromotionModelImpl;
import com.garmemex.kindwoodapp.promotions.view.PromotionsActivity;
import com.garmemex.kindwoodapp.quotes.view.QuotesActivity;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.view.RamadanOptionsActivity;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.repos.RamadanScheduleModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.friday.FridayPrayerTimingsModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.month.PrayerTimingsModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.garmemex.kindwoodapp.sunnah.view.SunnahActivity;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.UnitLocale;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Home screen presenter: slider, notifications list, masjid details, drawer user, prayer and khutba
 * card, route to the masjid and logout. Each resume of the screen builds a new instance.
 */
public class HomePresenter implements Presenter {

    private static final String TAG = HomePresenter.class.getSimpleName();

    private com.garmemex.kindwoodapp.home.contracts.View homeView;
    private IcaPreferences preferences;
    private TokenModelImpl tokenModel;
    private Model sliderModel;
    private ModelNotifications notificationsModel;
    private com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model masjidModel;
    private com.garmemex.kindwoodapp.auth.contracts.Model authModel;
    private HomeApi homeApi;
    private ChangeICAPI changeICAPI;
    private AuthAPI authAPI;

    /**
     * Page of the notifications request in flight or last delivered. The screen never advances
     * its own page count, so the next page is counted here.
     */
    private int notificationsPage = 1;
    private boolean isNotificationsLoading = false;
    private boolean isSliderShown = false;
    /**
     * Read from preferences on each resume: false after the user chose "Later" on an optional
     * update.
     */
    private boolean isOptionalUpdateAllowed = true;

    private String masjidLat;
    private String masjidLng;
    private String masjidName;
    private String userLat;
    private String userLng;
    private FridayPrayerTimingsSuccess fridayTimings;

    public HomePresenter(com.garmemex.kindwoodapp.home.contracts.View homeView) {
        this.homeView = homeView;
        this.preferences = new IcaPreferences();
        this.tokenModel = new TokenModelImpl();
        this.sliderModel = new SliderImagesModelImpl();
        this.notificationsModel = new NotificationsModelImpl();
        this.masjidModel = new MasjidModelImpl();
        this.authModel = new LoginModelImpl();
        ICAClient client = ICAClient.getInstance(tokenModel.getAuthenticationToken());
        this.homeApi = client.getRetrofit().create(HomeApi.class);
        this.changeICAPI = client.getRetrofit().create(ChangeICAPI.class);
        this.authAPI = client.getRetrofit().create(AuthAPI.class);
    }

    private Context getContext() {
        return ContextService.getInstance().getContext();
    }

    @Override
    public String getToken() {
        return tokenModel.getAuthenticationToken();
    }

    // ************* SLIDER *************

    @Override
    public void checkSliderDB() {
        isSliderShown = false;
        List<SliderImagesDao> stored = sliderModel.getSliderInfoFromDB();
        if (stored != null && stored.size() > 0 && stored.get(0).getSuccess() != null
                && stored.get(0).getSuccess().size() > 0) {
            homeView.setImagesAdapter(stored.get(0).getSuccess());
            isSliderShown = true;
        }
        if (UIUtility.isNetworkAvailable()) {
            homeApi.requestSliderImages().enqueue(new SliderImagesCallback(this));
        } else if (!isSliderShown) {
            // Nothing stored and no network: the slider shows its placeholder page.
            homeView.setImagesAdapter(new ArrayList<Success>());
            isSliderShown = true;
        }
    }

    @Override
    public void onSliderImagesSuccess(List<Success> successes) {
        List<Success> slides = successes == null ? new ArrayList<Success>() : successes;
        SliderImagesDao sliderImagesDao = new SliderImagesDao();
        sliderImagesDao.setSuccess(slides);
        sliderModel.deleteSliderInfoFromDB();
        sliderModel.insertSliderInfoInDB(sliderImagesDao);
        homeView.setImagesAdapter(pickDeviceMedia(slides));
        isSliderShown = true;
    }

    @Override
    public void onSliderImagesFailure(String error) {
        Log.d(TAG, "slider: " + error);
        if (!isSliderShown) {
            homeView.setImagesAdapter(new ArrayList<Success>());
            isSliderShown = true;
        }
    }

    /**
     * The slider shows the first medium of each slide, so only the rendition for this device
     * ("tablet" or "mobile", the same choice the local store makes) is kept where there is one.
     */
    private List<Success> pickDeviceMedia(List<Success> slides) {
        String collection = getContext().getResources().getBoolean(R.bool.isTablet) ? "tablet" : "mobile";
        for (Success slide : slides) {
            if (slide.getMedia() == null) {
                continue;
            }
            for (Medium medium : slide.getMedia()) {
                if (collection.equals(medium.getCollectionName())) {
                    List<Medium> picked = new ArrayList<>();
                    picked.add(medium);
                    slide.setMedia(picked);
                    break;
                }
            }
        }
        return slides;
    }

    @Override
    public void logoutExpiredUser(String message) {
        homeView.showExpiredUserDialog(message);
    }

    // ************* NOTIFICATIONS *************

    @Override
    public void checkNotificationsDB(int pageNumberGlobal) {
        notificationsPage = pageNumberGlobal;
        isNotificationsLoading = true;
        if (UIUtility.isNetworkAvailable()) {
            homeApi.requestNotifications(pageNumberGlobal).enqueue(new NotificationsCallback(this));
        } else {
            deliverStoredNotifications();
        }
    }

    @Override
    public void onNotificationsSuccess(NotificationsSuccess success) {
        if (success == null || success.getData() == null) {
            onNotificationsFailure("");
            return;
        }
        NotificationsDao notificationsDao = new NotificationsDao();
        notificationsDao.setSuccess(success);
        if (notificationsPage == 1) {
            notificationsModel.deleteNotificationsFromDB();
        }
        notificationsModel.insertNotificationsInfoInDB(notificationsDao);
        homeView.setTotalRecordsValue(success.getTotal() == null ? 0 : success.getTotal());
        deliverNotifications(notificationsDao);
    }

    @Override
    public void onNotificationsFailure(String error) {
        Log.d(TAG, "notifications: " + error);
        if (notificationsPage == 1) {
            deliverStoredNotifications();
        } else {
            // The next page could not be loaded: nothing is added and the same page is asked for
            // again on the next scroll.
            notificationsPage--;
            deliverNotifications(emptyNotifications());
        }
    }

    private void deliverStoredNotifications() {
        NotificationsDao stored = notificationsModel.getNotificationsFromDB();
        if (stored == null || stored.getSuccess() == null || stored.getSuccess().getData() == null) {
            stored = emptyNotifications();
        }
        List<Datum> data = stored.getSuccess().getData();
        // Stored rows carry the server total on every row; the page object itself has none.
        homeView.setTotalRecordsValue(data.size() > 0 && data.get(0).getTotal() != null ? data.get(0).getTotal() : data.size());
        deliverNotifications(stored);
    }

    private NotificationsDao emptyNotifications() {
        NotificationsSuccess success = new NotificationsSuccess();
        success.setData(new ArrayList<Datum>());
        NotificationsDao notificationsDao = new NotificationsDao();
        notificationsDao.setSuccess(success);
        return notificationsDao;
    }

    /**
     * The only place that hands a page to the screen, exactly once per load; the screen's adapter
     * appends what it gets.
     */
    private void deliverNotifications(NotificationsDao notificationsDao) {
        isNotificationsLoading = false;
        if (notificationsPage <= 1) {
            if (notificationsDao.getSuccess().getData().isEmpty()) {
                homeView.setVisibilityOfNotificationsRecyclerView(View.GONE, View.VISIBLE);
            } else {
                homeView.setVisibilityOfNotificationsRecyclerView(View.VISIBLE, View.GONE);
            }
        }
        homeView.setNotificationsAdapter(notificationsDao);
    }

    @Override
    public void setPaginationOfNotificationRecyclerView(LinearLayoutManager layoutManager, NotificationsAdapter adapter, int totalRecords, boolean isPaginationCall, int pageCount, ProgressBar progressBar) {
        if (isPaginationCall || isNotificationsLoading || !UIUtility.isNetworkAvailable()) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (itemCount > 0 && itemCount < totalRecords && lastVisible >= itemCount - 1) {
            homeView.setPaginationCall(true);
            progressBar.setVisibility(View.VISIBLE);
            checkNotificationsDB(notificationsPage + 1);
        }
    }

    @Override
    public void setRecyclerViewPosition(boolean isPaginationCall, int sizeBeforeAdd, RecyclerView recyclerView) {
        if (isPaginationCall && recyclerView.getAdapter() != null) {
            int itemCount = recyclerView.getAdapter().getItemCount();
            if (itemCount > sizeBeforeAdd) {
                recyclerView.smoothScrollToPosition(Math.min(sizeBeforeAdd + 1, itemCount - 1));
            }
        }
    }

    @Override
    public void moveFromNotificationToActivity(Integer type) {
        if (type == null) {
            return;
        }
        switch (type) {
            case 0:
                homeView.changeActivityFromHomeActivityWithBundle(PrayerTimingsActivity.class);
                break;
            case 1:
                homeView.changeActivityFromHomeActivity(PromotionsActivity.class);
                break;
            case 2:
                homeView.changeActivityFromHomeActivity(QuotesActivity.class);
                break;
            case 4:
                homeView.changeActivityFromHomeActivity(EventsActivity.class);
                break;
            default:
                break;
        }
    }

    // ************* OPTIONS *************

    /**
     * page is the options page (0 or 1) and tile the position the pager reports; on the second
     * page tile 1 is Ramadan when it is near and -1 the month's amaal otherwise.
     */
    @Override
    public void onTapOptions(int page, int tile, Context context) {
        if (page == 0) {
            switch (tile) {
                case 0:
                    homeView.changeActivityFromHomeActivity(MasjidServicesActivity.class);
                    break;
                case 1:
                case -1:
                    // The events tile shares its view with the second page's month tile, which the
                    // pager reports as 1 or -1.
                    homeView.changeActivityFromHomeActivity(EventsActivity.class);
                    break;
                case 2:
                    homeView.changeActivityFromHomeActivity(DonationActivity.class);
                    break;
                case 3:
                    homeView.changeActivityFromHomeActivityWithBundle(PrayerTimingsActivity.class);
                    break;
                case 4:
                    homeView.changeActivityFromHomeActivity(PromotionsActivity.class);
                    break;
                case 5:
                    homeView.changeActivityFromHomeActivity(LiveStreamingActivity.class);
                    break;
                default:
                    break;
            }
        } else {
            switch (tile) {
                case 0:
                    homeView.changeActivityFromHomeActivity(AskImamActivity.class);
                    break;
                case 1:
                    homeView.changeActivityFromHomeActivity(RamadanOptionsActivity.class);
                    break;
                case -1:
                    homeView.changeActivityFromHomeActivity(MonthlyAmaalActivity.class);
                    break;
                case 2:
                    // The map needs the masjid position, known once the masjid coordinates are.
                    if (masjidLat != null) {
                        homeView.showLocationActivity();
                    } else {
                        homeView.showError(context.getString(R.string.masjid_location_unknown));
                    }
                    break;
                case 3:
                    homeView.changeActivityFromHomeActivity(DuaOAzkarActivity.class);
                    break;
                case 4:
                    homeView.changeActivityFromHomeActivity(SunnahActivity.class);
                    break;
                case 5:
                    homeView.changeActivityFromHomeActivity(QuotesActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    // ************* MASJID AND USER *************

    @Override
    public void setDrawerUserData() {
        UserDao userDao = authModel.getUserInfo();
        if (userDao != null && userDao.getSuccess() != null && userDao.getSuccess().getData() != null) {
            homeView.setDrawerData(userDao.getSuccess().getData());
        }
        MasjidDao masjidDao = masjidModel.getMasjidInfo();
        if (masjidDao != null && masjidDao.getSuccess() != null) {
            showMasjid(masjidDao.getSuccess());
        }
    }

    /**
     * Puts the masjid name in the title and its "lat,lng" coordinates in the route destination.
     */
    private void showMasjid(MasjidDto masjidDto) {
        if (masjidDto.getName() != null) {
            masjidName = masjidDto.getName();
            homeView.setMasjidName(masjidName);
        }
        String coordinates = masjidDto.getCoordinates();
        if (coordinates != null && coordinates.split(",").length == 2) {
            String[] latLng = coordinates.split(",");
            try {
                Double.parseDouble(latLng[0].trim());
                Double.parseDouble(latLng[1].trim());
                masjidLat = latLng[0].trim();
                masjidLng = latLng[1].trim();
                homeView.setMasjidDetails(masjidLat, masjidLng, masjidName);
                homeView.locationCardStatus(true);
                return;
            } catch (NumberFormatException e) {
                Log.w(TAG, "masjid coordinates: " + coordinates);
            }
        }
        // Without the masjid position there is no route to show.
        homeView.locationCardStatus(false);
    }

    @Override
    public void getMasjidDetailById() {
        if (UIUtility.isNetworkAvailable()) {
            changeICAPI.getMasjidDetail().enqueue(new MasjidDetailCallBack(this));
        }
    }

    @Override
    public void onMasjidDetailSuccess(MasjidDetailWrapper masjidDetailWrapper) {
        if (masjidDetailWrapper == null || masjidDetailWrapper.getSuccess() == null) {
            return;
        }
        MasjidDto masjidDto = masjidDetailWrapper.getSuccess();
        // The store cannot take a missing topic or imam list.
        if (masjidDto.getNotificationTopic() == null) {
            masjidDto.setNotificationTopic("");
        }
        if (masjidDto.getImams() == null) {
            masjidDto.setImams(new ArrayList<>());
        }
        MasjidDao masjidDao = new MasjidDao();
        masjidDao.setSuccess(masjidDto);
        masjidModel.deleteMasjidFromDB();
        masjidModel.insertMasjidInfoInDB(masjidDao);

        if (masjidDto.getOtherProperties() != null && masjidDto.getOtherProperties().getGoogleApiKey() != null) {
            preferences.setApiKey(masjidDto.getOtherProperties().getGoogleApiKey());
        }
        if (masjidDto.getPrimaryColor() != null) {
            preferences.setColorPrimary(masjidDto.getPrimaryColor());
            preferences.setColorAccent(masjidDto.getAccentColor());
        }
        // The store has stripped the spaces from the topic. A masjid chosen on the change screen
        // arrives here with a topic that was never stored or subscribed.
        String topic = masjidDto.getNotificationTopic();
        String storedTopic = preferences.getNotificationTopic();
        if (!topic.isEmpty() && !topic.equals(storedTopic)) {
            changeTopicSubscription(storedTopic, topic);
            preferences.setNotificationTopic(topic);
        }

        showMasjid(masjidDto);
        checkForUpdate(masjidDto.getMeta());
    }

    @Override
    public void onMasjidDetailFailure(String msg) {
        Log.d(TAG, "masjid detail: " + msg);
    }

    private void changeTopicSubscription(String oldTopic, String newTopic) {
        try {
            if (oldTopic != null && !oldTopic.isEmpty()) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopic);
            }
            if (newTopic != null) {
                FirebaseMessaging.getInstance().subscribeToTopic(newTopic);
            }
        } catch (IllegalStateException e) {
            // Firebase is not set up in this process.
            Log.w(TAG, "topic subscription: " + e.getMessage());
        }
    }

    @Override
    public void checkBuildNumberFromPreference() {
        isOptionalUpdateAllowed = preferences.getBuildNumberLater();
    }

    /**
     * A newer build than this one is offered: always when it is required, otherwise only while the
     * user has not chosen "Later".
     */
    private void checkForUpdate(Meta meta) {
        if (meta == null || meta.getBuild() == null || meta.getBuild() <= BuildConfig.VERSION_CODE) {
            return;
        }
        boolean isForced = Boolean.TRUE.equals(meta.getForce());
        if (isForced || isOptionalUpdateAllowed) {
            String message = meta.getMessage() != null ? meta.getMessage() : getContext().getString(R.string.update_message_default);
            homeView.showUpdateDialog(isForced, message, meta);
        }
    }

    @Override
    public void updateSettingsPrefs(List<Setting> settings) {
        if (settings == null) {
            return;
        }
        for (Setting setting : settings) {
            if (setting.getKey() == null) {
                continue;
            }
            switch (setting.getKey()) {
                case "PRIVACY_AND_POLICY":
                    preferences.setPrivacyPolicy(setting.getValue());
                    break;
                case "TERMS_AND_CONDITION":
                    preferences.setTermsConditions(setting.getValue());
                    break;
                case "MAGAZINE_LINK":
                    preferences.setMagazineLink(setting.getValue());
                    break;
                case "facebook_url":
                    preferences.setSocialFacebook(setting.getValue());
                    break;
                case "twitter_url":
                    preferences.setSocialTwitter(setting.getValue());
                    break;
                case "linkedin_url":
                    preferences.setSocialLinkedIn(setting.getValue());
                    break;
                case "youtube_url":
                    preferences.setSocialYoutube(setting.getValue());
                    break;
                case "instagram_url":
                    preferences.setSocialInsta(setting.getValue());
                    break;
                case "pinterest_url":
                    preferences.setSocialPinterest(setting.getValue());
                    break;
                case "ISLAMIC_CALENDAR_OFFSET":
                    preferences.setHijriDiff(Integer.valueOf(setting.getValue()));
                    break;
                case "MEMBERSHIP_SIGNUP_DESCRIPTION":
                    preferences.setMembershipSignupDesc(setting.getValue());
                    break;
                case "DONATION_LINK":
                    preferences.setDonationLink(setting.getValue());
                    break;
                case "RAMADAN_ENABLE_BEFORE_DAYS":
                    preferences.setRamadanEnableBeforeDays(Integer.valueOf(setting.getValue()));
                    break;
                case "SEHR_AFTAR_ENABLE":
                    preferences.setSehrAftarEnable(Integer.valueOf(setting.getValue()));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getSharingText() {
        MasjidDao masjidDao = masjidModel.getMasjidInfo();
        StringBuilder text = new StringBuilder("\n");
        if (masjidDao != null && masjidDao.getSuccess() != null) {
            MasjidDto masjidDto = masjidDao.getSuccess();
            if (!UIUtility.isEmptyOrNull(masjidDto.getName())) {
                text.append(masjidDto.getName()).append("\n\n");
            }
            if (!UIUtility.isEmptyOrNull(masjidDto.getWebsite())) {
                text.append(masjidDto.getWebsite()).append("\n\n");
            }
        }
        text.append("\n").append(getContext().getString(R.string.share_powered_by));
        return text.toString();
    }

    // ************* LOGOUT *************

    @Override
    public void logoutUser() {
        homeView.showProgressBar();
        authAPI.logOutUser().enqueue(new LogoutCallBack(this));
    }

    /**
     * Also reached with null when the server reports an expired session.
     */
    @Override
    public void onLogOutSuccess(LogOutWrapper success) {
        homeView.hideProgressBar();
        authModel.deleteUserFromDB();
        masjidModel.deleteMasjidFromDB();
        sliderModel.deleteSliderInfoFromDB();
        notificationsModel.deleteNotificationsFromDB();
        new MasjidServiceModelImpl().deleteMasjidServices();
        new RamadanScheduleModelImpl().deleteRamadanScheduleFromDB();
        new PromotionModelImpl().deletePromotions();
        new PrayerTimingsModelImpl().deletePrayerTimingsFromDB();
        new FridayPrayerTimingsModelImpl().deleteFridayPrayerTimingsFromDB();

        changeTopicSubscription(preferences.getNotificationTopic(), null);
        preferences.setNotificationTopic(null);
        preferences.setUserLoggedIn(false);
        preferences.setGuestLogin(false);
        preferences.setNotificationStatus(false);
        preferences.setPolygonPoint(null);
        preferences.setDestinationDistance(null);
        preferences.setDestinationTime(null);
        homeView.navigateToSignIn();
    }

    @Override
    public void onLogOutFailure(String msg) {
        homeView.hideProgressBar();
        homeView.showError(msg);
    }

    // ************* ROUTE TO THE MASJID *************

    /**
     * Both arguments are "lat,lng"; the masjid end is "null,null" until the masjid is known, and
     * then the stored route text is shown instead.
     */
    @Override
    public void getDistanceThroughApi(String userLatLng, String masjidLatLng) {
        String[] user = userLatLng.split(",");
        String[] masjid = masjidLatLng.split(",");
        if (user.length != 2 || masjid.length != 2 || masjidLatLng.contains("null")) {
            showStoredDistance();
            return;
        }
        masjidLat = masjid[0];
        masjidLng = masjid[1];
        userLat = user[0];
        userLng = user[1];
        if (!UIUtility.isNetworkAvailable()) {
            showStoredDistance();
            return;
        }
        String units = (UnitLocale.getDefault() == UnitLocale.Metric) ? UnitLocale.Metric.getMetric() : UnitLocale.Imperial.getImperial();
        homeApi.getDirectionalRoute(units, userLatLng, masjidLatLng).enqueue(new DistanceCallback(this));
    }

    @Override
    public void onDistanceAPISuccess(DistanceGoogleWrapper distanceGoogleWrapper) {
        if (distanceGoogleWrapper == null || distanceGoogleWrapper.getRoutes() == null || distanceGoogleWrapper.getRoutes().isEmpty()
                || distanceGoogleWrapper.getRoutes().get(0).getLegs() == null || distanceGoogleWrapper.getRoutes().get(0).getLegs().isEmpty()
                || distanceGoogleWrapper.getRoutes().get(0).getOverviewPolyline() == null) {
            showStoredDistance();
            return;
        }
        Leg leg = distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0);
        if (leg.getDistance() == null || leg.getDistance().getText() == null || leg.getDuration() == null || leg.getDuration().getText() == null) {
            showStoredDistance();
            return;
        }
        // The screen adopts this object as its route, so it must keep both ends.
        distanceGoogleWrapper.setMasjidLat(masjidLat);
        distanceGoogleWrapper.setMasjidLng(masjidLng);
        distanceGoogleWrapper.setMasjidName(masjidName);
        distanceGoogleWrapper.setUserLat(userLat);
        distanceGoogleWrapper.setUserLng(userLng);
        homeView.locationCardStatus(true);
        homeView.setLocationImageViewColor(R.drawable.location_card_active);
        homeView.setDistancePropertiesInCard(distanceGoogleWrapper, leg.getDuration().getText().split(" "));
    }

    @Override
    public void onDistanceAPIFailure(String error) {
        Log.d(TAG, "route: " + error);
        showStoredDistance();
    }

    private void showStoredDistance() {
        homeView.setLocationImageViewColor(R.drawable.location_card_inactive);
        homeView.setDistancePropertiesInCard(null, null);
    }

    // ************* PRAYER AND KHUTBA CARD *************

    /**
     * Argument order as the screen passes it: the five icons, then title and time of fajr and
     * duhr, then title and time of asr, maghrib and isha. The next iqamah of the day is
     * highlighted and counted down; after isha it is tomorrow's fajr.
     */
    @Override
    public void setTintOnPrayerTiming(PrayerTimingsSuccess today, ImageView fajrImageView, ImageView duhrImageView, ImageView asrImageView, ImageView maghribImageView, ImageView ishaImageView,
                                      TextView fajrTitle, TextView duhrTitle, TextView fajrTime, TextView duhrTime, TextView asrTitle, TextView asrTime,
                                      TextView maghribTitle, TextView maghribTime, TextView ishaTitle, TextView ishaTime) {
        if (today == null) {
            homeView.clearAllTints();
            return;
        }
        String[] iqamahTimes = {today.getFajrI(), today.getDahurI(), today.getAsarI(), today.getMagribI(), today.getIshaI()};
        ImageView[] images = {fajrImageView, duhrImageView, asrImageView, maghribImageView, ishaImageView};
        TextView[] titles = {fajrTitle, duhrTitle, asrTitle, maghribTitle, ishaTitle};
        TextView[] times = {fajrTime, duhrTime, asrTime, maghribTime, ishaTime};
        int[] names = {R.string.fajr_name, R.string.duhr, R.string.asr_name, R.string.maghrib_name, R.string.isha_name};

        Date now = new Date();
        int next = -1;
        Date nextDate = null;
        for (int i = 0; i < iqamahTimes.length; i++) {
            Date date = todayAt(iqamahTimes[i], 0);
            if (date != null && date.after(now)) {
                next = i;
                nextDate = date;
                break;
            }
        }
        if (next == -1) {
            nextDate = todayAt(iqamahTimes[0], 1);
            if (nextDate == null) {
                homeView.clearAllTints();
                return;
            }
            next = 0;
        }
        homeView.setYellowIshTint(images[next], titles[next], times[next]);

        // Before a khutba of today that comes first, the cards count down to the khutba instead.
        int khutba = nextKhutba();
        Date khutbaDate = khutba > 0 ? todayAt(khutbaTime(khutba), 0) : null;
        if (khutbaDate != null && khutbaDate.before(nextDate)) {
            calculateIqamahTimingsTime(khutbaDate, khutba, true);
        } else {
            calculateIqamahTimingsTime(nextDate, names[next], false);
        }
    }

    /**
     * Counts down from now to date. For an iqamah, value is the prayer's name resource; for a
     * khutba (isFriday) it is the khutba number.
     */
    @Override
    public void calculateIqamahTimingsTime(Date date, int value, boolean isFriday) {
        long remaining = Math.max(0, date.getTime() - System.currentTimeMillis());
        long hours = remaining / 3600000;
        long minutes = (remaining / 60000) % 60;
        long seconds = (remaining / 1000) % 60;
        Context context = getContext();
        if (isFriday) {
            homeView.setRemainingKhutbaTimingsViewOnOtherCards(value, hours, minutes, seconds, context.getString(R.string.hours_unit),
                    context.getString(R.string.minutes_unit), context.getString(R.string.seconds_unit));
        } else {
            homeView.setIqamahTimingsView(value, hours, minutes, context.getString(R.string.hours_unit), context.getString(R.string.minutes_unit));
        }
    }

    /**
     * Fills the khutba card with one to three khutbas; on Friday the next one is highlighted and
     * counted down. fridayKhutbaTimings may be null or empty when nothing is known.
     */
    @Override
    public void extractFridayKhutbaTimings(FridayPrayerTimingsSuccess fridayKhutbaTimings) {
        this.fridayTimings = fridayKhutbaTimings;
        homeView.clearAllPreviousKhutbatTint();
        int count = khutbaCount();
        if (count == 0) {
            return;
        }
        if (count == 1) {
            homeView.setKhutbaOne(fridayKhutbaTimings);
        } else if (count == 2) {
            homeView.setKhutbaTwo(fridayKhutbaTimings);
        } else {
            homeView.setKhutbaThree(fridayKhutbaTimings);
        }

        int khutba = nextKhutba();
        if (khutba > 0) {
            if (count == 1) {
                // A single khutba is shown in the second row of the card.
                homeView.setTintOnKhutba(R.id.khutba_two_title_TextView, R.id.khutba_two_desc_TextView);
            } else if (khutba == 1) {
                homeView.setTintOnKhutba(R.id.khutba_one_title_TextView, R.id.khutba_one_desc_TextView);
            } else if (khutba == 2) {
                homeView.setTintOnKhutba(R.id.khutba_two_title_TextView, R.id.khutba_two_desc_TextView);
            } else {
                homeView.setTintOnKhutba(R.id.khutba_three_title_TextView, R.id.khutba_three_desc_TextView);
            }
            long remaining = Math.max(0, todayAt(khutbaTime(khutba), 0).getTime() - System.currentTimeMillis());
            Context context = getContext();
            homeView.setRemainingKhutbaTimingsView(khutba, remaining / 3600000, (remaining / 60000) % 60, (remaining / 1000) % 60,
                    context.getString(R.string.hours_unit), context.getString(R.string.minutes_unit), context.getString(R.string.seconds_unit));
        }
    }

    /**
     * Number of khutbas: the first counts when it has a time, the second and third each when theirs
     * is set (as the prayer timings table counts them).
     */
    private int khutbaCount() {
        if (fridayTimings == null || UIUtility.isEmptyOrNull(fridayTimings.getAdhanTime1())) {
            return 0;
        }
        int count = 1;
        if (!UIUtility.isEmptyOrNull(fridayTimings.getAdhanTime2())) {
            count++;
        }
        if (!UIUtility.isEmptyOrNull(fridayTimings.getAdhanTime3())) {
            count++;
        }
        return count;
    }

    private String khutbaTime(int khutba) {
        return khutba == 1 ? fridayTimings.getAdhanTime1() : khutba == 2 ? fridayTimings.getAdhanTime2() : fridayTimings.getAdhanTime3();
    }

    /**
     * Number (1 to 3) of the next khutba still to come today, or 0 when today is not Friday or all
     * are over.
     */
    private int nextKhutba() {
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
            return 0;
        }
        Date now = new Date();
        int count = khutbaCount();
        for (int khutba = 1; khutba <= count; khutba++) {
            Date date = todayAt(khutbaTime(khutba), 0);
            if (date != null && date.after(now)) {
                return khutba;
            }
        }
        return 0;
    }

    /**
     * The server time "HH:mm:ss" on today's date plus addDays, or null when it does not parse.
     */
    private Date todayAt(String time, int addDays) {
        if (UIUtility.isEmptyOrNull(time)) {
            return null;
        }
        try {
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(new SimpleDateFormat("HH:mm:ss").parse(time));
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DATE, addDays);
            return calendar.getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
