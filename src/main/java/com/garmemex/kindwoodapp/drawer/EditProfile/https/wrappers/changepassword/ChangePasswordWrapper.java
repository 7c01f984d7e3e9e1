package com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.changepassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-password response; "success" tells whether the server changed the password.
 */
public class ChangePasswordWrapper {
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
