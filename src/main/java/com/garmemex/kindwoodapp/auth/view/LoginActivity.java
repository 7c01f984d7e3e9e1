/*
 * Drives the login screen, where the user picks email sign-up or sign-in, password reset, guest
 * entry, or Google or Facebook sign-in, and sees a timed carousel of promo pages. Click handlers
 * set a three-flag view state and hand input to the presenter, which calls back into the View
 * methods here to slide layouts, show errors, toggle the progress overlay and navigate. Google
 * results arrive through onActivityResult and are exchanged for a Firebase credential. Facebook
 * results come through the SDK callback and a Graph request. Both paths end in the same presenter
 * social-login call. While the screen is resumed, a background executor pushes a data item to the
 * wearable data layer every five seconds.
 */
package com.garmemex.kindwoodapp.auth.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.adapter.LoginViewPagerAdapter;
import com.garmemex.kindwoodapp.auth.contracts.Presenter;
import com.garmemex.kindwoodapp.auth.contracts.View;
import com.garmemex.kindwoodapp.auth.presenter.LoginPresenter;
import com.garmemex.kindwoodapp.changeislamiccenter.view.ChangeIslamicCenterActivity;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.settings.termsncons.view.TermsAndConditionsActivity;
import com.garmemex.kindwoodapp.firebase.MyFirebaseInstanceIDService;
import com.garmemex.kindwoodapp.firebase.MyFirebaseMessagingService;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login view for the presenter, click listener for every button here, and page listener for the
 * promo carousel.
 */
public class LoginActivity extends BaseActivity implements View, android.view.View.OnClickListener, ViewPager.OnPageChangeListener {
    private CallbackManager callbackManager;
    private SignInButton googleButton;
    private android.view.View guestButton;
    private ViewPager loginViewPager;
    private TextView forgotPasswordTextView;
    /**
     * Index of the promo page on show. The auto-swipe runnable advances it and onPageSelected
     * overwrites it, so a manual swipe makes the timer continue from the swiped page. Both run on
     * the main thread.
     */
    private int positionCount = 0;
    /**
     * inSignIn chooses between the sign-in and sign-up paths of the shared email form.
     * isGoogleSignIn marks a pending Google intent so onActivityResult can tell it from a Facebook
     * result. isFromHome comes from the launch intent and is read by navigateToHome.
     */
    private boolean inSignIn = false, isGoogleSignIn = false, isFromHome = false;
    /**
     * Three exclusive flags passed to the presenter when going back. The options screen sets
     * {true,false,false}, the email form {false,true,false} and the forgot-password form
     * {false,false,true}.
     */
    private boolean[] viewStates = {false, false, false};
    private Presenter loginPresenter;
    private TabLayout dotsTabLayout;
    private FrameLayout progressbarFrameLayout, signInFullNameLayout;
    private LinearLayout mainPagerLayout, mainLogoLayout;
    private RelativeLayout rootMain;
    private AnimationDrawable animationDrawable;
    private Button facebookButton, emailButton, signInButton, resetButton,
            signUpMainButton, googleButtonWrapper, signInMainButton;
    private TextView masjid_service_textView, cancelTextView, termsTextView;
    private EditText signInEmailEditText, signInPasswordEditText, signInFullNameEditText, forgotEmailEditText;
    private List<String> promoDescriptionList, promoTitleList;
    private GoogleSignInOptions googleSignInOptions;
    private GoogleSignInClient mGoogleSignInClient;
    private MaterialCheckBox checkBox;

