/*
 * Turns the result of a login or sign-up request into presenter calls; the isLogin flag chosen at
 * construction picks which pair of handlers receives it. A successful login goes straight to
 * onLoginSuccess, while a successful sign-up is split into verified and not-yet-verified cases.
 * NetworkUtility parses error bodies. Transport failures are mapped by exception type to localized
 * messages read from the app context held by ContextService.
 */
package com.garmemex.kindwoodapp.auth.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.contracts.Presenter;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.LoginWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginWrapper> {

    /**
     * global variables
     */
    private Presenter presenter;
    /**
     * True routes responses and failures to the login handlers; false routes them to the sign-up
     * handlers.
     */
    private boolean isLogin;

    public LoginCallback(Presenter presenter, boolean isLogin) {
        this.presenter = presenter;
        this.isLogin = isLogin;
    }

    @Override
    public void onResponse(Call<LoginWrapper> call, Response<LoginWrapper> response) {
        if (isLogin){
            if (response.isSuccessful()){
                presenter.onLoginSuccess(response.body());
            }else {

                // getErrorCode yields a code and a message. An error body whose code is
                // NOT_VERIFIED goes to userNotVerified and any other goes to onLoginFailure, both
                // with the message.
                String[] strings = NetworkUtility.getErrorCode(response.errorBody());
                if (strings[0].equals("NOT_VERIFIED")){
                    presenter.userNotVerified(strings[1]);
                }else {
                    presenter.onLoginFailure(strings[1]);
                }
            }
        }else {
            if (response.isSuccessful()){
                // A successful sign-up with no token but with a message means the account awaits
                // verification. The presenter shows the message and returns to the main layout
                // instead of signing in.
                if (response.body().getSuccess().getToken()==null && response.body().getSuccess().getMessage()!=null){
                    presenter.userNotVerified(response.body().getSuccess().getMessage());
                    presenter.backToMain();
                }else {
                    presenter.onSignUpSuccess(response.body());
                }
            }else {
                presenter.onSignUpFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            }
        }
    }

    @Override
    public void onFailure(Call<LoginWrapper> call, Throwable throwable) {
        // Each failure type picks a message: ConnectException gets the no-internet text, a timeout
        // the generic error, and an SSL handshake failure the device-time text.
        if (throwable instanceof ConnectException){
            if (isLogin)
                presenter.onLoginFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            else
                presenter.onSignUpFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        }else if (throwable instanceof SocketTimeoutException){
            if (isLogin)
                presenter.onLoginFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            else
                presenter.onSignUpFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }else if ( throwable instanceof SSLHandshakeException){
            if (isLogin)
                presenter.onLoginFailure(ContextService.getInstance().getContext().getString(R.string.err_device_time));
            else
                presenter.onSignUpFailure(ContextService.getInstance().getContext().getString(R.string.err_device_time));
        }else {
            throwable.printStackTrace();
            // For any other error this reports a generic failure to the login or sign-up handler.
            if (isLogin)
                presenter.onLoginFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            else
                presenter.onSignUpFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
