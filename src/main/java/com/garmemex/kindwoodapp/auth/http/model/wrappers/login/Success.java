package com.garmemex.kindwoodapp.auth.http.model.wrappers.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body under the success key of the auth responses: the access token (absent while the account
 * is unverified), a message, and the user.
 */
public class Success {

    /**
     * Null when the key is absent, as for an unverified account; check it before storing or
     * sending it.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is absent; guard it before reading user fields.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
