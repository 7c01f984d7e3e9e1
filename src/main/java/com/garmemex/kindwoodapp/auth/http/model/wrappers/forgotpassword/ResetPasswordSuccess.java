package com.garmemex.kindwoodapp.auth.http.model.wrappers.forgotpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body under the success key of the password/email response.
 */
public class ResetPasswordSuccess {

    /**
     * The server's message text; it stays null when the key is absent from the body.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
