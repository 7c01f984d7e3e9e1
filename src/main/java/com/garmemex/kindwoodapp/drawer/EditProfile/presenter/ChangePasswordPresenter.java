/*
 * Validates the change-password form. When the form passes, it sends the old and new passwords
 * through UserAPI and shows a progress bar until ChangePasswordCallBack reports back. Success and
 * failure both hide the bar and show a message. Only a body whose success flag is true navigates
 * back to the edit-profile screen. The constructor builds the API client once, with the token
 * stored at that time.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.presenter;

import android.widget.EditText;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.commons.ui.AppConstants;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.ChangePassPresenter;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.ChangePasswordView;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.UserAPI;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.callbacks.ChangePasswordCallBack;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.changepassword.ChangePasswordWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;

import retrofit2.Call;

public class ChangePasswordPresenter implements ChangePassPresenter {
    private ChangePasswordView changePasswordView;
    private UserAPI userAPI;

    public ChangePasswordPresenter(ChangePasswordView changePasswordView) {
        this.changePasswordView = changePasswordView;
        TokenModelImpl tokenModel = new TokenModelImpl();
        userAPI = ICAClient.getInstance(tokenModel.getAuthenticationToken())
                .getRetrofit()
                .create(UserAPI.class);
    }

    @Override
    public void requestChangePassword(EditText oldPass, EditText newPass, EditText confirmNewPass) {
        if (oldPass.getText().toString().equals("")) {
            oldPass.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
            return;
        }

        if (confirmNewPass.getText().toString().equals("")) {
            confirmNewPass.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
            return;
        }

        if (newPass.getText().toString().length() < AppConstants.PASSWORD_LENGTH) {
            newPass.setError(ContextService.getInstance().getContext().getString(R.string.err_pass_length, AppConstants.PASSWORD_LENGTH));
            return;
        }

        if (!newPass.getText().toString().equals(confirmNewPass.getText().toString())) {
            newPass.setError(ContextService.getInstance().getContext().getString(R.string.err_pass_not_match));
            return;
        }

        Call<ChangePasswordWrapper> req = userAPI.changePassword(oldPass.getText().toString(), newPass.getText().toString());
        // enqueue returns at once, so the progress bar is shown after the request is queued; the
        // callback later hides it.
        req.enqueue(new ChangePasswordCallBack(ChangePasswordPresenter.this));
        changePasswordView.showProgressBar();
    }

    @Override
    public void onChangePasswordSuccess(ChangePasswordWrapper changePasswordWrapper) {
        // An HTTP 2xx can still carry a false success flag. That case shows the generic error and
        // stays on this screen.
        if (changePasswordWrapper.getSuccess()) {
            changePasswordView.showMessage(ContextService.getInstance().getContext().getString(R.string.pass_changed));
            changePasswordView.navigateToEditProfile();
        } else {
            changePasswordView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_went_wrong));
        }

        changePasswordView.hideProgressBar();
    }

    @Override
    public void onChangePasswordFailure(String msg) {
        changePasswordView.hideProgressBar();
        changePasswordView.showMessage(msg);
    }
}
