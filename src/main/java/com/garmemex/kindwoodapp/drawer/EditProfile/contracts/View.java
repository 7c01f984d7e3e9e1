/*
 * Operations the edit-profile screen offers: setting the profile image by value with an isDeleted
 * flag or by URL, a separate image spinner, a photo-status flag, whether the image accepts clicks,
 * user data display, the main spinner and messages.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.contracts;

import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;

public interface View {
    void setImage(String image, boolean isDeleted);
    void setImageUrl(String image);
    void setImageProgressbarVis(int visibility);
    void showProgressBar();
    void hideProgressBar();
    void setPhotoStatus(boolean hasPhoto);
    void showMessage(String message);
    void setUserData(UserDao userDao);
    void setProfileImage();
    void setProfileImageClickable(boolean isClickable);

}
