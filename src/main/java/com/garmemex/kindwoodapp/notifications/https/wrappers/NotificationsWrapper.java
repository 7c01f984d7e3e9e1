/*
 * Gson model for the notifications response body. Its success field maps the JSON key success, and
 * Expose marks it for Gson setups that serialize only annotated fields.
 */
package com.garmemex.kindwoodapp.notifications.https.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationsWrapper {


    @SerializedName("success")
    @Expose
    private NotificationsSuccess success;


    public NotificationsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(NotificationsSuccess success) {
        this.success = success;
    }

}
