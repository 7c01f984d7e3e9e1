package com.garmemex.kindwoodapp.auth.http.model.wrappers.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level JSON object of the login, sign-up, social and guest responses.
 */
public class LoginWrapper {

    /**
     * Four auth flows share this shape; it is null when the body has no success key.
     */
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
