package com.garmemex.kindwoodapp.home.view;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Data;
import com.garmemex.kindwoodapp.auth.view.LoginActivity;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Meta;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.EditProfile.view.EditProfileActivity;
import com.garmemex.kindwoodapp.drawer.aboutus.view.AboutUsActivity;
import com.garmemex.kindwoodapp.drawer.contactus.view.ContactUsActivity;
import com.garmemex.kindwoodapp.drawer.gallery.view.GalleryActivity;
import com.garmemex.kindwoodapp.drawer.magazines.view.MagazinesActivity;
import com.garmemex.kindwoodapp.drawer.membership.view.MembershipActivity;
import com.garmemex.kindwoodapp.drawer.newsletter.view.NewsletterActivity;
import com.garmemex.kindwoodapp.drawer.settings.view.SettingsActivity;
import com.garmemex.kindwoodapp.drawer.utilities.qibladirection.view.QiblaDirectionActivity;
import com.garmemex.kindwoodapp.drawer.volunteersignup.view.VolunteerSignUpActivity;
import com.garmemex.kindwoodapp.events.view.EventsActivity;
import com.garmemex.kindwoodapp.firebase.MyFirebaseMessagingService;
import com.garmemex.kindwoodapp.firebase.NotificationStatus;
import com.garmemex.kindwoodapp.home.adapters.HomeOptionsPagerAdapter;
import com.garmemex.kindwoodapp.home.adapters.HomeViewPagerAdapter;
import com.garmemex.kindwoodapp.home.adapters.NotificationsAdapter;
import com.garmemex.kindwoodapp.home.contracts.Presenter;
import com.garmemex.kindwoodapp.home.http.model.daos.NotificationsDao;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Success;
import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.Datum;
import com.garmemex.kindwoodapp.home.presenter.HomePresenter;
import com.garmemex.kindwoodapp.location.view.MapsActivity;
import com.garmemex.kindwoodapp.prayertimings.view.PrayerTimingsActivity;
import com.garmemex.kindwoodapp.promotions.view.PromotionsActivity;
import com.garmemex.kindwoodapp.quotes.view.QuotesActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.PrayerTimingsPresenterService;
import com.garmemex.kindwoodapp.services.prayertimings.PrayerTimingsServiceImpl;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.PrayerTimingsView;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.ThemeUtils.GradientGenerator;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.UnitLocale;
import com.garmemex.kindwoodapp.utilities.dialog.AppUpdateDialog;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.IslamicDate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Home screen showing the prayer timing cards, the notifications list and the navigation drawer.
 */

public class HomeActivity extends BaseActivity implements com.garmemex.kindwoodapp.home.contracts.View, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, PrayerTimingsView, ViewPager.OnPageChangeListener, NotificationStatus {

    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Request code passed by startLocationPermissionRequest and matched in
     * onRequestPermissionsResult; a permission result with any other code is ignored there.
     */
    protected static int MY_PERMISSIONS_REQUESTS = 993;
    private NavigationView leftNavigationView;

    private DrawerLayout homeScreenDrawer;
    private FrameLayout cardLayout;
    /**
     * Animator pair that onResume reloads through loadAnimations. Every flip points mSetRightOut
     * at the card that is leaving and mSetLeftIn at the card that is arriving, then starts both
     * together.
     */
    private AnimatorSet mSetRightOut;
    private AnimatorSet mSetLeftIn;
    private View prayerTimingCardBackLayout;
    private View locationCardFrontLayout;
    /**
     * Drives the automatic card flip. autoFlipCard replaces it with a new Timer on each call, and
     * flipCard, onStop, onPause and onDestroy cancel it so that no earlier timer goes on flipping
     * alongside the new one.
     */
    private Timer cardTimer;
    private CardView editCardView;
    private ImageView notificationImageView;
    private TextView duhrTextView;
    private TextView asrTextView;
    private TextView fajrTextView;
    private TextView maghribTextView;
    private TextView ishaTextView;
    private TextView duhrTitleTextView;
    private TextView asrTitleTextView;
    private TextView fajrTitleTextView;
    private TextView maghribTitleTextView;
    private TextView ishaTitleTextView;
    private TextView remainingTimeTextVIew;
    private TextView islamicMonthTextView;
    private TextView islamicDateTextView;
    private TextView distanceReachKmTextvView;
    private TextView destinationTimeTextView;
    private TextView iqamahTimeTextView;
    private TextView iqamahTimeHeaderTextView;
    private RelativeLayout masjidServiceLayout;
    private LinearLayout prayerTimingLayout;
    private RelativeLayout prayerTimingsLayout;
    private LinearLayout locationLayout;
    private ImageView fajrImageView;
    private ImageView duhrImageView;
    private ImageView asrImageView;
    private ImageView maghribImageView;
    private ImageView ishaImageView;
    /**
     * Drives the slider's automatic advance. moveViewPager cancels the old Timer before it makes a
     * new one, and onDestroy cancels the last one.
     */
    private Timer timerViewPager;
    private RelativeLayout disableLocationLayout;
    private RelativeLayout ramadanLayout;
    private RelativeLayout settings_RelativeLayout;
    private ImageView locationenableImageView;
    private RecyclerView notificationsRecyclerView;
    private ProgressBar notificationsProgressBar;
    private FusedLocationProviderClient mFusedLocationClient;
    private RelativeLayout notificationsRelativeLayout;
    private ProgressBar loadingProgressbar;
    private View datesCardMiddleLayout;
    private View fridayKhutbaCardLayout;
    private LinearLayout khutbaParentLinearLayout;
    private LinearLayout khutbaOneLinearLayout, khutbaTwoLinearLayout, khutbaThreeLinearLayout, khutbaRemainingLinearLayout;
    private TextView khutbaTwoTitleTextView, khutbaOneTitleTextView, khutbaThreeTitleTextView;
    private TextView khutbaRemainingTimeTextView, khutbaCurrentTimeRemainingTextView;
    private TextView khutbaOneDescTextView, khutbaTwoDescTextView, khutbaThreeDescTextView;
    View khutbaOneView, khutbaTwoView;
    ImageView khutbaImageView;
    private FrameLayout progressbarFrameLayout;

    private Snackbar snackBar;
    /**
     * Set to true by showSnackbar so that onPause knows a snackbar exists and can dismiss it; with
     * no snackbar shown, onPause skips the dismiss call.
     */
    private Boolean snackBarIsShow = false;
    /**
     * Index of the options pager page, updated continuously by onPageScrolled. onTapOptions
     * receives it so the presenter knows which page the tapped item sits on, and onResume uses it
     * to bring the pager back to the same page after the adapter is rebuilt.
     */
    private int adapterPosition = 0;
    /**
     * onCreate registers this activity as its notification listener, which lets
     * setNotificationStatus switch the bell icon when a push message arrives.
     */
    MyFirebaseMessagingService firebaseMessagingService = new MyFirebaseMessagingService();
    private LinearLayout gradientLinearLayout;
    private TextView noDataTextView;
    private LinearLayout noDataLayout;
    private LinearLayout ica_linearLayout;


    private LinearLayout enableLocationLayout;
    private AppUpdateDialog appUpdateDialog;
    /**
     * Limits getMasjidDetailById to one call. onResume sets it to true after the call, and both
     * buttons of the update dialog set it back to false, so the masjid detail is fetched again
     * only on the first resume after the user closes the dialog.
     */
    private boolean isUpdateDialogVisible = false;
    private Meta meta;
    /**
     * Mirror of the notification adapter's items. Item clicks read the URL and type from it by
     * adapter position, so it has to be replaced or appended in the same way the adapter is.
     */
    private List<Datum> notificationsList = new ArrayList<>();
    private SwipeRefreshLayout notificationsSwipeRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Total notification count reported by the presenter. It is passed back to the pagination
     * check so that check can tell whether more pages remain.
     */
    private int totalRecords;
    private Presenter homePresenter;
    /**
     * Page number sent to the notification loaders. onResume, onRefresh and the bell tap reset it
     * to 1 before each full reload.
     */
    private int pageCount = 1;
    /**
     * The presenter sets it to true through setPaginationCall when the next load is an extra page.
     * setNotificationsAdapter reads it to decide between appending and replacing, then clears it.
     */
    private boolean isPaginationCall = false;
    /**
     * Makes requestPermissions show the system prompt at most once per activity instance. The
     * prompt itself pauses and resumes the activity, so without this flag a denial would lead to
     * onResume, another request and a loop of prompts.
     */
    private boolean isFirsTimePermission = false;
    private NotificationsAdapter notificationsAdapter;
    private int count = 0;
    /**
     * Set by dataStatusMonthly. changeActivityFromHomeActivityWithBundle forwards it under
     * "key_bundle_prayer" so the next screen knows whether monthly timings were available.
     */
    private boolean isPrayerTimings=true;
    /**
     * Index of the slider page that the auto-advance Runnable shows next. The slider's own page
     * listener overwrites it when the user swipes, so the advance carries on from the swiped page.
     */
    private int currentPage = 0;
    /**
     * First slider move comes 3000 ms after moveViewPager, and each later move comes 3000 ms after
     * the one before.
     */
    final private long DELAY_MS = 3000;
    final private long PERIOD_MS = 3000;
    /**
     * Slider page count. moveViewPager overwrites it with the size of the list it receives, and
     * the advance Runnable wraps currentPage back to 0 when it reaches this value.
     */
    private int NUM_PAGES = 2;
    private PrayerTimingsPresenterService prayerTimingsPresenterService;
    /**
     * Single-thread executor created once in onCreate. Because it has one thread, wearable sync
     * runs cannot overlap.
     */
    private ScheduledExecutorService mGeneratorExecutor;
    private ScheduledFuture<?> mDataItemGeneratorFuture;

