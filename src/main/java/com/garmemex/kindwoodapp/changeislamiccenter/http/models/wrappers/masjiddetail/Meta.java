package com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Release information sent with the masjid: the latest Android build, whether updating is
 * required, and the message to show.
 */
public class Meta {

    /**
     * Null when absent; compare it with the app's build number only after a null check.
     */
    @SerializedName("build")
    @Expose
    private Integer build;
    /**
     * Boxed Boolean: it is null when absent, and unboxing a null throws, so use
     * Boolean.TRUE.equals(force).
     */
    @SerializedName("force")
    @Expose
    private Boolean force;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getBuild() {
        return build;
    }

    public void setBuild(Integer build) {
        this.build = build;
    }

    public Boolean getForce() {
        return force;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
