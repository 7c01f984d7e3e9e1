/*
 * Loads the stored profile into the edit form, validates the edited name, phone number and
 * address, and sends them through UserAPI. EditProfileCallBack reports back. On success the
 * server's returned values are written into the stored user data and the view returns to the
 * edit-profile screen. On failure the message is shown. Both paths hide the progress bar shown
 * before the request.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.presenter;

import android.widget.EditText;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.contracts.Model;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.ProfilePresenter;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.UpdateProfileView;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.UserAPI;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.callbacks.EditProfileCallBack;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateprofile.Success;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateprofile.UpdateProfileWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import retrofit2.Call;

public class UpdateProfilePresenter implements ProfilePresenter {
    private UpdateProfileView updateProfileView;
    private Model authModel;
    private UserAPI userAPI;

    public UpdateProfilePresenter(UpdateProfileView updateProfileView) {
        this.updateProfileView = updateProfileView;
        authModel = new LoginModelImpl();
        // The form is filled in the constructor, before the API client exists, so the fields show
        // stored values as soon as the presenter is created.
        updateProfileView.setEditTextFields(authModel.getUserInfo());
        TokenModelImpl tokenModel = new TokenModelImpl();
        this.userAPI = ICAClient.getInstance(tokenModel.getAuthenticationToken())
                .getRetrofit()
                .create(UserAPI.class);
    }

    @Override
    public void validateData(EditText name, EditText phoneNumber, EditText address) {
        // Validation stops at the first failing field, in the order name, phone, address. An empty
        // name and an empty address therefore produce only the name error.
        if (name.getText().toString().equals("")) {
            name.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
            return;
        }

        // UIUtility.validatePhone decides the phone format. A rejected number blocks the request
        // even when the other fields are filled.
        if (!UIUtility.validatePhone(phoneNumber.getText().toString())) {
            phoneNumber.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_number));
            return;
        }

        if (address.getText().toString().equals("")) {
            address.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
            return;
        }

        updateProfileView.showProgressBar();

        Call<UpdateProfileWrapper> req = userAPI.updateProfile(name.getText().toString(),
                phoneNumber.getText().toString(),
                address.getText().toString());

        req.enqueue(new EditProfileCallBack(UpdateProfilePresenter.this));

    }

    @Override
    public void onEditProfileSuccess(UpdateProfileWrapper updateProfileWrapper) {
        // The saved values come from the server's response, not from the EditTexts, so any change
        // the server makes to them is what gets stored.
        authModel.updateUserProfile(setUserDataToDAO(updateProfileWrapper.getSuccess()));
        updateProfileView.showMessage(ContextService.getInstance().getContext().getString(R.string.info_updated));
        updateProfileView.navigateToEditProfile();
        updateProfileView.hideProgressBar();
    }

    private UserDao setUserDataToDAO(Success success) {
        // Starts from the currently stored user info and overwrites only name, phone number and
        // address; all other fields stay as stored.
        UserDao userDao = authModel.getUserInfo();
        userDao.getSuccess().getData().setName(success.getName());
        userDao.getSuccess().getData().setPhoneNumber(success.getPhoneNumber());
        userDao.getSuccess().getData().setAddress(success.getAddress());
        return userDao;
    }

    @Override
    public void onEditProfileFailure(String message) {
        updateProfileView.showMessage(message);
        updateProfileView.hideProgressBar();
    }
}
