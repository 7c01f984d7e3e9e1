/*
 * Screen operations for the profile update form: filling the fields from a UserDao, spinner,
 * messages and navigation.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.contracts;

import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;

public interface UpdateProfileView
{
    void setEditTextFields(UserDao userDao);
    void navigateToEditProfile();
    void showProgressBar();
    void hideProgressBar();
    void showMessage(String message);
}
