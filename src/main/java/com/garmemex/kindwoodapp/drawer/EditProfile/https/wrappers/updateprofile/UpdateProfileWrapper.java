package com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the profile update response; "success" holds the user as the server stored it.
 */
public class UpdateProfileWrapper {
    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
