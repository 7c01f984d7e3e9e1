/*
 * Declares what the auth screen must do for its presenter: show errors, progress and dialogs; hand
 * Facebook and Google sign-in results over for the backend call; switch between the sign-in
 * layouts; and navigate on to home or the Islamic-center choice. Layout state passes as int or
 * boolean flags, so callers must keep the argument order of each method.
 */
package com.garmemex.kindwoodapp.auth.contracts;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public interface View {
    /**
     * method to show
     * an error message to the user
     * @param errorMessage
     */
    void showError(String errorMessage);

    void prepareFacebookDataForBackendApi(String name, String username, String email, String password, String profileUrl);

    void prepareGoogleDataForBackendApi(GoogleSignInAccount account);

    void finishActivity();

    void slideDown(int defaultLayoutHeight, int slidingValue, int id, int drawableId, int textId);

    void navigateToMain(int IS_FACEBOOK_ACTIVE, int IS_GOOGLE_ACTIVE, int IS_FACEBOOK_VISIBLE, int IS_SIGN_UP_VISIBLE, int IS_BACK_ARROW_VISIBLE, int IS_SKIP_BUTTON_VISIBLE, int IS_BACK_BUTTON_VISIBLE);

    void navigateToHome();

    void subscribeNotificationTopic(String masjidId);

    void invisibleLogoPagerLayouts();

    void navigateToSignInWithEmail(int IS_FACEBOOK_ACTIVE, int IS_GOOGLE_ACTIVE, int IS_BACK_ARROW_VISIBLE);

    void navigateToFacebook();

    void navigateToGoogle();

    void navigateToIslamicCenter();

    void handleFacebookSignInResult(LoginResult loginResult);

    void signInToGoogle();

    /**
     * Takes the Google Play services task for a sign-in attempt; the account it yields is what
     * prepareGoogleDataForBackendApi receives.
     */
    void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask);

    void setThemeColor(String colorPrimary, String colorAccent);

    void showProgressBar();

    void hideProgressBar();

    boolean isLoading();

    void showErrorOnEditText(int viewId, String error);

    void showDialog(String dialogMessage);

    void setViewStates(boolean IS_FACEBOOK_VISIBLE, boolean IS_BACK_ARROW_VISIBLE, boolean IS_BACK_BUTTON_CLICKED);

    void setEmailLayoutPosition(int i);

    void requestFocus(int STATE);
}
