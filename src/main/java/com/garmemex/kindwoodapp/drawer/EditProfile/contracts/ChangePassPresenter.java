/*
 * Contract for the change-password presenter: it receives the current, new and confirm password
 * fields with the request, then gets either the parsed server reply or a failure message.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.contracts;

import android.widget.EditText;

import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.changepassword.ChangePasswordWrapper;

public interface ChangePassPresenter {
    void requestChangePassword(EditText currentPass, EditText newpass, EditText confirmPass);
    void onChangePasswordSuccess(ChangePasswordWrapper changePasswordWrapper);
    void onChangePasswordFailure(String message);
}
