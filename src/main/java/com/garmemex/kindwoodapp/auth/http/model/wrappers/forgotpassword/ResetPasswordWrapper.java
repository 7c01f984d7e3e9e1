/*
 * Gson maps the response's "success" object into a ResetPasswordSuccess holding the message;
 * getSuccess returns null when the key is missing, so read the message only after a null check.
 */
package com.garmemex.kindwoodapp.auth.http.model.wrappers.forgotpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level JSON object of the password/email response.
 */
public class ResetPasswordWrapper {

    @SerializedName("success")
    @Expose
    private ResetPasswordSuccess success;

    public ResetPasswordSuccess getSuccess() {
        return success;
    }

    public void setSuccess(ResetPasswordSuccess success) {
        this.success = success;
    }
}
