/*
 * Handles photos on the edit-profile screen: it uploads a picked image, deletes the current one
 * and feeds stored user data to the view. An upload shows the local file at once and sends it as
 * multipart. On success the new local path, URL and id are stored through the auth Model; on
 * failure the previously stored image is restored. Deletion is sent only when a network is
 * available, and on success it clears the stored image fields.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.contracts.Model;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Data;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.ProfileImage;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Success;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.View;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.UserAPI;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.callbacks.DeleteAttachmentCallback;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.callbacks.UploadImageCallBack;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.DeleteAttachement.DeleteSuccess;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateimage.UpdateImageWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class EditProfilePresenter implements Presenter {
    private View editProfileView;
    private Model authModel;
    private UserAPI userAPI;
    /**
     * Local path of the image being uploaded, copied into storage on success. A second upload
     * before the first answers replaces it, so the first success would store the newer path.
     */
    private String tempFilePath = "";
    /**
     * True only between uploadUserImage queuing a request and one of the upload callbacks running;
     * the delete flow does not touch it.
     */
    private boolean isCallRunning = false;

    public EditProfilePresenter(View editProfileView) {
        this.editProfileView = editProfileView;
        this.authModel = new LoginModelImpl();
        TokenModelImpl tokenModel = new TokenModelImpl();
        this.userAPI = ICAClient.getInstance(tokenModel.getAuthenticationToken())
                .getRetrofit()
                .create(UserAPI.class);
    }

    @Override
    public void setUserData() {
        // While an upload is pending, stored data is not pushed to the view, so the image set by
        // uploadUserImage stays in place.
        if (!isCallRunning) {
            editProfileView.setUserData(authModel.getUserInfo());
        }
    }

    @Override
    public void uploadUserImage(String imagePath) {
        tempFilePath = imagePath;
        editProfileView.setImage(imagePath, false);
        File file = new File(imagePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
        Call<UpdateImageWrapper> req = userAPI.uploadUserImage(body);
        req.enqueue(new UploadImageCallBack(EditProfilePresenter.this));
        isCallRunning = true;
    }

    @Override
    public void onImageUploadSuccess(UpdateImageWrapper updateImageWrapper) {
        editProfileView.showMessage(ContextService.getInstance().getContext().getString(R.string.image_uploaded));

        // A fresh UserDao is filled with only the image fields and passed to
        // updateUserProfileImage; no other stored user data is read here.
        UserDao userDao = new UserDao();
        Success success = new Success();
        Data data = new Data();
        ProfileImage profileImage = new ProfileImage();
        userDao.setSuccess(success);
        userDao.getSuccess().setData(data);
        userDao.getSuccess().getData().setProfileImage(profileImage);

        userDao.getSuccess().getData().setProfilePictureLocal(tempFilePath);

        // A null URL stores no URL and leaves the view's URL untouched, but the id and local path
        // are still saved.
        if (updateImageWrapper.getSuccess().getUrl() != null) {
            userDao.getSuccess().getData().getProfileImage().setUrl(updateImageWrapper.getSuccess().getUrl());
            editProfileView.setImageUrl(updateImageWrapper.getSuccess().getUrl());
        }

        userDao.getSuccess().getData().getProfileImage().setId(updateImageWrapper.getSuccess().getId());
        authModel.updateUserProfileImage(userDao);
        editProfileView.setImageProgressbarVis(android.view.View.GONE);
        editProfileView.setProfileImageClickable(true);
        isCallRunning = false;
    }

    @Override
    public void onImageUploadFailure(String msg) {
        editProfileView.showMessage(msg);
        // Reverts to the image held in storage and prefers a stored local file. With an empty
        // stored path, the remote URL is loaded instead.
        if (!authModel.getUserInfo().getSuccess().getData().getProfilePictureLocal().equals("")) {
            editProfileView.setImage(authModel.getUserInfo().getSuccess().getData().getProfilePictureLocal(), false);
        } else {
            editProfileView.setImage(authModel.getUserInfo().getSuccess().getData().getProfileImage().getUrl(), true);
        }
        // setImage(path, false) showed the spinner and blocked taps when the upload started.
        editProfileView.setImageProgressbarVis(android.view.View.GONE);
        editProfileView.setProfileImageClickable(true);
        isCallRunning = false;
    }

    @Override
    public void deleteAttachment(int imageId) {
        // With no network the request is never sent. Only a message is shown, and the image stays
        // clickable.
        if (UIUtility.isNetworkAvailable()) {
            editProfileView.setProfileImageClickable(false);
            editProfileView.setImageProgressbarVis(android.view.View.VISIBLE);
            Call<DeleteSuccess> req = userAPI.deleteAttachment(imageId);
            req.enqueue(new DeleteAttachmentCallback(EditProfilePresenter.this));
        } else {
            editProfileView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }

    }

    @Override
    public void onDeleteAttachmentSuccess(DeleteSuccess success) {
        // The image is re-enabled before the flag is checked. A false success flag leaves the
        // stored image and the view unchanged and shows no message.
        editProfileView.setProfileImageClickable(true);
        editProfileView.setImageProgressbarVis(android.view.View.GONE);
        if (success.getSuccess()) {
            UserDao userDao = new UserDao();
            Success success1 = new Success();
            Data data = new Data();
            ProfileImage profileImage = new ProfileImage();
            userDao.setSuccess(success1);
            userDao.getSuccess().setData(data);
            userDao.getSuccess().getData().setProfileImage(profileImage);
            // The stored image fields are reset to an empty URL, id 0 and an empty local path.
            // onImageUploadFailure then reads this as having no local file.
            userDao.getSuccess().getData().getProfileImage().setUrl("");
            userDao.getSuccess().getData().getProfileImage().setId(0);
            userDao.getSuccess().getData().setProfilePictureLocal("");
            authModel.updateUserProfileImage(userDao);

            editProfileView.showMessage(ContextService.getInstance().getContext().getString(R.string.profile_photo_removed));
            editProfileView.setImageUrl("");
            editProfileView.setProfileImage();
            editProfileView.setPhotoStatus(false);
        }
    }

    @Override
    public void onDeleteAttachmentFailure(String msg) {
        editProfileView.setProfileImageClickable(true);
        editProfileView.setImageProgressbarVis(android.view.View.GONE);
        editProfileView.showMessage(msg);
    }

    @Override
    public UserDao getUserInfo() {
        return authModel.getUserInfo();
    }
}
