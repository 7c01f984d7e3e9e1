package com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateimage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the profile image upload response: {"success": {"id": .., "url": ..}}.
 */
public class UpdateImageWrapper {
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
