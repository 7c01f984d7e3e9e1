/*
 * Declares what the auth screen's presenter must handle: validating sign-up, login and
 * social-login input, and receiving the results of network calls. The callback methods are invoked
 * by the classes in the http.callbacks package. Those classes turn each response or failure into a
 * success or failure call with a readable message.
 */
package com.garmemex.kindwoodapp.auth.contracts;

import com.garmemex.kindwoodapp.auth.http.model.privacyterms.PrivacyTermsWrapper;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.forgotpassword.ResetPasswordWrapper;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.LoginWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;

public interface Presenter {

    void signUpValidation(String name, String username, String password);

    void loginValidation(String username, String password);

    void socialMediaLoginValidation(String name, String username, String email, String password, String image);

    // LoginCallback
    void onLoginSuccess(LoginWrapper loginWrapper);
    void onLoginFailure(String errorMessage);
    /**
     * LoginCallback calls this for a login rejected with a NOT_VERIFIED code, and for a sign-up
     * that returns a message without a token; in the sign-up case backToMain follows.
     */
    void userNotVerified(String errorMessage);
    void onSignUpSuccess(LoginWrapper loginWrapper);
    void onSignUpFailure(String errorMessage);

    // PrivacyTermsCallback
    void onPrivacyTermsSuccess(PrivacyTermsWrapper privacyTermsWrapper);
    void onPrivacyTermsFailure(String errorMessage);

    void onMasjidDetailSuccess(MasjidDetailWrapper response);

    void onMasjidDetailFailure(String err);

    void backToMain();

    /**
     * ResetPasswordCallBack calls one of these two after a password/email request.
     */
    void onResetPasswordFailure(String message);

    void onResetPasswordSuccess(ResetPasswordWrapper body);

    void requestResetPassword(String string);

    void backToPreviousLayout(boolean isFacebook, boolean[] viewStates);

    void navigateToOptionsPresenter(boolean[] viewStates);

    void performGuestLogin();

    void isComingFromSignIn(boolean userSignedIn, boolean[] viewStates);

    void getMashidDetailById(int id);
}
