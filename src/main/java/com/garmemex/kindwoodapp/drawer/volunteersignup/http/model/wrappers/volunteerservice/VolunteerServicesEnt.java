/*
 * The list is null when the "success" key is missing and empty when the server sends an empty
 * array, so callers must handle both cases.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Enabled volunteer services, from volunteer-service/enabled or from tbl_volunteer_services.
 */
public class VolunteerServicesEnt {
    @SerializedName("success")
    @Expose
    private List<Success> success;

    public List<Success> getSuccess() {
        return success;
    }

    public void setSuccess(List<Success> success) {
        this.success = success;
    }
}
