/*
 * Drives the login screen: it validates email, social, guest and sign-up requests, sends them
 * through Retrofit with this presenter handed to each callback object, and on success stores the
 * user, masjid, theme colours and flags before telling the view where to go. The constructor
 * fetches the privacy and terms texts at once, and onPrivacyTermsSuccess files each into
 * preferences by its key. isLoginGuest is set just before a login request and read back when the
 * login succeeds. The rest moves the view between the main, options, email and forgot-password
 * layouts, using a boolean states array to know which one is showing.
 */
package com.garmemex.kindwoodapp.auth.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.contracts.Model;
import com.garmemex.kindwoodapp.auth.contracts.Presenter;
import com.garmemex.kindwoodapp.auth.contracts.View;
import com.garmemex.kindwoodapp.auth.http.api.AuthAPI;
import com.garmemex.kindwoodapp.auth.http.callbacks.LoginCallback;
import com.garmemex.kindwoodapp.auth.http.callbacks.PrivacyTermsCallback;
import com.garmemex.kindwoodapp.auth.http.callbacks.ResetPasswordCallBack;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.auth.http.model.privacyterms.PrivacyTermsWrapper;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.forgotpassword.ResetPasswordWrapper;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.LoginWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.api.ChangeICAPI;
import com.garmemex.kindwoodapp.changeislamiccenter.http.callbacks.MasjidDetailCallBack;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.commons.ui.AppConstants;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class LoginPresenter implements Presenter {

    private View loginView;
    private AuthAPI authClient;
    private Model authModel;
    private com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model masjidModel;
    private ChangeICAPI changeICAPI;
    private IcaPreferences icaPreferences;
    /**
     * True only after performGuestLogin; email and social login reset it, and onLoginSuccess
     * stores it as the guest flag. Sign-up neither sets nor reads it.
     */
    private boolean isLoginGuest = false;

    public LoginPresenter(View loginView) {
        authModel = new LoginModelImpl();
        this.loginView = loginView;
        // Built once here and used for every auth call; masjid-detail calls after sign-up use a
        // separate client made with the stored token.
        authClient = ICAClient.getInstance("").getRetrofit().create(AuthAPI.class);
        masjidModel = new MasjidModelImpl();
        icaPreferences = new IcaPreferences();
        // Both requests share one callback type, and onPrivacyTermsSuccess decides by the returned
        // key which preference to fill, so the order of the replies doesn't matter.
        getPrivacyPolicy();
        getTermsConditions();
    }


    //******************* LOGIN  *************************/

    private void getTermsConditions() {
        authClient.getPrivacy(ContextService.getInstance().getContext().getString(R.string.premium_masjid_id))
                .enqueue(new PrivacyTermsCallback(this));
    }

    private void getPrivacyPolicy() {
        authClient.getTerms(ContextService.getInstance().getContext().getString(R.string.premium_masjid_id))
                .enqueue(new PrivacyTermsCallback(this));
    }

    @Override
    public void loginValidation(String email, String password) {
        // Checks run in order and the first failure shows its error and stops, so an invalid email
        // is reported even if the password is also empty, and no request is sent while offline.
        if (!UIUtility.validateEmail(email)) {
            loginView.showErrorOnEditText(R.id.sign_in_email_EditText, ContextService.getInstance().getContext().getString(R.string.err_invalid_email));
        } else if (password.equals("")) {
            loginView.showErrorOnEditText(R.id.sign_in_password_EditText, ContextService.getInstance().getContext().getString(R.string.err_field));
        } else if (!UIUtility.isNetworkAvailable()) {
            loginView.showError(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        } else {
            performLogin(email, password);
        }
    }

    private void performLogin(String email, String password) {
        isLoginGuest = false;
        loginView.showProgressBar();
        authClient.loginUser(email, password, ContextService.getInstance().getContext().getString(R.string.premium_masjid_id)).enqueue(new LoginCallback(this, true));
    }

    @Override
    public void socialMediaLoginValidation(String fullName, String email, String id, String pictureURL, String userType) {
        // Checked in order: name, then the id as an email address, then the picture URL, then the
        // network; only the first failure is shown, as a general error rather than a field error.
        if (fullName.equals("")) {
            loginView.showError(ContextService.getInstance().getContext().getString(R.string.err_field_not_found));
        } else if (!UIUtility.validateEmail(id)) {
            loginView.showError(ContextService.getInstance().getContext().getString(R.string.err_invalid_email));
        } else if (pictureURL.equals("")) {
            loginView.showError(ContextService.getInstance().getContext().getString(R.string.err_field));
        } else if (!UIUtility.isNetworkAvailable()) {
            loginView.showError(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        } else {
            performSocialMediaSignIn(fullName, email, id, pictureURL, userType);
        }
    }

    private void performSocialMediaSignIn(String fullName, String email, String id, String pictureURL, String userType) {
        isLoginGuest = false;
        loginView.showProgressBar();
        authClient.socialMediaSignInUser(fullName, email, id, pictureURL, userType, ContextService.getInstance().getContext().getString(R.string.premium_masjid_id)).enqueue(new LoginCallback(this, false));
    }

    @Override
    public void onLoginSuccess(LoginWrapper loginWrapper) {

        // Colours are saved only when data, masjid and primary colour are all present; the accent
        // colour is written along with them without its own null check.
        if (loginWrapper.getSuccess().getData() != null && loginWrapper.getSuccess().getData().getMasjid() != null && loginWrapper.getSuccess().getData().getMasjid().getPrimaryColor() != null) {

            icaPreferences.setColorPrimary(loginWrapper.getSuccess().getData().getMasjid().getPrimaryColor());
            icaPreferences.setColorAccent(loginWrapper.getSuccess().getData().getMasjid().getAccentColor());
        }
        UserDao userDao = new UserDao();
        userDao.setSuccess(loginWrapper.getSuccess());
        // Deleting first keeps a single user row, which LoginModelImpl.getUserInfo relies on when
        // it returns the first row.
        authModel.deleteUserFromDB();
        authModel.insertUserInfoInDB(userDao);
        // The old masjid is removed even when the response carries none, so no stale masjid
        // outlives a new login.
        masjidModel.deleteMasjidFromDB();
        // Like the colour block, the masjid is stored only when data and masjid are present.
        if (loginWrapper.getSuccess().getData() != null && loginWrapper.getSuccess().getData().getMasjid() != null) {
            MasjidDao masjidDao = new MasjidDao();
            masjidDao.setSuccess(loginWrapper.getSuccess().getData().getMasjid());
            masjidModel.insertMasjidInfoInDB(masjidDao);
            // Saved after the insert, which strips the spaces from the topic.
            icaPreferences.setNotificationTopic(masjidDao.getSuccess().getNotificationTopic());
            loginView.subscribeNotificationTopic(masjidDao.getSuccess().getNotificationTopic());
        }
        IcaPreferences icaPreferences = new IcaPreferences();
        icaPreferences.setUserLoggedIn(true);
        loginView.navigateToHome();
        // Stores the guest flag set by whichever request started this login, so a later email
        // login overwrites an earlier guest state.
        icaPreferences.setGuestLogin(isLoginGuest);
    }


    @Override
    public void onLoginFailure(String err) {
        loginView.hideProgressBar();
        // An empty message only hides the progress bar, with no error shown.
        if (!err.equals("")) {
            loginView.showError(err);

        }
    }

    //******************* SIGN UP  *************************/

    @Override
    public void onPrivacyTermsSuccess(PrivacyTermsWrapper message) {
        // Replies missing a key or value, or carrying any other key, leave preferences untouched.
        if (message != null && message.getSuccess() != null && message.getSuccess().getKey() != null && message.getSuccess().getValue() != null) {
            if (message.getSuccess().getKey().equals("TERMS_AND_CONDITION"))
                icaPreferences.setTermsConditions(message.getSuccess().getValue());
            else if (message.getSuccess().getKey().equals("PRIVACY_AND_POLICY"))
                icaPreferences.setPrivacyPolicy(message.getSuccess().getValue());
        }
    }

    /**
     * A failed fetch is ignored, and whatever text is already in preferences stays.
     */
    @Override
    public void onPrivacyTermsFailure(String err) {

    }

    @Override
    public void performGuestLogin() {
        isLoginGuest = true;
        loginView.showProgressBar();
        // isLoginGuest is set before sending so that onLoginSuccess records the session as a guest
        // one; no credentials or masjid id are sent.
        authClient.loginGuest().enqueue(new LoginCallback(this, true));
    }

    @Override
    public void signUpValidation(String fullName, String email, String password) {
        // Checks run in order: name, email format, empty password, password shorter than
        // AppConstants.PASSWORD_LENGTH (the length is formatted into the message), then network;
        // the first failure marks its field and stops.
        if (fullName.equals("")) {
            loginView.showErrorOnEditText(R.id.sign_in_full_name_EditText, ContextService.getInstance().getContext().getString(R.string.err_field));
        } else if (!UIUtility.validateEmail(email)) {
            loginView.showErrorOnEditText(R.id.sign_in_email_EditText, ContextService.getInstance().getContext().getString(R.string.err_invalid_email));
        } else if (password.equals("")) {
            loginView.showErrorOnEditText(R.id.sign_in_password_EditText, ContextService.getInstance().getContext().getString(R.string.err_field));
        } else if (password.length() < AppConstants.PASSWORD_LENGTH) {
            loginView.showErrorOnEditText(R.id.sign_in_password_EditText, ContextService.getInstance().getContext().getString(R.string.err_pass_length, AppConstants.PASSWORD_LENGTH));
        } else if (!UIUtility.isNetworkAvailable()) {
            loginView.showError(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        } else {
            performSignUp(fullName, email, password);
        }
    }

    private void performSignUp(String fullName, String email, String password) {
        loginView.showProgressBar();
        authClient.registerUser(fullName, email, password, ContextService.getInstance().getContext().getString(R.string.premium_masjid_id)).enqueue(new LoginCallback(this, false));
    }

    @Override
    public void onSignUpSuccess(LoginWrapper loginWrapper) {
        final UserDao userDao = new UserDao();
        userDao.setSuccess(loginWrapper.getSuccess());
        // As in onLoginSuccess, a stored (e.g. guest) row is cleared first, so this user's row and
        // token are the ones read back, and the user is no longer a guest.
        authModel.deleteUserFromDB();
        authModel.insertUserInfoInDB(userDao);
        icaPreferences.setUserLoggedIn(true);
        icaPreferences.setGuestLogin(false);
        // With a masjid id, a masjid client is built from the token read after the insert above
        // and the masjid details are fetched; without one, the user is sent to pick an Islamic
        // center.
        if (userDao.getSuccess().getData().getMasjidId() != null) {
            changeICAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(ChangeICAPI.class);
            getMashidDetailById(userDao.getSuccess().getData().getMasjidId());
        } else
            loginView.navigateToIslamicCenter();
    }


    @Override
    public void onSignUpFailure(String err) {
        loginView.hideProgressBar();
        if (!err.equals("")) {
            loginView.showError(err);
        }
    }


    //**********   GET MASJID DETAIL *************** //

    @Override
    public void getMashidDetailById(int masjidId) {
        // changeICAPI is assigned only in onSignUpSuccess, so this must be called after it; before
        // that, changeICAPI is null.
        changeICAPI.getMasjidDetail().enqueue(new MasjidDetailCallBack(this));
    }

    @Override
    public void onMasjidDetailSuccess(MasjidDetailWrapper masjidDetailWrapper) {
        // Replaces the stored masjid with the fetched one, subscribes to and saves its
        // notification topic, applies its colours to the view and goes home, hiding the progress
        // bar last.
        MasjidDao masjidDao = new MasjidDao();
        masjidDao.setSuccess(masjidDetailWrapper.getSuccess());
        com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model model = new MasjidModelImpl();
        model.deleteMasjidFromDB();
        model.insertMasjidInfoInDB(masjidDao);
        loginView.subscribeNotificationTopic(masjidDao.getSuccess().getNotificationTopic());
        icaPreferences.setNotificationTopic(masjidDao.getSuccess().getNotificationTopic());
        loginView.setThemeColor(masjidDao.getSuccess().getPrimaryColor(), masjidDao.getSuccess().getAccentColor());
        loginView.navigateToHome();
        loginView.hideProgressBar();
    }

    @Override
    public void onMasjidDetailFailure(String err) {
        loginView.showError(err);
        loginView.hideProgressBar();
    }


    // *********  FORGOT PASSWORD ******** //

    @Override
    public void requestResetPassword(String email) {
        // Only the email format is checked before the reset request is sent.
        if (!UIUtility.validateEmail(email)) {
            loginView.showErrorOnEditText(R.id.forgot_email_EditText, ContextService.getInstance().getContext().getString(R.string.err_invalid_email));
        } else
            performResetPassword(email);

    }

    private void performResetPassword(String email) {
        loginView.showProgressBar();
        authClient.requestForgotPassword(email).enqueue(new ResetPasswordCallBack(this));
    }

    @Override
    public void onResetPasswordSuccess(ResetPasswordWrapper resetPasswordWrapper) {
        loginView.hideProgressBar();
        // The server's success message is shown through showError before the view returns to the
        // main layout.
        loginView.showError(resetPasswordWrapper.getSuccess().getMessage());
        loginView.navigateToMain(R.id.forgot_email_layout, R.id.third_main_layout, 4, 0, 4, 0, 0);
    }

    @Override
    public void onResetPasswordFailure(String err) {
        loginView.hideProgressBar();
        if (!err.equals("")) {
            loginView.showError(err);
        }
    }


// *********************   SIGN UP WITH EMAIL  ************************ //

    @Override
    public void isComingFromSignIn(boolean fromApp, boolean[] states) {
        initLayout(fromApp);

        // states[1] means the options layout is showing, so the view slides from it and focuses
        // the email field; otherwise it slides from the forgot-password layout and focuses the
        // full-name field.
        if (states[1]) {
            loginView.slideDown(R.id.options_Layout, R.id.sign_in_email_layout, 4, 0, 0);
            loginView.setEmailLayoutPosition(R.id.sign_in_email_layout);
            loginView.requestFocus(R.id.sign_in_email_EditText);
        } else {
            loginView.slideDown(R.id.forgot_email_layout, R.id.sign_in_email_layout, 4, 0, 0);
            loginView.setEmailLayoutPosition(R.id.sign_in_email_layout);
            loginView.requestFocus(R.id.sign_in_full_name_EditText);
        }
    }


    private void initLayout(boolean fromApp) {

        // fromApp picks the sign-in title with one argument pair, and otherwise the sign-up title
        // with the pair swapped.
        if (fromApp)
            loginView.navigateToSignInWithEmail(8, 0, R.string.sign_in);
        else
            loginView.navigateToSignInWithEmail(0, 8, R.string.sign_up);
    }

    @Override
    public void backToPreviousLayout(boolean isSignUpMethod, boolean[] states) {
        // Back presses are ignored while loading. The first true entry of states picks the step
        // back, and setViewStates records the new position; e.g. states {false, true, false}
        // returns to the options layout and sets the states to (true, false, false). With none
        // true, the activity finishes unless this is the sign-up method.
        if (!loginView.isLoading()) {
            if (states[0]) {
                loginView.navigateToMain(R.id.options_Layout, R.id.third_main_layout, 4, 0, 4, 0, 0);
                loginView.setViewStates(false, false, false);
            } else if (states[1]) {
                navigateToOptionsPresenter(states);
                loginView.setViewStates(true, false, false);
            } else if (states[2]) {
                loginView.navigateToSignInWithEmail(8, 0, R.string.sign_in);
                // This branch is reached only with states[0] and states[1] false, so
                // isComingFromSignIn slides from the forgot-password layout and focuses the
                // full-name field.
                isComingFromSignIn(true, states);
                loginView.setViewStates(false, true, false);
            } else if (!isSignUpMethod)
                loginView.finishActivity();
        }
    }

    @Override
    public void navigateToOptionsPresenter(boolean[] states) {

        // Coming from the main layout, the logo pager is hidden before sliding to options;
        // otherwise the slide starts from the email layout.
        if (states[0]) {
            loginView.invisibleLogoPagerLayouts();
            loginView.slideDown(R.id.third_main_layout, R.id.options_Layout, 4, 0, 0);
        } else {
            loginView.slideDown(R.id.sign_in_email_layout, R.id.options_Layout, 4, 0, 0);
        }
    }

    @Override
    public void backToMain() {
        loginView.navigateToMain(R.id.sign_in_email_layout, R.id.third_main_layout, 4, 0, 4, 0, 0);
    }

    /**
     * An unverified account ends the loading state and shows its message in a dialog instead of an
     * inline error.
     */
    @Override
    public void userNotVerified(String err) {
        loginView.hideProgressBar();
        loginView.showDialog(err);
    }

}
