/*
 * Gson target for a notifications response body that carries a single success object.
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations;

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