    /**
     * Request code for the Google sign-in intent, matched again in onActivityResult.
     */
    private int RC_SIGN_IN = 9000;
    private FirebaseAuth mAuth;
    private static final String TAG = LoginActivity.class.getSimpleName();
    private static final String COUNT_KEY = "count";
    /**
     * Single-thread executor that runs DataItemGenerator off the main thread. It is created in
     * onCreate and must exist before onResume schedules on it.
     */
    private ScheduledExecutorService mGeneratorExecutor;
    /**
     * Handle of the current periodic wearable push. It is set in onResume and cancelled in
     * onPause.
     */
    private ScheduledFuture<?> mDataItemGeneratorFuture;
    /**
     * Drives the promo auto-swipe. It is cancelled in onDestroy so its thread stops posting to the
     * handler.
     */
    private Timer swipeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtility.fullScreenApp(this);
        setContentView(R.layout.activity_login);
        // The presenter is built before the views. Its callbacks only run after a click or result,
        // by which time every view field is bound.
        loginPresenter = new LoginPresenter(this);
        // The promo lists must be loaded before initViewPager, because the adapter and the swipe
        // runnable read them.
        setPromoData();
        initViews();
        setListeners();
        initViewPager();
        setValues();
        setGoogleSignInFirebaseOptions();
        setFacebookSignInOptions();
        makeClickableText();
        // Read after setup but before any click, so navigateToHome always sees the launch flag.
        isFromHome = getIntent().getBooleanExtra("key_is_from_home", false);
        initializeThread();
    }

    private void initializeThread() {
        mGeneratorExecutor = new ScheduledThreadPoolExecutor(1);
    }

    private void setValues() {
    }

    private void setPromoData() {
        promoTitleList = new ArrayList<>();
        // Replaces the empty list just created with a fixed-size list over the string array. The
        // titles are indexed by page position, so they must line up with the descriptions given to
        // the adapter.
        promoTitleList = Arrays.asList(ContextService.getInstance().getContext().getResources().getStringArray(R.array.loginPromoTitleArray));
        promoDescriptionList = new ArrayList<>();
        promoDescriptionList = Arrays.asList(ContextService.getInstance().getContext().getResources().getStringArray(R.array.loginPromoContentArray));

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (animationDrawable != null && animationDrawable.isRunning())
            animationDrawable.stop();

        // Cancelling with interrupt stops the five-second schedule. If a push is blocked in
        // Tasks.await, the interrupt ends it and lands in the InterruptedException branch. Relies
        // on onResume having scheduled the future first.
        mDataItemGeneratorFuture.cancel(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Two seconds of cross-fade between frames of the animated root background.
        animationDrawable.setExitFadeDuration(2000);
        if (animationDrawable != null && !animationDrawable.isRunning())
            animationDrawable.start();

        // Push a data item to the wearable every 5 seconds
        mDataItemGeneratorFuture = mGeneratorExecutor.scheduleWithFixedDelay(
                new DataItemGenerator(), 1, 5, TimeUnit.SECONDS);

    }

    @Override
    protected void onDestroy() {
        if (swipeTimer != null)
            swipeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void navigateToFacebook() {

    }

    private void setFacebookSignInOptions() {

        // Facebook Callback registration
        callbackManager = CallbackManager.Factory.create();
        // Registers the handler that the Facebook SDK calls after onActivityResult forwards
        // non-Google results to callbackManager. Success continues into the Graph profile request.
        // A cancel shows a snackbar, and an error is only logged.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        handleFacebookSignInResult(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        showError("Request denied from Facebook");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.d("facebook", "error");
                    }
                });

    }

    @Override
    public void navigateToGoogle() {

    }

    @Override
    public void requestFocus(int layoutID) {
        findViewById(layoutID).requestFocus();
    }

    /**
     * Builds a Google client with email and basic profile but no ID token. This client lacks the
     * token the Firebase exchange in prepareGoogleDataForBackendApi needs. onCreate uses
     * setGoogleSignInFirebaseOptions instead.
     */
    private void setGoogleSignInStandAloneOptions() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options above.
        mGoogleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        new GoogleSignInOptions.Builder(googleSignInOptions)
                .requestProfile();
    }

    /**
     * Requests an ID token for the web client id so the signed-in account can be turned into a
     * Firebase credential. This replaces any client built earlier, and also prepares the
     * FirebaseAuth instance used by prepareGoogleDataForBackendApi.
     */
    private void setGoogleSignInFirebaseOptions() {
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void navigateToIslamicCenter() {
        changeActivity(ChangeIslamicCenterActivity.class, true);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    private void initViews() {

        rootMain = findViewById(R.id.root_main);
        mainLogoLayout = findViewById(R.id.first_main_layout);
        mainPagerLayout = findViewById(R.id.second_main_layout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        signInFullNameLayout = findViewById(R.id.sign_in_full_name_Layout);
        signInEmailEditText = findViewById(R.id.sign_in_email_EditText);
        signInPasswordEditText = findViewById(R.id.sign_in_password_EditText);
        signInFullNameEditText = findViewById(R.id.sign_in_full_name_EditText);
        forgotEmailEditText = findViewById(R.id.forgot_email_EditText);
        // The root background is assumed to be an AnimationDrawable. A different drawable makes
        // this cast throw during onCreate.
        animationDrawable = ((AnimationDrawable) rootMain.getBackground());
        rootMain.getBackground();
        loginViewPager = findViewById(R.id.login_viewPager);
        masjid_service_textView = findViewById(R.id.masjid_service_textView);
        facebookButton = findViewById(R.id.facebook_Button);
        googleButton = findViewById(R.id.google_Button);
        emailButton = findViewById(R.id.email_Button);
        guestButton = findViewById(R.id.guest_Button);
        resetButton = findViewById(R.id.reset_Button);
        googleButtonWrapper = findViewById(R.id.google_Button_Wrapper);
        forgotPasswordTextView = findViewById(R.id.forgot_password_TextView);
        signInButton = findViewById(R.id.sign_in_button);
        signInMainButton = findViewById(R.id.sign_in_main_button);
        signUpMainButton = findViewById(R.id.sign_up_main_button);
        checkBox = findViewById(R.id.sign_up_terms_CheckBox);
        dotsTabLayout = findViewById(R.id.dots_tabLayout);
        cancelTextView = findViewById(R.id.cancel_textView);
        termsTextView = findViewById(R.id.terms_TextView);
        // A user already holding a guest session is not offered guest entry again. The sign-in
        // button may show it later.
        if (preferences.isGuestLogin()) {
            guestButton.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Turns the "terms" and "privacy policy" phrases inside two texts into links. Each link opens
     * TermsAndConditionsActivity, and the isPrivacy extra chooses which document it shows. The
     * phrase array and span array are matched by index, so terms goes with the terms span and
     * privacy with the privacy span. The checkbox gets its own span instances.
     */
    private void makeClickableText() {
        // Initialize a new clickable span for the privacy policy
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(android.view.View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPrivacy", true);
                changeActivity(TermsAndConditionsActivity.class, bundle, false);
            }
        };
        // Initialize a new clickable span for terms and conditions
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(android.view.View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPrivacy", false);
                changeActivity(TermsAndConditionsActivity.class, bundle, false);
            }
        };
        UIUtility.makeLinksOfText(getContext(), termsTextView,
                new String[]{getString(R.string.terms), getString(R.string.privacy_policy)},
                new ClickableSpan[]{clickableSpanTerms, clickableSpanPrivacy}, R.color.colorWhite);

        // Initialize a new clickable span for the privacy policy
        ClickableSpan clickableSpanPrivacyCheckBox = new ClickableSpan() {
            @Override
            public void onClick(android.view.View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPrivacy", true);
                changeActivity(TermsAndConditionsActivity.class, bundle, false);
            }
        };
        // Initialize a new clickable span for terms and conditions
        ClickableSpan clickableSpanTermsCheckBox = new ClickableSpan() {
            @Override
            public void onClick(android.view.View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPrivacy", false);
                changeActivity(TermsAndConditionsActivity.class, bundle, false);
            }
        };
        UIUtility.makeLinksOfText(getContext(), checkBox,
                new String[]{getString(R.string.terms), getString(R.string.privacy_policy)},
                new ClickableSpan[]{clickableSpanTermsCheckBox, clickableSpanPrivacyCheckBox}, R.color.colorWhite);

    }

    @Override
    public void setThemeColor(String primaryColor, String accentColor) {
        preferences.setColorPrimary(primaryColor);
        preferences.setColorAccent(accentColor);
    }

    /**
     * The google_Button listener only matters for performClick from the wrapper. Its id has no
     * case in onClick, so a click on it does nothing there.
     */
    private void setListeners() {
        signInMainButton.setOnClickListener(this);
        signUpMainButton.setOnClickListener(this);
        forgotPasswordTextView.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        guestButton.setOnClickListener(this);
        googleButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        rootMain.setOnClickListener(this);
        googleButtonWrapper.setOnClickListener(this);
    }

    private void initViewPager() {
        // Pages come from the description list, and the title above the pager comes from
        // promoTitleList at the same index.
        loginViewPager.setAdapter(new LoginViewPagerAdapter(ContextService.getInstance().getContext(), promoDescriptionList));
        moveViewPager();
        // Attached after the adapter is set, so the dot tabs are created for every page.
        dotsTabLayout.setupWithViewPager(loginViewPager, true);
        loginViewPager.addOnPageChangeListener(this);
    }

    /**
     * Auto-advances the carousel with wrap-around: with three titles the position goes 0, 1, 2, 0.
     * The Timer fires on its own thread, first after one second and then every three seconds. It
     * only posts to a Handler made on the main thread, so the pager and title are changed on the
     * UI thread.
     */
    private void moveViewPager() {

        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (positionCount >= promoTitleList.size() - 1) {
                    positionCount = 0;
                } else {
                    positionCount += 1;
                }
                loginViewPager.setCurrentItem(positionCount, true);
                masjid_service_textView.setText(promoTitleList.get(positionCount));
            }
        };

        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1000, 3000);

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int pos) {
        // Keeps the title in step with the page and makes the timer's next step start from here,
        // whether the page was changed by swipe or by the timer.
        masjid_service_textView.setText(promoTitleList.get(pos));
        positionCount = pos;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Swaps the email form for the forgot-password form and keeps the cancel link visible. It then
     * ties the new form's vertical position to the keyboard and opens the keyboard.
     */
    private void showForgotLayout() {
        slideDown(R.id.sign_in_email_layout, R.id.forgot_email_layout, android.view.View.INVISIBLE, android.view.View.VISIBLE, android.view.View.VISIBLE);
        setEmailLayoutPosition(R.id.forgot_email_layout);
    }

    @Override
    public void invisibleLogoPagerLayouts() {
        mainLogoLayout.setVisibility(android.view.View.INVISIBLE);
        mainPagerLayout.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void slideDown(int currentLayout, int nextLayout, int currentLayoutVisibility, int nextLayoutVisibility, int cancelVisibility) {
        // Moves the current layout down by its own height in pixels over 500 ms. fillAfter holds
        // it at the lowered spot until the end listener changes visibility and clears the
        // animation.
        TranslateAnimation slideDown = new TranslateAnimation(0.0f, 0.0f, 0.0f, findViewById(currentLayout).getHeight());
        slideDown.setDuration(500);
        slideDown.setFillAfter(true);
        findViewById(currentLayout).startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The visibility swap happens only when the slide finishes, so the old layout
                // stays visible while it moves.
                findViewById(currentLayout).setVisibility(currentLayoutVisibility);
                findViewById(currentLayout).clearAnimation();
                findViewById(nextLayout).setVisibility(nextLayoutVisibility);
                findViewById(nextLayout).clearAnimation();
                cancelTextView.setVisibility(cancelVisibility);
                // Called after the next layout is visible and has a height to animate from.
                slideUp(findViewById(nextLayout));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Starts the view one full height below its place and moves it back to zero offset in 500 ms,
     * mirroring slideDown.
     */
    private void slideUp(android.view.View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0.0f,                 // fromXDelta
                0.0f,                 // toXDelta
                view.getHeight(),  // fromYDelta
                0f);                // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);

    }

    @Override
    public void setViewStates(boolean boolean1, boolean boolean2, boolean boolean3) {
        viewStates[0] = boolean1;
        viewStates[1] = boolean2;
        viewStates[2] = boolean3;
        // Every layout change unticks the terms checkbox. The user must tick it again before the
        // email, social or guest buttons work.
        checkBox.setChecked(false);
    }

    @Override
    public void signInToGoogle() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    @Override
    public void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult with the exception class throws ApiException on a failed sign-in. The
            // catch then passes null, which prepareGoogleDataForBackendApi ignores, so a failed or
            // cancelled Google sign-in only leaves a log line.
            prepareGoogleDataForBackendApi(completedTask.getResult(ApiException.class));
        } catch (ApiException e) {
            Log.w("Google SignIn", "signInResult:failed code=" + e.getStatusCode());
            prepareGoogleDataForBackendApi(null);
        }
    }

    @Override
    public void handleFacebookSignInResult(LoginResult loginResult) {
        // Fetches the Facebook profile with the login's access token. The callback runs once the
        // async request completes.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject JSONObject, GraphResponse response) {
                        Log.v("LoginActivity", response.toString());
                        try {
                            // getString throws JSONException when a field is absent, for example
                            // an account that returns no email. The catch below only prints it,
                            // and the presenter is never called.
                            String name = JSONObject.getString("name");
                            String email = JSONObject.getString("email");
                            String id = JSONObject.getString("id");
                            //get image url from response
                            String backendImage = "";
                            // The large picture comes back nested as picture, then data, then url.
                            // Without a picture entry the image stays an empty string.
                            JSONObject imageResponse = response.getJSONObject();
                            if(imageResponse.has("picture")){
                                JSONObject data = imageResponse.getJSONObject("picture");
                                JSONObject getData = data.getJSONObject("data");
                                backendImage = getData.getString("url");
                            }
                            prepareFacebookDataForBackendApi(name,email,email,id,backendImage);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "name,email,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void prepareGoogleDataForBackendApi(GoogleSignInAccount googleSignInAccount) {
        if (googleSignInAccount != null) {
            // Firebase takes only the Google ID token here, which exists because
            // setGoogleSignInFirebaseOptions requested it.
            final AuthCredential credential = GoogleAuthProvider.getCredential(googleSignInAccount.getIdToken(), null);
            // Passing the activity ties the listener to it, so the Tasks API drops it when the
            // activity stops and no UI is touched after that.
            mAuth.signInWithCredential(credential)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Sign in success, update UI with the signed-in user's information
                                Log.d(TAG, "signInWithCredential:success");
                                FirebaseUser user = mAuth.getCurrentUser();
                                if (user != null) {
                                    String name = user.getDisplayName();
                                    String email = user.getEmail();
                                    // The email also fills the user-name field, and the Firebase
                                    // uid is sent as the provider id.
                                    String userName = user.getEmail();
                                    String providerId = user.getUid();
                                    // A missing photo falls back to Uri.EMPTY, so toString below
                                    // is never called on null.
                                    Uri photoUri = Uri.EMPTY;
                                    if (user.getPhotoUrl() != null) {
                                        photoUri = user.getPhotoUrl();
                                    }
                                    String userImage = photoUri.toString();

                                    loginPresenter.socialMediaLoginValidation(name, email, userName, providerId, userImage);
                                }

                            } else {
                                // If sign in fails, display a message to the user.
                                Log.w(TAG, "signInWithCredential:failure", task.getException());
                                // Only this failure branch uses main_layout. Other errors go to
                                // rootMain through showError.
                                Snackbar.make(findViewById(R.id.main_layout), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                            }
                        }
                    });
        }

    }

    @Override
    public void prepareFacebookDataForBackendApi(String name, String email, String userName, String providerId, String userImage) {
        // The email is sent in both the email and user-name positions, as in the Google path. The
        // userName argument is not read.
        loginPresenter.socialMediaLoginValidation(name, email, email, providerId, userImage);
    }

    @Override
    public void navigateToHome() {
        // A guest who reaches this screen from a Home that is still open is returned to it; after a
        // logout (isFromHome) that Home was finished, so a new one is started.
        if (preferences.isGuestLogin() && !isFromHome)
            finishActivity();
        else
            changeActivity(HomeActivity.class, true);
    }

    @Override
    public void showError(String message) {
        UIUtility.showSnackBar(rootMain, message, false);
    }

    @Override
    public void showErrorOnEditText(int editTextID, String errorMessage) {
        ((EditText) (findViewById(editTextID))).setError(errorMessage);
    }

    /**
     * Clears errors and text on all four inputs, so a form reopened later never shows old input or
     * stale errors.
     */
    private void resetEditTexts() {
        signInFullNameEditText.setError(null);
        signInEmailEditText.setError(null);
        signInPasswordEditText.setError(null);
        forgotEmailEditText.setError(null);
        signInFullNameEditText.setText("");
        signInEmailEditText.setText("");
        signInPasswordEditText.setText("");
        forgotEmailEditText.setText("");
    }

    @Override
    public void navigateToMain(int currentLayout, int nextLayout, int currentLayoutVisibility, int nextLayoutVisibility, int cancelVisibility, int mainLogoVisibility, int mainPagerVisibility) {
        // The logo and pager visibilities apply at once, while the layout swap waits for the slide
        // animation to end.
        slideDown(currentLayout, nextLayout, currentLayoutVisibility, nextLayoutVisibility, cancelVisibility);
        mainLogoLayout.setVisibility(mainLogoVisibility);
        mainPagerLayout.setVisibility(mainPagerVisibility);
        hideSoftKeyboard();
    }

    /**
     * The email form is shared: sign-up shows the full-name field, sign-in shows the
     * forgot-password link, and the button label changes to match.
     */
    @Override
    public void navigateToSignInWithEmail(int signInFullNameVisibility, int forgotPasswordVisibility, int buttonStringId) {
        signInFullNameLayout.setVisibility(signInFullNameVisibility);
        forgotPasswordTextView.setVisibility(forgotPasswordVisibility);
        signInButton.setText(buttonStringId);
        hideSoftKeyboard();
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public boolean isLoading() {
        // Loading is judged only by whether the progress overlay is visible.
        return findViewById(R.id.progressbar_FrameLayout).getVisibility() == android.view.View.VISIBLE;
    }

    @Override
    public void showDialog(String message) {
        // Shows a dialog titled with the message string whose one button only dismisses it.
        DialogClass.createMessageDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, message, ContextService.getInstance().getContext().getString(R.string.message)).show();
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            // Cancel and a tap on the background both clear input and ask the presenter to go back
            // with the current view flags. They differ only in the boolean first argument.
            case R.id.cancel_textView:
                hideSoftKeyboard();
                resetEditTexts();
                loginPresenter.backToPreviousLayout(false, viewStates);
                break;
            case R.id.email_Button:
                // Email, Facebook, Google and guest all require the terms checkbox first.
                // Forgot-password, reset and form submit do not.
                if (checkBox.isChecked()) {
                    resetEditTexts();
                    setViewStates(false, true, false);
                    // The presenter picks sign-in or sign-up layout from inSignIn. Sign-up then
                    // focuses the full-name field, since that field is only visible on sign-up.
                    loginPresenter.isComingFromSignIn(inSignIn, viewStates);
                    if (!inSignIn)
                        signInFullNameEditText.requestFocus();
                } else {
                    UIUtility.showSnackBar(rootMain, "Please check the Terms and Privacy Policy to continue", true);
                }
                break;
            case R.id.facebook_Button:
                if (checkBox.isChecked()) {
                    // The Facebook SDK opens its login and later returns through onActivityResult,
                    // which forwards to callbackManager and the callback registered in
                    // setFacebookSignInOptions.
                    if (UIUtility.isNetworkAvailable())
                        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
                    else
                        showError(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                } else {
                    UIUtility.showSnackBar(rootMain, "Please check the Terms and Privacy Policy to continue", true);
                }
                break;
            case R.id.forgot_password_TextView:
                resetEditTexts();
                setViewStates(false, false, true);
                showForgotLayout();
                break;
            case R.id.google_Button_Wrapper:
                if (checkBox.isChecked()) {
                    if (UIUtility.isNetworkAvailable()) {
                        // The flag must be set before the sign-in intent starts, or
                        // onActivityResult sends the result to the Facebook handler instead.
                        isGoogleSignIn = true;
                        googleButton.performClick();
                        signInToGoogle();
                    } else
                        showError(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                } else {
                    UIUtility.showSnackBar(rootMain, "Please check the Terms and Privacy Policy to continue", true);
                }
                break;
            case R.id.guest_Button:
                if (checkBox.isChecked()) {
                    loginPresenter.performGuestLogin();
                } else {
                    UIUtility.showSnackBar(rootMain, "Please check the Terms and Privacy Policy to continue", true);
                }
                break;
            case R.id.reset_Button:
                hideSoftKeyboard();
                loginPresenter.requestResetPassword(forgotEmailEditText.getText().toString());
                break;
            case R.id.root_main:
                hideSoftKeyboard();
                resetEditTexts();
                loginPresenter.backToPreviousLayout(true, viewStates);
                break;
            case R.id.sign_in_button:
                hideSoftKeyboard();
                // The shared form submits as sign-up (name, email, password) or sign-in (email,
                // password) depending on which main button opened it.
                if (!inSignIn)
                    loginPresenter.signUpValidation(signInFullNameEditText.getText().toString(), signInEmailEditText.getText().toString(), signInPasswordEditText.getText().toString());
                else
                    loginPresenter.loginValidation(signInEmailEditText.getText().toString(), signInPasswordEditText.getText().toString());
                break;
            case R.id.sign_in_main_button:
                // Entering sign-in shows the guest option unless a guest session already exists.
                // Entering sign-up below always hides it.
                if (!preferences.isGuestLogin()) {
                    guestButton.setVisibility(android.view.View.VISIBLE);
                }
                inSignIn = true;
                setViewStates(true, false, false);
                loginPresenter.navigateToOptionsPresenter(viewStates);
                break;
            case R.id.sign_up_main_button:
                guestButton.setVisibility(android.view.View.GONE);
                inSignIn = false;
                setViewStates(true, false, false);
                loginPresenter.navigateToOptionsPresenter(viewStates);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A Google result is handled only when both the request code and the pending flag match.
        // Everything else, including any other request code, goes to the Facebook SDK.
        if (requestCode == RC_SIGN_IN && isGoogleSignIn) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
            // Cleared after handling, so a later Facebook result with any code is not mistaken for
            // Google.
            isGoogleSignIn = false;

        } else {
            // Pass the activity result back to the Facebook SDK
            callbackManager.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the activity here. It clears input and lets the presenter step back
        // through the layouts using the view flags.
        resetEditTexts();
        loginPresenter.backToPreviousLayout(false, viewStates);
    }

    @Override
    public void setEmailLayoutPosition(int layoutID) {

        // A layout listener on the root runs after each layout pass, so it sees the keyboard
        // opening and closing. The keyboard height is the screen height minus the bottom of the
        // visible frame. For example, with a 2000 px screen, a visible bottom at 1200 and a 100 px
        // navigation bar, the keyboard takes 800 and the form is lifted by 100 minus 800, that is
        // 700 px.
        rootMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootMain.getWindowVisibleDisplayFrame(r);

                Resources resources = getResources();
                // The navigation bar height is looked up by name in the platform resources. If no
                // such dimen exists, the id is 0 and the height stays 0.
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                int navigationBarHeight = 0;
                if (resourceId > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                }

                int screenHeight = rootMain.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                boolean isKeyboardHidden = keypadHeight == 0;
                boolean isKeyboardShown = keypadHeight != 0;
                if (isKeyboardHidden) {
                    // keyboard is hidden, so the layout goes back to its place
                    int size = -(screenHeight - r.bottom);
                    Log.d("Keyboard Size", "Size: " + size);
                    findViewById(layoutID).setTranslationY(size);


                } else if (isKeyboardShown) {
                    // lift the layout above the keyboard, never moving it down
                    int size = navigationBarHeight - (screenHeight - r.bottom);
                    // If the gap is no bigger than the navigation bar, it is the bar and not a
                    // keyboard, so the form is not moved down.
                    size = size>0?0:size;
                    Log.d("Keyboard Size", "Size: " + size);
                    findViewById(layoutID).setTranslationY(size);
                }

            }
        });
        // Opened after the listener is attached, so the first keyboard layout pass already
        // repositions the form.
        showSoftKeyboard();

    }

    @Override
    public void subscribeNotificationTopic(String topic) {
        // Starts both messaging services before subscribing, so the topic's messages have a
        // receiver.
        startService(new Intent(this, MyFirebaseInstanceIDService.class));
        startService(new Intent(this, MyFirebaseMessagingService.class));
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    /**
     * Writes the "/count" data item with count and key_wear_token both set to "1". It runs on the
     * executor thread, where blocking in Tasks.await is allowed, unlike the main thread. Failures
     * and interrupts are only logged, so the schedule keeps running.
     */
    private class DataItemGenerator implements Runnable {

        @Override
        public void run() {


            PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/count");
            putDataMapRequest.getDataMap().putString(COUNT_KEY, String.valueOf(1));
            putDataMapRequest.getDataMap().putString("key_wear_token", String.valueOf("1"));
            PutDataRequest request = putDataMapRequest.asPutDataRequest();


            Task<DataItem> dataItemTask =
                    Wearable.getDataClient(getApplicationContext()).putDataItem(request);

            try {
                // Blocks until the data layer accepts the item, which is why the fixed delay
                // counts from the end of this wait.
                DataItem dataItem = Tasks.await(dataItemTask);
            } catch (ExecutionException exception) {
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }

        }

    }

}
