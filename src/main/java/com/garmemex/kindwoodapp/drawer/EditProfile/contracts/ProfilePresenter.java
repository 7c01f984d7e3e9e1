/*
 * Contract for profile updates: validateData takes the first name, last name and email fields, and
 * the outcome arrives as a parsed reply or a failure message.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.contracts;

import android.widget.EditText;

import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateprofile.UpdateProfileWrapper;

public interface ProfilePresenter {
    void validateData(EditText firstname, EditText lastname, EditText email);
    void onEditProfileSuccess(UpdateProfileWrapper updateProfileWrapper);
    void onEditProfileFailure(String message);
}
