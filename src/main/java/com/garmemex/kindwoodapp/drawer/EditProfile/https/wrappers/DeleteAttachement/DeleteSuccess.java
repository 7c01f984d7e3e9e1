package com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.DeleteAttachement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the attachment delete response; "success" tells whether the attachment was removed.
 */
public class DeleteSuccess {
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