    /**
     * Start as empty objects and are replaced by the service callbacks. Each card flip hands them
     * to the presenter again so the highlighted prayer and the khutba countdown follow the clock.
     */
    FridayPrayerTimingsSuccess fridaySuccessList = new FridayPrayerTimingsSuccess();
    private PrayerTimingsSuccess prayerTimingsToday = new PrayerTimingsSuccess();
    private Toolbar toolbar;
    private ImageView toolbarTitle;
    private ImageView bellImageView;
    private TextView homeTitleTextView;
    private ViewPager homeScreenViewPager;
    private TabLayout dotsHomeTabLayout;
    private RecyclerView homeOptionsRecyclerView;
    private TextView version_TextView;

    /////////////DRAWER VIEWS
    private TextView username_TextView, address_TextView, copyRightYearTextView;
    private RelativeLayout profile_drawer_logout;
    private RelativeLayout newsletterRelativeLayout;
    private RelativeLayout aboutUsRelativeLayout;
    private RelativeLayout volunteerRelativeLayout;
    private RelativeLayout contactUsRelativeLayout;
    private RelativeLayout termsRelativeLayout;
    private ImageView profile_ImageView;
    private RelativeLayout social_share_RelativeLayout;
    private RelativeLayout utilities_RelativeLayout;
    private RelativeLayout magazine_RelativeLayout;
    private RelativeLayout gallery_RelativeLayout;
    private RelativeLayout membership_RelativeLayout;
    private ImageView membershipImageView;
    private TextView membershipTextView;
    private RelativeLayout promotionsLlayout;
    private RelativeLayout learnIslamLayout;
    private ViewPager optionsViewPager;
    private TabLayout dotsOptionsTabLayout;
    private String strPrayerTint;
    /**
     * Index of the card currently in front: 0 prayer timings, 1 Friday khutba, 2 dates, 3
     * location. The flip methods advance it, and a tap on the location layout opens the map only
     * when it is 3.
     */
    private int state = 0;
    private RelativeLayout favoritesLayout;
    private RelativeLayout userInfoContainer;

    private ImageView locationImageView;

    /**
     * Shared route record. Masjid coordinates come from setMasjidDetails, user coordinates from
     * the location callback, and the route from setDistancePropertiesInCard, which replaces the
     * whole object while masjid and user fields keep being written into it.
     */
    private DistanceGoogleWrapper distanceGoogleWrapper = new DistanceGoogleWrapper();

    private LocationCallback mLocationCallback;
    private String encodedPolylinePoints;
    private TextView newsLetterTextView;
    private TextView aboutUsTextView;
    private TextView contactUsTextView;
    private TextView volunteerTextView;
    private TextView socialShareTextView;
    private TextView privacyTextView;
    private TextView logoutTextView;
    private ImageView newsLetterImageView;
    private ImageView aboutUsImageView;
    private ImageView contactUsImageView;
    private ImageView volunteerImageView;
    private ImageView socialShareImageView;
    private ImageView privacyImageView;
    private ImageView logoutImageView;
   private UnitLocale unitLocale;
    /**
     * Used during the first pass of the four-card cycle. At state 0 the location and dates cards
     * are hidden so that they do not show through before their first flip; each flag is cleared
     * once its card has been made visible again.
     */
    private boolean isFirstTimeCardIssue =true;
    private boolean isisSecondTimeCardIssue =true;
    /**
     * Selects the four-card cycle that includes the location card or the three-card cycle without
     * it. locationCardStatus sets it.
     */
    private boolean isShowLocation = true;
    /**
     * When true, onResume runs the location settings check and a tap on the location card opens
     * the map. onActivityResult sets it to false when the settings dialog is cancelled, which
     * stops the dialog from reappearing on every resume. Tapping the location icon, or accepting
     * the dialog, sets it back to true.
     */
    private boolean isLocationDailogShow=true;
    /**
     * True while page one of notifications is reloading. The scroll listener skips the pagination
     * check until setNotificationsAdapter clears it, so a stale page is not requested into a list
     * that has just been emptied.
     */
    private boolean isNotificationsRefreshing = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        navigationDrawerListener();
        setVersionName();
        Log.d(TAG, "onCreate");
        // Logs only whether a push token exists, never the token itself.
        Log.i("testing", "Refreshed token available: " + (FirebaseInstanceId.getInstance().getToken() != null));
        // Registers this activity as the notification listener so that setNotificationStatus can
        // update the bell when a message arrives.
        firebaseMessagingService.setListenerNotification(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        prayerTimingsPresenterService = new PrayerTimingsServiceImpl(this);

        // Each location fix sends "userLat,userLng" as origin and "masjidLat,masjidLng" as
        // destination to the presenter's distance request. The reply arrives in
        // setDistancePropertiesInCard. The user coordinates are then written into
        // distanceGoogleWrapper, where the wearable sync and the map screen read them.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result carries no location, so the callback returns before it reads
                // mLastLocation or calls the presenter.
                if (locationResult == null) {
                    return;
                }
                mLastLocation = locationResult.getLastLocation();
                homePresenter.getDistanceThroughApi(String.valueOf(mLastLocation.getLatitude()) + "," + String.valueOf(mLastLocation.getLongitude()), distanceGoogleWrapper.getMasjidLat() + "," + distanceGoogleWrapper.getMasjidLng());

                distanceGoogleWrapper.setUserLat(String.valueOf(mLastLocation.getLatitude()));
                distanceGoogleWrapper.setUserLng(String.valueOf(mLastLocation.getLongitude()));

            }
        };

        // Must run after initViews, because it attaches listeners to views that initViews looks
        // up.
        setListeners();
        setNotificationsRecyclerViewAdapter();
        // Every scroll state change asks the presenter whether the next page should load, unless a
        // pull-to-refresh or a page-one reload is in progress. homePresenter is assigned in
        // onResume, which runs before the list can be scrolled.
        notificationsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            /**
             * Callback method to be invoked when RecyclerView's scroll state changes.
             *
             * @param recyclerView The RecyclerView whose scroll state has changed.
             * @param newState     The updated scroll state. One of {@link RecyclerView#SCROLL_STATE_IDLE},
             *                     {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
             */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (!notificationsSwipeRefreshLayout.isRefreshing() && !isNotificationsRefreshing) {
                    homePresenter.setPaginationOfNotificationRecyclerView(linearLayoutManager, notificationsAdapter, totalRecords, isPaginationCall, pageCount, notificationsProgressBar);
                }

            }
        });

        // Creates the executor here so that the schedule started in each onResume can reuse it.
        initThread();
        setTintImageView();

        // A launch from a push notification carries the flag "isFromNotification" and a
        // "notificationType" code, which handleNotification maps to a screen or to the
        // notifications drawer.
        if (getIntent().getBooleanExtra("isFromNotification", false)) {
            String type = getIntent().getStringExtra("notificationType");
            handleNotification(type);
        }
    }

    /**
     * Codes "0" to "4" map to prayer timings, promotions, quotes, the notifications drawer (END
     * side) and events. Any other value, or none, leaves the home screen as it is.
     */
    private void handleNotification(String type) {
        if (type == null) return;
        switch (type) {
            case "0":
                changeActivity(PrayerTimingsActivity.class, false);
                break;
            case "1":
                changeActivity(PromotionsActivity.class, false);
                break;
            case "2":
                changeActivity(QuotesActivity.class, false);
                break;
            case "3":
                homeScreenDrawer.openDrawer(GravityCompat.END);
                break;
            case "4":
                changeActivity(EventsActivity.class, false);
                break;
        }
    }


    // Sends the current token, route and masjid data to the wearable data layer
    private final class DataItemGenerator implements Runnable {
        @Override
        public void run() {
            // Every run writes to the same "/count" path, so each new data item replaces the one
            // before and the watch sees only the latest values.
            PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/count");
            Log.d(TAG, "DataItemGenerator");
            putDataMapRequest.getDataMap().putString("key_wear_token", homePresenter.getToken());
            putDataMapRequest.getDataMap().putString("key_wear_polygon", preferences.getPolygonPoint());
            // Null coordinates and a null masjid name are sent as the string "0", so the watch
            // always receives a string under every key.
            putDataMapRequest.getDataMap().putString("key_wear_masjid_lat", (distanceGoogleWrapper.getMasjidLat() == null) ? "0" : distanceGoogleWrapper.getMasjidLat());
            putDataMapRequest.getDataMap().putString("key_wear_masjid_lng", (distanceGoogleWrapper.getMasjidLng() == null) ? "0" : distanceGoogleWrapper.getMasjidLng());
            putDataMapRequest.getDataMap().putString("key_wear_user_lat", (distanceGoogleWrapper.getUserLat() == null) ? "0" : distanceGoogleWrapper.getUserLat());
            putDataMapRequest.getDataMap().putString("key_wear_user_lng", (distanceGoogleWrapper.getUserLng() == null) ? "0" : distanceGoogleWrapper.getUserLng());
            putDataMapRequest.getDataMap().putString("key_wear_masjid_name", (distanceGoogleWrapper.getMasjidName() != null) ? distanceGoogleWrapper.getMasjidName() : "0");
            putDataMapRequest.getDataMap().putString("key_notification_topic", preferences.getNotificationTopic());
            PutDataRequest request = putDataMapRequest.asPutDataRequest();
            // Asks the data layer to deliver the item without waiting for a batch, so the watch
            // gets the update promptly.
            request.setUrgent();
            Task<DataItem> dataItemTask = Wearable.getDataClient(getApplicationContext()).putDataItem(request);
            try {
                // Tasks.await blocks until the put finishes. It is allowed here only because the
                // executor thread runs it; on the main thread Tasks.await throws.
                DataItem dataItem = Tasks.await(dataItemTask);

            } catch (ExecutionException exception) {
                // A failed put is only logged. The fixed-delay schedule runs the generator again 5
                // seconds later.
                Log.e(TAG, "Task failed: " + exception);

            } catch (InterruptedException exception) {
                // Reached when onPause cancels the future with interruption while the put is still
                // waiting.
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }

    private void initThread() {
        mGeneratorExecutor = new ScheduledThreadPoolExecutor(1);
    }

    /**
     * Shifts the current Islamic date by the stored Hijri offset, shows the month name in one
     * view, and shows "day, year" followed by the Hijri symbol in the other; for example day 12
     * and year 1445 become "12, 1445" plus the symbol.
     */
    private void setIslamicDate() {

        IslamicDate islamicDate = DateUtil.getCurrentIslamicDate(ContextService.getInstance().getContext(), preferences.getHijriDiff());
        islamicMonthTextView.setText(islamicDate.getMonthName());
        islamicDateTextView.setText(islamicDate.getDay() + ", " + islamicDate.getYear() + getString(R.string.hijriSymbol));
    }

    /**
     * Loads the placeholder profile drawable and tints it with the primary colour. setDrawerData
     * falls back to it when the user has neither a local picture nor a remote one.
     */
    private void setTintImageView() {

        Drawable drawable = getContext().getResources().getDrawable(R.drawable.profile_img);
        DrawableCompat.setTint(drawable, getContext().getResources().getColor(R.color.colorPrimary));
        profile_ImageView.setImageDrawable(drawable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setIslamicDate();
        setUpAnimation();
        setNotificationStatus();
        hideSoftKeyboard();
        // A new presenter is built on every resume, and later calls go to this instance.
        homePresenter = new HomePresenter(this);
        homePresenter.checkBuildNumberFromPreference();
        // The options pager is rebuilt on every resume so that the Islamic month it shows stays
        // current.
        initOptionsViewPager();
        optionsViewPager.addOnPageChangeListener(this);
        // Brings back the options page that was showing before the adapter was replaced; otherwise
        // the new adapter would open at page 0.
        optionsViewPager.setCurrentItem(adapterPosition);

        /******************** Location permission and settings **********************/
        if (checkPermissions()) {
            if (isLocationDailogShow) {
                settingRequest();

            } else {
                if (!UIUtility.isLocationEnabled(ContextService.getInstance().getContext())) {
                    enableLocationLayout.setAlpha(0.3f);
                    disableLocationLayout.setVisibility(View.VISIBLE);
                } else {
                    enableLocationLayout.setAlpha(1.0f);
                    disableLocationLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Without permission, the system prompt is shown at most once for this instance; its
            // result comes back in onRequestPermissionsResult.
            requestPermissions();
        }


        /*************** Now getting data from server or SQLITDB**********************/
        homePresenter.checkSliderDB();
        // Resets the notifications to page one: the adapter is emptied and the refreshing flag
        // blocks scroll pagination until setNotificationsAdapter receives the new first page.
        pageCount = 1;
        isNotificationsRefreshing = true;
        notificationsAdapter.clearAllList();
        loadingProgressbar.setVisibility(View.VISIBLE);
        homePresenter.checkNotificationsDB(pageCount);
        homePresenter.setDrawerUserData();
        // Loads the month of prayer timings. The results come back through
        // setPrayerTimingsAdapter, setFridayPrayerTimingsAdapter and setPrayerTimingsToday.
        prayerTimingsPresenterService.checkPrayerTimingsMonthsDB();

        // The first wearable sync runs 1 second after resume, and each later one runs 5 seconds
        // after the previous run has finished. onPause cancels the future.
        mDataItemGeneratorFuture = mGeneratorExecutor.scheduleWithFixedDelay(new DataItemGenerator(), 1, 5, TimeUnit.SECONDS);


        System.out.println("Print color primary" + preferences.getColorPrimary() + "color accent " + preferences.getColorAccent() + "color status" + preferences.getStatusBarColor());

        // Fetches the masjid detail only while the update dialog is not marked as visible; the
        // dialog's buttons clear the flag again.
        if (!isUpdateDialogVisible) {
          homePresenter.getMasjidDetailById();
            isUpdateDialogVisible = true;
        }
    }

    // Automatically slide the view pager
    private void initSliderViewPager(List<Success> successList) {
        HomeViewPagerAdapter homeViewPagerAdapter = new HomeViewPagerAdapter(ContextService.getInstance().getContext(), successList);
        homeScreenViewPager.setAdapter(homeViewPagerAdapter);
        moveViewPager(successList);
        dotsHomeTabLayout.setupWithViewPager(homeScreenViewPager, true);
    }

    /**
     * Builds the options pager with today's adjusted Islamic date. A tap on an item passes both
     * the current page and the item's position to the presenter, which decides where the tap
     * leads.
     */
    private void initOptionsViewPager() {
        IslamicDate islamicDate = DateUtil.getCurrentIslamicDate(ContextService.getInstance().getContext(), preferences.getHijriDiff());
        HomeOptionsPagerAdapter homeOptionsViewPagerAdapter = new HomeOptionsPagerAdapter(ContextService.getInstance().getContext(), islamicDate.getMonthName(), islamicDate, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                homePresenter.onTapOptions(adapterPosition, position, HomeActivity.this);

            }
        });
        optionsViewPager.setAdapter(homeOptionsViewPagerAdapter);
        dotsOptionsTabLayout.setupWithViewPager(optionsViewPager, true);
    }


    /**
     * Kept in a field so that the next moveViewPager call can cancel the old task before it
     * schedules a new one.
     */
    TimerTask timerTask;

    /**
     * The Timer thread cannot touch views, so each tick posts the update Runnable to a Handler on
     * the main thread. With three slides the pager shows 0, 1 and 2, then wraps to 0, moving every
     * 3 seconds after an initial 3-second delay. An empty list sets NUM_PAGES to 0, so every tick
     * resets to page 0.
     */
    private void moveViewPager(final List<Success> successList) {
        NUM_PAGES = successList.size();
        // Created while the main thread is running, so it is bound to the main Looper and the
        // posted update runs on the UI thread.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                homeScreenViewPager.setCurrentItem(currentPage++, true);
            }
        };

        // The previous Timer and its task are cancelled before a new Timer is created.
        if (timerViewPager != null) {
            timerViewPager.cancel();
        }
        timerViewPager = new Timer();

        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(update);
            }
        };

        timerViewPager.schedule(timerTask, DELAY_MS, PERIOD_MS);
    }

    /**
     * Sends every home and drawer click target to onClick and registers this activity for
     * pull-to-refresh. The slider's own listener writes the selected page into currentPage, which
     * the auto-advance Runnable reads.
     */
    private void setListeners() {
        profile_drawer_logout.setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);
        bellImageView.setOnClickListener(this);
        newsletterRelativeLayout.setOnClickListener(this);
        aboutUsRelativeLayout.setOnClickListener(this);
        volunteerRelativeLayout.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        contactUsRelativeLayout.setOnClickListener(this);
        social_share_RelativeLayout.setOnClickListener(this);
        utilities_RelativeLayout.setOnClickListener(this);
        magazine_RelativeLayout.setOnClickListener(this);
        gallery_RelativeLayout.setOnClickListener(this);
        membership_RelativeLayout.setOnClickListener(this);
        notificationsSwipeRefreshLayout.setOnRefreshListener(this);
        userInfoContainer.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        locationenableImageView.setOnClickListener(this);
        settings_RelativeLayout.setOnClickListener(this);
        ica_linearLayout.setOnClickListener(this);
        homeScreenViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Reloads the animators before it starts the flip timer, because onStop and onPause end and
     * cancel the previous pair.
     */
    private void setUpAnimation() {
        loadAnimations();
        autoFlipCard();

    }

    /**
     * A manual flip cancels the pending timer so that the 10-second countdown restarts from the
     * tap. It skips the flip while the previous out-animation is still running, which stops taps
     * from stacking mid-rotation, and then schedules a fresh timer.
     */
    public void flipCard() {
        cardTimer.cancel();
        if (!mSetRightOut.isRunning()) {
            if (isShowLocation) {
                changeCardAnimationStates();
            } else {
                changeCardAnimationStatesWithoutLocation();
            }
        }
        autoFlipCard();
    }

    /**
     * Moves the four-card cycle one step: prayer timings to khutba (0 to 1), khutba to dates (1 to
     * 2), dates to location (2 to 3), and location back to prayer timings (3 to 0). After each
     * step the presenter recomputes the khutba countdown and the prayer highlight with the stored
     * timings.
     */
    private void changeCardAnimationStates() {
        if (state == 0) {
            // During the first pass, the location and dates cards are hidden as the prayer card
            // rotates out, so they do not show before their turn.
            if(isFirstTimeCardIssue) {
                locationCardFrontLayout.setVisibility(View.INVISIBLE);
                datesCardMiddleLayout.setVisibility(View.INVISIBLE);
            }
            mSetRightOut.setTarget(prayerTimingCardBackLayout);
            mSetLeftIn.setTarget(fridayKhutbaCardLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state++;
        } else if (state == 1) {
            mSetRightOut.setTarget(fridayKhutbaCardLayout);
            mSetLeftIn.setTarget(datesCardMiddleLayout);
            mSetRightOut.start();
            mSetLeftIn.start();

            state++;
            // Makes the dates card visible the first time it rotates in, undoing the hiding done
            // at state 0.
            if (isisSecondTimeCardIssue){
                datesCardMiddleLayout.setVisibility(View.VISIBLE);
                isisSecondTimeCardIssue = false;
            }
        }
        else if (state == 2) {
            mSetRightOut.setTarget(datesCardMiddleLayout);
            mSetLeftIn.setTarget(locationCardFrontLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state++;
            // Makes the location card visible the first time it rotates in; after that the
            // animators alone control what the card shows.
            if (isFirstTimeCardIssue){
                locationCardFrontLayout.setVisibility(View.VISIBLE);
                isFirstTimeCardIssue = false;
            }

        } else if (state == 3) {
            mSetRightOut.setTarget(locationCardFrontLayout);
            mSetLeftIn.setTarget(prayerTimingCardBackLayout);
            mSetRightOut.start();
            mSetLeftIn.start();

            state = 0;
        }

        homePresenter.extractFridayKhutbaTimings(fridaySuccessList);
        homePresenter.setTintOnPrayerTiming(prayerTimingsToday, fajrImageView, duhrImageView, asrImageView, maghribImageView, ishaImageView, fajrTitleTextView, duhrTitleTextView, fajrTextView, duhrTextView, asrTitleTextView, asrTextView, maghribTitleTextView, maghribTextView, ishaTitleTextView, ishaTextView);
    }

    /**
     * Runs the three-card cycle 0 to 1 to 2 and back to 0, skipping the location card. The
     * location card is set invisible on every call so that it cannot show while location is
     * switched off.
     */
    private void changeCardAnimationStatesWithoutLocation() {
        locationCardFrontLayout.setVisibility(View.INVISIBLE);
        if (state == 0) {
            mSetRightOut.setTarget(prayerTimingCardBackLayout);
            mSetLeftIn.setTarget(fridayKhutbaCardLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state++;
        } else if (state == 1) {
            mSetRightOut.setTarget(fridayKhutbaCardLayout);
            mSetLeftIn.setTarget(datesCardMiddleLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state++;
        } else if (state == 2) {
            mSetRightOut.setTarget(datesCardMiddleLayout);
            mSetLeftIn.setTarget(prayerTimingCardBackLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state = 0;
        } else if (state == 3) { // the location card was in front when it was switched off
            mSetRightOut.setTarget(locationCardFrontLayout);
            mSetLeftIn.setTarget(prayerTimingCardBackLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state = 0;
        }

        homePresenter.setTintOnPrayerTiming(prayerTimingsToday, fajrImageView, duhrImageView, asrImageView, maghribImageView, ishaImageView, fajrTitleTextView, duhrTitleTextView, fajrTextView, duhrTextView, asrTitleTextView, asrTextView, maghribTitleTextView, maghribTextView, ishaTitleTextView, ishaTextView);
        homePresenter.extractFridayKhutbaTimings(fridaySuccessList);
    }

    /**
     * Inflates the out and in animator sets from resources. The flip methods retarget them to
     * different cards on each flip.
     */
    private void loadAnimations() {
        mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.out_animation);
        mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.in_animation);
    }

    /**
     * The Timer runs on its own thread, so each tick posts the flip to a main-thread Handler, just
     * as the slider does. The same cycle choice as in flipCard is read on every tick, so a change
     * to isShowLocation takes effect at the next flip.
     */
    private void autoFlipCard() {
        final Handler handler = new Handler();
        cardTimer = new java.util.Timer();

        final Runnable update = new Runnable() {
            public void run() {

                if (isShowLocation) {
                    changeCardAnimationStates();
                } else {
                    changeCardAnimationStatesWithoutLocation();
                }
            }
        };

        TimerTask doAsynchronousTask;
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        };

        //schedule the task to run every ten seconds, starting after ten seconds
        cardTimer.schedule(doAsynchronousTask, 10000, 10000);
    }

    private void initViews() {
        ///////////// MAIN HOME SCREEN
        leftNavigationView = findViewById(R.id.left_NavigationView);
        homeScreenDrawer = findViewById(R.id.home_screen_drawer_Layout);
        cardLayout = findViewById(R.id.card_Layout);
        prayerTimingCardBackLayout = findViewById(R.id.prayer_timing_Layout);
        datesCardMiddleLayout = findViewById(R.id.islamic_date_Layout);
        fridayKhutbaCardLayout = findViewById(R.id.friday_khutba_card_layout);
        locationCardFrontLayout = findViewById(R.id.location_card_Layout);
        notificationsRelativeLayout = findViewById(R.id.notifications_RelativeLayout);
        settings_RelativeLayout = findViewById(R.id.settings_RelativeLayout);
        editCardView = findViewById(R.id.edit_CardView);
        notificationImageView = findViewById(R.id.notification_ImageView);
        iqamahTimeHeaderTextView = findViewById(R.id.iqamah_time_header_TextView);
        masjidServiceLayout = findViewById(R.id.masjid_service_Layout);
        ramadanLayout = findViewById(R.id.ramadan_Layout);
        prayerTimingsLayout = findViewById(R.id.prayer_timings_Layout);
        locationLayout = findViewById(R.id.location_Layout);
        disableLocationLayout = findViewById(R.id.disable_location_Layout);
        enableLocationLayout = findViewById(R.id.enable_location_Layout);
        locationenableImageView = findViewById(R.id.location_enable_ImageView);

        khutbaParentLinearLayout = findViewById(R.id.khutba_parent_LinearLayout);
        khutbaOneLinearLayout = findViewById(R.id.khutba_one_LinearLayout);
        khutbaOneTitleTextView = findViewById(R.id.khutba_one_title_TextView);
        khutbaOneDescTextView = findViewById(R.id.khutba_one_desc_TextView);
        khutbaOneView = findViewById(R.id.khutba_one_View);

        khutbaTwoLinearLayout = findViewById(R.id.khutba_two_LinearLayout);
        khutbaTwoTitleTextView = findViewById(R.id.khutba_two_title_TextView);
        khutbaTwoDescTextView = findViewById(R.id.khutba_two_desc_TextView);
        khutbaTwoView = findViewById(R.id.khutba_two_View);

        khutbaThreeLinearLayout = findViewById(R.id.khutba_three_LinearLayout);
        khutbaThreeTitleTextView = findViewById(R.id.khutba_three_title_TextView);
        khutbaThreeDescTextView = findViewById(R.id.khutba_three_desc_TextView);

        khutbaRemainingLinearLayout = findViewById(R.id.khutba_remaining_LinearLayout);
        khutbaRemainingTimeTextView = findViewById(R.id.khutba_remaining_time_TextView);
        khutbaCurrentTimeRemainingTextView = findViewById(R.id.khutba_current_time_remaining_TextView);

        fajrImageView = findViewById(R.id.fajr_ImageView);
        fajrTitleTextView = findViewById(R.id.fajr_title_TextView);
        fajrTextView = findViewById(R.id.fajr_TextView);
        duhrImageView = findViewById(R.id.duhr_ImageView);
        duhrTitleTextView = findViewById(R.id.duhr_title_TextView);
        duhrTextView = findViewById(R.id.duhr_TextView);
        asrImageView = findViewById(R.id.asr_ImageView);
        asrTitleTextView = findViewById(R.id.asr_title_TextView);
        asrTextView = findViewById(R.id.asr_TextView);
        maghribImageView = findViewById(R.id.maghrib_ImageView);
        maghribTitleTextView = findViewById(R.id.maghrib_title_TextView);
        maghribTextView = findViewById(R.id.maghrib_TextView);
        ishaImageView = findViewById(R.id.isha_ImageView);
        ishaTitleTextView = findViewById(R.id.isha_title_TextView);
        ishaTextView = findViewById(R.id.isha_TextView);


        remainingTimeTextVIew = findViewById(R.id.remaining_time_TextVIew);
        islamicMonthTextView = findViewById(R.id.islamic_month_TextView);
        islamicDateTextView = findViewById(R.id.islamic_date_TextView);
        distanceReachKmTextvView = findViewById(R.id.distance_reach_TextView);
        destinationTimeTextView = findViewById(R.id.destination_time_TextView);
        iqamahTimeTextView = findViewById(R.id.iqamah_time_TextView);
        prayerTimingLayout = findViewById(R.id.prayer_timing_Layout);
        notificationsRecyclerView = findViewById(R.id.notifications_RecyclerView);
        notificationsProgressBar = findViewById(R.id.notifications_ProgressBar);
        loadingProgressbar = findViewById(R.id.loading_progressbar);
        gradientLinearLayout = findViewById(R.id.gradient_notification_LinearLayout);
        noDataTextView = findViewById(R.id.no_data_TextView);
        notificationsSwipeRefreshLayout = findViewById(R.id.notifications_SwipeRefreshLayout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        noDataLayout = findViewById(R.id.no_data_Layout);
        toolbar = findViewById(R.id.home_toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        bellImageView = findViewById(R.id.bell_ImageView);
        homeTitleTextView = findViewById(R.id.home_title_TextView);
        homeScreenViewPager = findViewById(R.id.home_screen_ViewPager);
        optionsViewPager = findViewById(R.id.options_ViewPager);
        dotsHomeTabLayout = findViewById(R.id.dots_home_TabLayout);
        dotsOptionsTabLayout = findViewById(R.id.dots_options_TabLayout);
        version_TextView = findViewById(R.id.version_TextView);


        ////////////////////DRAWER INIT VIEWS
        profile_drawer_logout = findViewById(R.id.profile_drawer_logout_button);
        newsletterRelativeLayout = findViewById(R.id.newsletter_RelativeLayout);
        aboutUsRelativeLayout = findViewById(R.id.about_us_RelativeLayout);
        volunteerRelativeLayout = findViewById(R.id.volunteer_RelativeLayout);
        contactUsRelativeLayout = findViewById(R.id.contact_us_RelativeLayout);
        social_share_RelativeLayout = findViewById(R.id.social_share_RelativeLayout);
        utilities_RelativeLayout = findViewById(R.id.utilities_RelativeLayout);
        magazine_RelativeLayout = findViewById(R.id.magazine_RelativeLayout);
        gallery_RelativeLayout = findViewById(R.id.gallery_RelativeLayout);
        membership_RelativeLayout = findViewById(R.id.membership_RelativeLayout);
        username_TextView = findViewById(R.id.username_TextView);
        address_TextView = findViewById(R.id.useraddress_TextView);
        copyRightYearTextView = findViewById(R.id.copy_right_year_textview);
        profile_ImageView = findViewById(R.id.profile_ImageView);
        userInfoContainer = findViewById(R.id.gradient_user_info_RelativeLayout);
        locationImageView = findViewById(R.id.location_ImageView);
        ica_linearLayout = findViewById(R.id.ica_LinearLayout);
        newsLetterTextView = findViewById(R.id.news_Letter_TextView);
        aboutUsTextView = findViewById(R.id.about_us_TextView);
        contactUsTextView = findViewById(R.id.contact_us_TextView);
        volunteerTextView = findViewById(R.id.volunteer_TextView);
        socialShareTextView = findViewById(R.id.social_share_TextView);
        privacyTextView = findViewById(R.id.privacy_TextView);
        logoutTextView = findViewById(R.id.logout_TextView);
        newsLetterImageView = findViewById(R.id.news_Letter_ImageView);
        aboutUsImageView = findViewById(R.id.about_us_ImageView);
        contactUsImageView = findViewById(R.id.contact_us_ImageView);
        volunteerImageView = findViewById(R.id.volunteer_ImageView);
        socialShareImageView = findViewById(R.id.social_share_ImageView);
        privacyImageView = findViewById(R.id.privacy_ImageView);
        logoutImageView = findViewById(R.id.logout_ImageView);

        // Sets the toolbar as the action bar and hides its title; a null action bar is caught and
        // printed so the screen still opens.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        Point point = new Point(userInfoContainer.getWidth(), userInfoContainer.getHeight());
        // Colours are passed as "#rrggbb" strings: the mask 0xFFFFFF drops the alpha byte and %06x
        // pads to six hex digits, so 0xFF3F51B5 becomes "#3f51b5".
        GradientGenerator gradientGenerator = new GradientGenerator(getContext(),point,String.format("#%06x", 0xFFFFFF & ContextCompat.getColor(this, R.color.colorPrimary)), String.format("#%06x", 0xFFFFFF & ContextCompat.getColor(this, R.color.colorPrimaryDark)));
        // A single gradient drawable, turned to run from bottom to top, is set as the background
        // of both the profile header and the notifications header.
        GradientDrawable pDrawable = gradientGenerator.getRandomGradientDrawable();
        pDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        userInfoContainer.setBackground(pDrawable);
        gradientLinearLayout.setBackground(pDrawable);
    }

    /**
     * Clears all five prayer rows back to white, then colours the icon, title and time of one row
     * yellow, so only one prayer is highlighted at a time.
     */
    @Override
    public void setYellowIshTint(ImageView imageView, TextView titleTextView, TextView descTextView) {
        clearAllTints();
        imageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorYellow), android.graphics.PorterDuff.Mode.MULTIPLY);
        titleTextView.setTextColor(getResources().getColor(R.color.colorYellow));
        descTextView.setTextColor(getResources().getColor(R.color.colorYellow));
    }

    /**
     * A white MULTIPLY filter leaves icon colours unchanged, so this restores every prayer icon
     * and text to its normal look.
     */
    @Override
    public void clearAllTints() {
        fajrImageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorWhite), android.graphics.PorterDuff.Mode.MULTIPLY);
        duhrImageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorWhite), android.graphics.PorterDuff.Mode.MULTIPLY);
        asrImageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorWhite), android.graphics.PorterDuff.Mode.MULTIPLY);
        maghribImageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorWhite), android.graphics.PorterDuff.Mode.MULTIPLY);
        ishaImageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorWhite), android.graphics.PorterDuff.Mode.MULTIPLY);
        fajrTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        duhrTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        asrTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        maghribTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        ishaTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        duhrTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        fajrTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        asrTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        maghribTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        ishaTextView.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * The long line leaves out hours when they are zero: Hours 0 and Min 15 give the prayer name,
     * the remaining text and "15 min", while Hours 1 and Min 5 add "1 hrs" before "5 min". The
     * short card text always shows both lines, for example "0 hrs" then "15 min".
     */
    @Override
    public void setIqamahTimingsView(int iqamahTimeInt, long Hours, long Min, String hoursUnit, String minUnit) {
        remainingTimeTextVIew.setText(getString(iqamahTimeInt) + " " + getString(R.string.iqamah_time_remaining) + "" + (Hours == 0 ? "" : Hours + " ") + (Hours == 0 ? "" : hoursUnit + " ") + "" + String.valueOf(Min) + " " + minUnit);
        iqamahTimeTextView.setText(Hours + " " + hoursUnit + "\n" + Min + " " + minUnit);
        iqamahTimeHeaderTextView.setText(getString(R.string.iqamah_time_remaining_other));

    }

    /**
     * A tap on a notification that has a URL opens it with ACTION_VIEW; a notification without one
     * is sent to the presenter, which routes it by type. Both read notificationsList at the
     * adapter position, so that list must stay in step with the adapter.
     */
    private void setNotificationsRecyclerViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(ContextService.getInstance().getContext());
        notificationsRecyclerView.setLayoutManager(linearLayoutManager);
        notificationsAdapter = new NotificationsAdapter(preferences.getColorPrimary(), new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (!UIUtility.isEmptyOrNull(notificationsList.get(position).getUrl())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationsList.get(position).getUrl()));
                    startActivity(intent);
                } else {
                    homePresenter.moveFromNotificationToActivity(notificationsList.get(position).getType());
                }
            }
        });
        notificationsRecyclerView.setAdapter(notificationsAdapter);
    }

    /**
     * Shows "V " followed by the installed version name. If the package lookup fails, the text is
     * only "V ".
     */
    private void setVersionName() {
        PackageInfo pinfo = null;
        String versionName = "";
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pinfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version_TextView.setText("V " + versionName);
    }

    /**
     * Marks the chosen menu item and closes the drawers without opening another screen. The drawer
     * rows that do open screens are handled in onClick.
     */
    private void navigationDrawerListener() {
        leftNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                menuItem.setChecked(true);
                homeScreenDrawer.closeDrawers();
                return true;
            }
        });
    }

    /**
     * Keeps the masjid meta and shows the update dialog. Later clears the stored build-number
     * flag; Update opens the store listing. Both buttons clear isUpdateDialogVisible, so the next
     * onResume fetches the masjid detail again.
     */
    @Override
    public void showUpdateDialog(boolean isForceUpdate, String message, Meta masjidDetailWrapper1) {
        this.meta = masjidDetailWrapper1;
        appUpdateDialog = new AppUpdateDialog(this, isForceUpdate, message, preferences.getColorPrimary(), new AppUpdateDialog.DialogItemClickListener() {
            @Override
            public void onLaterButtonClick(boolean isAlertShown) {
                appUpdateDialog.dismiss();
                preferences.setBuildNumberLater(false);
                isUpdateDialogVisible = false;
            }

            @Override
            public void onUpdateButtonClick() {
                appUpdateDialog.dismiss();
                UIUtility.openAppInPlayStore(HomeActivity.this);

                isUpdateDialogVisible = false;

            }
        });
        appUpdateDialog.show();
    }

    /**
     * The dialog cannot be cancelled, so the user has to press its button, which logs out through
     * onLogOutSuccess(null).
     */
    @Override
    public void showExpiredUserDialog(String message) {
        Dialog dialog = DialogClass.createMessageDialog(HomeActivity.this, (dialog1, which) -> homePresenter.onLogOutSuccess(null),
                message, ContextService.getInstance().getContext().getString(R.string.error));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the flip timer and the animations; onPause has usually done the same already, and
        // repeating the cancel is harmless.
        destroyTimer();
        animationDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        destroyTimer();
        if (snackBarIsShow) {
            snackBar.dismiss();
        }
        animationDestroy();
        stopLocationUpdates();
        // Cancels the wearable schedule with interruption; a put that is waiting in Tasks.await
        // ends with the logged InterruptedException. The future always exists here because
        // onResume, which sets it, runs before onPause.
        mDataItemGeneratorFuture.cancel(true);

        // Dismisses the update dialog so that it does not outlive the paused screen; onResume may
        // show it again through the masjid detail call.
        if(appUpdateDialog != null){
            appUpdateDialog.dismiss();
        }
    }

    /**
     * Cancels only the card timer; the slider timer is handled in onDestroy and in moveViewPager.
     */
    private void destroyTimer() {
        if (cardTimer != null)
            cardTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyTimer();
        animationDestroy();
        if (timerViewPager != null) {
            timerViewPager.cancel();
        }
        isLocationDailogShow = true;
    }

    /**
     * end() moves each animator to its final values before cancel(), so the cards stop fully
     * turned instead of part way through a rotation.
     */
    private void animationDestroy() {
        mSetRightOut.end();
        mSetRightOut.cancel();
        mSetLeftIn.end();
        mSetLeftIn.cancel();
    }

    //Click listener for the home screen cards and the drawer items
    @Override
    public void onClick(View view) {
        // Chooses the action from the clicked view's id. Drawer rows close the start drawer and
        // open their screen; several rows are open to signed-in users only.
        switch (view.getId()) {
            case R.id.settings_RelativeLayout:
                changeActivity(SettingsActivity.class, false);
                homeScreenDrawer.closeDrawer(Gravity.START);
                break;
            case R.id.profile_drawer_logout_button:
                // Logout needs a network connection. With one, a confirmation dialog closes the
                // drawer and asks the presenter to log out; without one, only a toast is shown.
                if (UIUtility.isNetworkAvailable()) {
                    Dialog dialog = DialogClass.createSimpleDialog(HomeActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            homeScreenDrawer.closeDrawer(GravityCompat.START);
                            homePresenter.logoutUser();

                        }
                    }, getResources().getString(R.string.logout), getResources().getString(R.string.confirm_logout),
                            R.string.yes, R.string.no);
                    dialog.show();
                } else {
                    Toast.makeText(this, R.string.err_internet_not_found, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.newsletter_RelativeLayout:
                homeScreenDrawer.closeDrawer(GravityCompat.START);
                changeActivity(NewsletterActivity.class, false);

                break;
            case R.id.about_us_RelativeLayout:

                changeActivity(AboutUsActivity.class, false);
                homeScreenDrawer.closeDrawer(GravityCompat.START);
                break;

            case R.id.volunteer_RelativeLayout:
                // A guest with a network connection is offered the login screen instead of
                // volunteer sign-up; a guest without a connection only sees a toast. Signed-in
                // users go straight to the sign-up screen.
                if (preferences.isGuestLogin()) {
                    if(UIUtility.isNetworkAvailable()) {

                        DialogClass.createSimpleDialog(HomeActivity.this, (dialog, which) -> {
                            changeActivity(LoginActivity.class, false);
                        }, getResources().getString(R.string.login_required),getResources().getString(R.string.continue_to_login_signup)
                                , R.string.yes, R.string.no).show();
                    }else{
                        Toast.makeText(HomeActivity.this, R.string.err_internet_not_found, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    changeActivity(VolunteerSignUpActivity.class, false);
                    homeScreenDrawer.closeDrawer(GravityCompat.START);


                }
                break;

            case R.id.toolbar_title:
                homeScreenDrawer.openDrawer(GravityCompat.START);
                break;

            case R.id.contact_us_RelativeLayout:
                // Same guest rule as volunteer sign-up: guests are offered login, and only
                // signed-in users reach the contact screen.
                if (preferences.isGuestLogin()) {
                    if(UIUtility.isNetworkAvailable()) {

                        Dialog dialog = DialogClass.createSimpleDialog(HomeActivity.this, (dialog12, which) -> {
                            changeActivity(LoginActivity.class, false);
                        }, getResources().getString(R.string.login_required),getResources().getString(R.string.continue_to_login_signup)
                                , R.string.yes, R.string.no);
                        dialog.show();
                    }else{
                        Toast.makeText(HomeActivity.this, R.string.err_internet_not_found, Toast.LENGTH_SHORT).show();

                    }

                } else {
                    homeScreenDrawer.closeDrawer(GravityCompat.START);
                    changeActivity(ContactUsActivity.class, false);

                }

                break;

            // Shares the presenter's sharing text as text/html through the system chooser, which
            // lets the user pick the target app.
            case R.id.social_share_RelativeLayout:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, homePresenter.getSharingText());
                intent.setType("text/html");
                startActivity(Intent.createChooser(intent, "send"));
                break;

            case R.id.utilities_RelativeLayout:
                changeActivity(QiblaDirectionActivity.class, false);
                homeScreenDrawer.closeDrawer(GravityCompat.START);
                break;

            case R.id.magazine_RelativeLayout:
                homeScreenDrawer.closeDrawer(GravityCompat.START);
                changeActivity(MagazinesActivity.class, false);
                break;

            case R.id.gallery_RelativeLayout:
                homeScreenDrawer.closeDrawer(GravityCompat.START);
                changeActivity(GalleryActivity.class, false);
                break;

            case R.id.membership_RelativeLayout:
                homeScreenDrawer.closeDrawer(GravityCompat.START);
                changeActivity(MembershipActivity.class, false);
                break;

            // Reloads notifications from page one, opens the end drawer that holds them, and marks
            // them as seen by clearing the stored flag and putting back the plain bell icon.
            case R.id.bell_ImageView:
                pageCount = 1;
                notificationsAdapter.clearAllList();
                isNotificationsRefreshing = true;
                loadingProgressbar.setVisibility(View.VISIBLE);
                homePresenter.checkNotificationsDB(pageCount);
                homeScreenDrawer.openDrawer(GravityCompat.END);
                preferences.setNotificationStatus(false);
                bellImageView.setImageResource(R.drawable.notification_icon);

                break;

            case R.id.gradient_user_info_RelativeLayout:
                // Guests are offered login in the same way as above; signed-in users open the
                // profile editor.
                if (preferences.isGuestLogin()) {
                    if(UIUtility.isNetworkAvailable()) {

                        Dialog dialog = DialogClass.createSimpleDialog(this, (dialog1, which) ->
                                        changeActivity(LoginActivity.class, false), getResources().getString(R.string.login_required),
                                getResources().getString(R.string.continue_to_login_signup), R.string.yes, R.string.no);

                        dialog.show();
                    }else{
                        Toast.makeText(HomeActivity.this, R.string.err_internet_not_found, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    homeScreenDrawer.closeDrawer(GravityCompat.START);
                    changeActivity(EditProfileActivity.class, false);

                }
                break;

            case R.id.card_Layout:
                flipCard();
                break;

            // Lets the settings dialog appear again and asks for permission again; a grant then
            // runs settingRequest from onRequestPermissionsResult.
            case R.id.location_enable_ImageView:
                isLocationDailogShow = true;
                startLocationPermissionRequest();
                break;

            case R.id.location_Layout:

                // The map opens only when the location card is in front and the settings dialog
                // has not been cancelled. The route record is passed as a Serializable under
                // "distance_api_key"; on any other card the tap only flips.
                if (state == 3) {
                    if (isLocationDailogShow) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("distance_api_key", distanceGoogleWrapper);
                        changeActivity(MapsActivity.class, bundle, false);
                    }
                } else {
                    flipCard();

                }

                break;

            case R.id.ica_LinearLayout:
                // Opens the web address stored in a string resource with ACTION_VIEW, so the
                // device's browser handles it.
                Uri webaddress = Uri.parse(ContextService.getInstance().getContext().getString(R.string.ica_web));
                Intent gotoIca = new Intent(Intent.ACTION_VIEW, webaddress);
                startActivity(gotoIca);
                break;
        }
    }

    /**
     * Opens the map with the same "distance_api_key" bundle that the location card uses, closing
     * the start drawer first.
     */
    @Override
    public void showLocationActivity() {
        if (distanceGoogleWrapper != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("distance_api_key", distanceGoogleWrapper);
            homeScreenDrawer.closeDrawer(GravityCompat.START);
            changeActivity(MapsActivity.class, bundle, false);
        }
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        showProgressBar(this.progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(this.progressbarFrameLayout);
    }

    @Override
    public void navigateToSignIn() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_from_home", true);
        changeActivity(LoginActivity.class, bundle, true);
    }

    @Override
    public void setImagesAdapter(List<Success> successList) {
        initSliderViewPager(successList);
    }

    @Override
    public void setMasjidName(String masjidName) {
        homeTitleTextView.setText(masjidName);
    }

    @Override
    public void setNotificationsAdapter(NotificationsDao notificationsDao) {
        setSwipeRefreshLayout();
        // The item count before adding is handed to setRecyclerViewPosition along with the
        // pagination flag; for example, 10 items followed by a second page of 10 give
        // sizeBeforeAdd 10.
        int sizeBeforeAdd = notificationsList.size();
        // notificationsList mirrors the adapter, which appends each page, and item clicks index
        // into it by adapter position.
        if (!isPaginationCall) notificationsList.clear();
        notificationsList.addAll(notificationsDao.getSuccess().getData());
        notificationsAdapter.addAllList(notificationsDao.getSuccess());
        // Page one has arrived, so scroll pagination may run again and the loading indicators are
        // hidden.
        isNotificationsRefreshing = false;
        loadingProgressbar.setVisibility(View.GONE);

        notificationsProgressBar.setVisibility(View.INVISIBLE);
        homePresenter.setRecyclerViewPosition(isPaginationCall, sizeBeforeAdd, notificationsRecyclerView);
        // Cleared after each delivery, so the next load replaces the list unless the presenter
        // marks it as a page again.
        isPaginationCall = false;
    }

    @Override
    public void setDrawerData(Data data) {
        username_TextView.setText(data.getName());
        address_TextView.setText(data.getAddress());
        String copyRightYear = DateUtil.getCurrentDate("MMMM yyyy");
        if (copyRightYear != null && copyRightYear.length() > 0) {
            copyRightYearTextView.setText(getResources().getString(R.string.copy_right_symbol) + " " + copyRightYear.split(" ")[1] + " " + getResources().getString(R.string.llc));
        }
        try {
            // The picture comes from a local file path if one is stored, otherwise from the remote
            // URL, otherwise the tinted placeholder. Any exception thrown by these lookups is
            // printed and the image view keeps what it showed before.
            if (data.getProfilePictureLocal() != null && !data.getProfilePictureLocal().equals("")) {
                File file = new File(data.getProfilePictureLocal());
                UIUtility.setCircularImage(profile_ImageView, file, R.drawable.profile_img);
            } else {
                if (!data.getProfileImage().getUrl().isEmpty())
                    UIUtility.setCircularImage(profile_ImageView, data.getProfileImage().getUrl(), R.drawable.profile_img);
                else
                    setTintImageView();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setTotalRecordsValue(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Back closes the start drawer first, then the end drawer, and leaves the screen only when
     * both are closed.
     */
    @Override
    public void onBackPressed() {
        if (homeScreenDrawer.isDrawerOpen(GravityCompat.START)) {
            homeScreenDrawer.closeDrawer(GravityCompat.START);
        } else if (homeScreenDrawer.isDrawerOpen(GravityCompat.END)) {
            homeScreenDrawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setPaginationCall(boolean isPaginationCall) {
        this.isPaginationCall = isPaginationCall;
    }

    /**
     * Pull-to-refresh follows the same page-one reset as onResume and the bell tap.
     */
    @Override
    public void onRefresh() {
        pageCount = 1;
        notificationsAdapter.clearAllList();
        isNotificationsRefreshing = true;
        loadingProgressbar.setVisibility(View.VISIBLE);
        homePresenter.checkNotificationsDB(pageCount);
    }

    @Override
    public void setSwipeRefreshLayout() {
        notificationsSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Both arguments are View visibility values, so the presenter shows either the list or the
     * no-data layout, and the refresh spinner stops in either case.
     */
    @Override
    public void setVisibilityOfNotificationsRecyclerView(int recyclerView, int noRecord) {
        notificationsSwipeRefreshLayout.setRefreshing(false);
        notificationsRelativeLayout.setVisibility(recyclerView);
        noDataLayout.setVisibility(noRecord);
    }

    /**
     * Required by PrayerTimingsView; the home screen does not use a daily list and leaves this
     * empty.
     */
    @Override
    public void setDailyPrayerTimingsAdapter() {
    }

    /**
     * The month list is not bound to any view here; it is forwarded to the prayer-timings service.
     */
    @Override
    public void setPrayerTimingsAdapter(List<PrayerTimingsSuccess> prayerTimingsSuccessList) {
        prayerTimingsPresenterService.getCurrentPrayerTimings(prayerTimingsSuccessList);
    }

    /**
     * Keeps the Friday timings for later flips, which extract them again, and builds the khutba
     * card straight away.
     */
    @Override
    public void setFridayPrayerTimingsAdapter(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess) {
        this.fridaySuccessList = fridayPrayerTimingsSuccess;
        homePresenter.extractFridayKhutbaTimings(fridaySuccessList);
    }

    /**
     * Keeps today's timings for the tinting done on each flip and refreshes the five time texts
     * now.
     */
    @Override
    public void setPrayerTimingsToday(PrayerTimingsSuccess prayerTimingsSuccess) {
        this.prayerTimingsToday = prayerTimingsSuccess;
        setPrayerTimingsTime();
    }


    @Override
    public void dataStatusMonthly(boolean isPrayerTimingsAvaialble) {
        this.isPrayerTimings=isPrayerTimingsAvaialble;
    }

    /**
     * Required by PrayerTimingsView; nothing on this screen depends on this status.
     */
    @Override
    public void dataStatusFriday(boolean isFridayTimingsAvaialble) {

    }

    /**
     * Required by PrayerTimingsView; the dates card gets its text from setIslamicDate instead.
     */
    @Override
    public void setTodayEngAndIslDates(String englishDate, String islamicDate) {

    }

    /**
     * Converts each stored 24-hour time to 12-hour text, so "13:05:00" becomes "01:05 PM", then
     * asks the presenter to highlight the current prayer.
     */
    private void setPrayerTimingsTime() {
        fajrTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getFajrI(), "HH:mm:ss", "hh:mm aa"));
        duhrTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getDahurI(), "HH:mm:ss", "hh:mm aa"));
        asrTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getAsarI(), "HH:mm:ss", "hh:mm aa"));
        maghribTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getMagribI(), "HH:mm:ss", "hh:mm aa"));
        ishaTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getIshaI(), "HH:mm:ss", "hh:mm aa"));

        homePresenter.setTintOnPrayerTiming(prayerTimingsToday, fajrImageView, duhrImageView, asrImageView, maghribImageView, ishaImageView, fajrTitleTextView, duhrTitleTextView, fajrTextView, duhrTextView, asrTitleTextView, asrTextView, maghribTitleTextView, maghribTextView, ishaTitleTextView, ishaTextView);

    }

    /**
     * With a route, the travel-time tokens become two lines when there are more than two, for
     * example {"1","hour","5","mins"} gives "1 hour" and "5 mins", or else one line from the first
     * two. The distance is taken from the first leg of the first route. The text, the distance and
     * the polyline are saved to preferences so that a null wrapper can show the last values saved.
     */
    @Override
    public void setDistancePropertiesInCard(DistanceGoogleWrapper distanceGoogleWrapper, String[] euclideanDistances) {
        if (distanceGoogleWrapper != null) {
            this.distanceGoogleWrapper = distanceGoogleWrapper;


            if (euclideanDistances.length > 2) {
                preferences.setDestinationTime(euclideanDistances[0] + " " + euclideanDistances[1] + "\n" + euclideanDistances[2] + " " + euclideanDistances[3]);
                destinationTimeTextView.setText(preferences.getDestinationTime());
            } else {
                preferences.setDestinationTime(euclideanDistances[0] + " " + euclideanDistances[1]);
                destinationTimeTextView.setText(preferences.getDestinationTime());
            }

            distanceReachKmTextvView.setText(String.valueOf(distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0).getDistance().getText().toString()));

            preferences.setPolygonPoint(distanceGoogleWrapper.getRoutes().get(0).getOverviewPolyline().getPoints());
            preferences.setDestinationDistance(distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0).getDistance().getText().toString());
        } else {

            destinationTimeTextView.setText(preferences.getDestinationTime());
            distanceReachKmTextvView.setText(preferences.getDestinationDistance());
        }
    }


    /**
     * Fills the masjid end of the shared route record, which the location callback uses as its
     * destination and the wearable sync sends to the watch.
     */
    @Override
    public void setMasjidDetails(String lat, String lng, String name) {
        distanceGoogleWrapper.setMasjidLat(lat);
        distanceGoogleWrapper.setMasjidLng(lng);
        distanceGoogleWrapper.setMasjidName(name);
    }

    /**
     * Swaps the location icon for the drawable the presenter chose.
     */
    @Override
    public void setLocationImageViewColor(int drawableRes) {
        locationImageView.setImageDrawable(ContextCompat.getDrawable(ContextService.getInstance().getContext(), drawableRes));
    }

    /**
     * Takes effect at the next flip, because both flipCard and the timer read isShowLocation each
     * time.
     */
    @Override
    public void locationCardStatus(boolean isShowLocationCard) {
        isShowLocation = isShowLocationCard;
    }

    /**
     * Stores the last known location when one is available and logs otherwise. It does not request
     * a route; the location callback does that when its fix arrives.
     */
    @SuppressWarnings("MissingPermission")
    private void getLastLocation() {
        mFusedLocationClient.getLastLocation()
                .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            mLastLocation = task.getResult();
                        } else {
                            Log.w(TAG, "getLastLocation:exception", task.getException());
                        }
                    }
                });
    }


    /**
     * Return the current state of the permissions needed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionState = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int fineLocation = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            return permissionState == PackageManager.PERMISSION_GRANTED && fineLocation == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        // Only the first result is read, which is fine location because
        // startLocationPermissionRequest lists it first. An empty result means the prompt was
        // dismissed, a grant runs the settings check, and a denial shows a snackbar that opens the
        // app's system settings page.
        if (requestCode == MY_PERMISSIONS_REQUESTS) {
            if (grantResults.length <= 0) {
                Log.i(TAG, "SeharOIftarUser interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isLocationDailogShow) {
                    settingRequest();
                }
            } else {
                showSnackbar(R.string.permission_denied_explanation, R.string.settings,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        "com.garmemex.kingwoodapp", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
            }
        }
    }

    /**
     * Shows an indefinite {@link Snackbar} with an action.
     *
     * @param mainTextStringId The id for the string resource for the Snackbar text.
     * @param actionStringId   The text of the action item.
     * @param listener         The listener associated with the Snackbar action.
     */
    private void showSnackbar(final int mainTextStringId, final int actionStringId,
                              View.OnClickListener listener) {
        snackBar = Snackbar.make(
                findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(actionStringId), listener);
        snackBar.show();
        // Tells onPause that a snackbar exists and needs dismissing, since an indefinite snackbar
        // would otherwise stay on screen.
        snackBarIsShow = true;

    }

    /**
     * Starts the permission request process.
     */
    private void startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                MY_PERMISSIONS_REQUESTS);
    }


    private void requestPermissions() {
        // Both branches request permission at most once per instance. When a rationale is due, the
        // location card is also dimmed and the disabled overlay shown until the request result
        // comes back.
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION);

        if (shouldProvideRationale) {
            enableLocationLayout.setAlpha(0.3f);
            disableLocationLayout.setVisibility(View.VISIBLE);

            Log.i(TAG, "Displaying permission rationale to provide additional context.");
            if (!isFirsTimePermission) {
                startLocationPermissionRequest();
                isFirsTimePermission = true;
            }
        } else {
            Log.i(TAG, "Requesting permission");
            if (!isFirsTimePermission) {
                startLocationPermissionRequest();
                isFirsTimePermission = true;
            }
        }
    }

    public void settingRequest() {
        // Asks for a single high-accuracy fix, using a 10-second interval and a 5-second fastest
        // interval; because setNumUpdates is 1, each settings check leads to one callback and so
        // to one route request.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setNumUpdates(1);
        LocationSettingsRequest.Builder builder = new
                LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        /**
         * Check whether location settings are satisfied and then
         * location updates will be requested
         */
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
        // The device settings already allow the request: the card is enabled, the last known
        // location is read, and the one-shot update is started.
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                enableLocationLayout.setAlpha(1.0f);
                disableLocationLayout.setVisibility(View.GONE);
                getLastLocation();
                startLocationUpdates();
                Log.d(TAG, "onSuccess: ");
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // When the settings can be fixed by the user, the system dialog is shown with
                // request code 1000 and its answer arrives in onActivityResult; other failures are
                // only logged.
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                        resolvableApiException
                                .startResolutionForResult(HomeActivity.this,
                                        1000);
                    } catch (IntentSender.SendIntentException sendEx) {

                    }
                }
                Log.d(TAG, "onFailure: ");

            }
        });
    }



    //This method will check after the settings alert is switch on
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK and 0 is RESULT_CANCELED. Accepting allows the settings check on the
        // next resume; cancelling stops it, and onResume then only reflects the device switch.
        // Only resultCode is checked, whatever the requestCode.
        if (resultCode == -1) {
            String message = data.getStringExtra("result");
            isLocationDailogShow = true;
        }
        if (resultCode == 0) {
            isLocationDailogShow = false;
        }
    }

    //Starts location updates
    private void startLocationUpdates() {
        // A null Looper delivers the callback on the calling thread's Looper, which is the main
        // thread here, so the callback can use views and the presenter directly.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, null);
    }

    //Stops location updates
    private void stopLocationUpdates() {
        // Called from onPause so that no fix arrives while the screen is hidden; settingRequest
        // starts updates again on the next resume.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    @Override
    public <T> void changeActivityFromHomeActivity(Class<T> Activityname) {
        changeActivity(Activityname, false);
    }

    @Override
    public <T> void changeActivityFromHomeActivityWithBundle(Class<T> Activityname) {
        Bundle bundle = new Bundle();
        // Passes whether monthly prayer timings were available under "key_bundle_prayer".
        bundle.putBoolean("key_bundle_prayer", isPrayerTimings);
        changeActivity(Activityname, bundle, false);
    }

    @Override
    public void closeDrawer() {
        homeScreenDrawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fires while a page is dragged as well as when it settles, so adapterPosition follows the
        // page at the left edge of the pager.
        adapterPosition = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setNotificationStatus() {
        // Only switches to the active icon; the bell tap is what sets the plain icon back and
        // clears the stored flag.
        if(preferences.getNotificationStatus()){
            bellImageView.setImageResource(R.drawable.active_notification);
        }
    }

    @Override
    public void setKhutbaOne(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess) {
        // With one khutba, its time is shown in the second row's views under the first-khutba
        // title; the other rows keep whatever visibility they already had.
        khutbaTwoLinearLayout.setVisibility(View.VISIBLE);
        khutbaTwoTitleTextView.setText(R.string.khutba_one);
        khutbaTwoDescTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccess.getAdhanTime1(), "HH:mm:ss", "hh:mm aa"));

    }

    @Override
    public void setKhutbaTwo(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess) {
        // Two khutbas fill rows one and two, with the divider after row one; row three is left as
        // it was.
        khutbaOneLinearLayout.setVisibility(View.VISIBLE);
        khutbaOneTitleTextView.setText(R.string.khutba_one);
        khutbaOneDescTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccess.getAdhanTime1(), "HH:mm:ss", "hh:mm aa"));
        khutbaOneView.setVisibility(View.VISIBLE);

        khutbaTwoLinearLayout.setVisibility(View.VISIBLE);
        khutbaTwoTitleTextView.setText(R.string.khutba_two);
        khutbaTwoDescTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccess.getAdhanTime2(), "HH:mm:ss", "hh:mm aa"));

    }

    @Override
    public void setKhutbaThree(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess) {
        // Three khutbas fill all three rows and both dividers.
        khutbaOneLinearLayout.setVisibility(View.VISIBLE);
        khutbaOneTitleTextView.setText(R.string.khutba_one);
        khutbaOneDescTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccess.getAdhanTime1(), "HH:mm:ss", "hh:mm aa"));
        khutbaOneView.setVisibility(View.VISIBLE);

        khutbaTwoLinearLayout.setVisibility(View.VISIBLE);
        khutbaTwoTitleTextView.setText(R.string.khutba_two);
        khutbaTwoDescTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccess.getAdhanTime2(), "HH:mm:ss", "hh:mm aa"));
        khutbaTwoView.setVisibility(View.VISIBLE);

        khutbaThreeLinearLayout.setVisibility(View.VISIBLE);
        khutbaThreeTitleTextView.setText(R.string.khutba_three);
        khutbaThreeDescTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccess.getAdhanTime3(), "HH:mm:ss", "hh:mm aa"));
    }

    @Override
    public void setTintOnKhutba(int khutbaCardViewId, int khutbaDescId) {
        // Clears every khutba row first, which also sets the countdown back to the dotted
        // placeholder, then colours the title and time views the presenter named by id.
        clearAllPreviousKhutbatTint();
        TextView khutbaTitle = findViewById(khutbaCardViewId);
        khutbaTitle.setTextColor(getResources().getColor(R.color.colorYellow));
        TextView khutbaDesc = findViewById(khutbaDescId);
        khutbaDesc.setTextColor(getResources().getColor(R.color.colorYellow));
    }

    @Override
    public void setRemainingKhutbaTimingsView(int khutba_num, long hours_remaining, long mins_remaining, long seconds_remaining, String hours_unit, String mins_unit, String seconds_unit) {

        khutbaCurrentTimeRemainingTextView.setText(getString(R.string.khutba_time_remaining, khutba_num));

        // Chooses among four layouts. With 1 h, 5 m and 30 s the text is "1 h" and then "5 m 30
        // s"; 1 h and 0 m give "1 h" and then "30 s"; 0 h and 0 m give "30 s"; 0 h and 5 m give "5
        // m" and then "30 s".
        if (hours_remaining > 0 && mins_remaining > 0) {
            khutbaRemainingTimeTextView.setText(hours_remaining + " " + hours_unit + "\n" + mins_remaining + " " + mins_unit + " " + seconds_remaining + " " + seconds_unit);
        } else if (hours_remaining > 0 && mins_remaining == 0) {
            khutbaRemainingTimeTextView.setText(hours_remaining + " " + hours_unit + "\n" + seconds_remaining + " " + seconds_unit);
        } else if (hours_remaining == 0 && mins_remaining == 0) {
            khutbaRemainingTimeTextView.setText(seconds_remaining + " " + seconds_unit);
        } else {
            khutbaRemainingTimeTextView.setText(mins_remaining + " " + mins_unit + "\n" + seconds_remaining + " " + seconds_unit);
        }


    }

    @Override
    public void setRemainingKhutbaTimingsViewOnOtherCards(int khutba_num, long hours_remaining, long mins_remaining, long seconds_remaining, String hours_unit, String mins_unit, String seconds_unit) {
        // Puts the khutba countdown on the other cards, replacing the iqamah header, the long line
        // and the short line, and uses the same four hour and minute cases as the khutba card.
        iqamahTimeHeaderTextView.setText(getString(R.string.khutba_time_remaining, khutba_num));
        if (hours_remaining > 0 && mins_remaining > 0) {
            remainingTimeTextVIew.setText(getString(R.string.khutba_time_remaining_other, khutba_num) + (hours_remaining) + " " + hours_unit + " " + mins_remaining + " " + mins_unit + " " + seconds_remaining + " " + seconds_unit);
            iqamahTimeTextView.setText((hours_remaining) + " " + hours_unit + (mins_remaining) + " " + mins_unit + "\n" + seconds_remaining + " " + seconds_unit);
        } else if (hours_remaining > 0 && mins_remaining == 0) {
            remainingTimeTextVIew.setText(getString(R.string.khutba_time_remaining_other, khutba_num) + (hours_remaining) + " " + hours_unit  + seconds_remaining + " " + seconds_unit);
            iqamahTimeTextView.setText((hours_remaining) + " " + hours_unit + "\n" + seconds_remaining + " " + seconds_unit);
        } else if (hours_remaining == 0 && mins_remaining == 0) {
            remainingTimeTextVIew.setText(getString(R.string.khutba_time_remaining_other, khutba_num) + "\n" + (seconds_remaining) + " " + seconds_unit);
            iqamahTimeTextView.setText((seconds_remaining) + " " + seconds_unit);
        } else {
            remainingTimeTextVIew.setText(getString(R.string.khutba_time_remaining_other, khutba_num) + "\n" + (mins_remaining) + " " + mins_unit + " " + seconds_remaining + " " + seconds_unit);
            iqamahTimeTextView.setText((mins_remaining) + " " + mins_unit + "\n" + seconds_remaining + " " + seconds_unit);
        }


    }


    @Override
    public void clearAllPreviousKhutbatTint() {
        khutbaOneTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaOneDescTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaTwoTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaTwoDescTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaThreeTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaThreeDescTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        // Resetting the countdown to dots keeps an old value from showing next to a row that is no
        // longer highlighted.
        khutbaRemainingTimeTextView.setText(R.string.dotted_timings);
    }

    /**
     * Required by the view contract; this screen applies no theme change here.
     */
    @Override
    public void setDefaultTheme() {


    }

}
