/*
 * Gson-mapped body of the volunteer request response. Its only field is the "success" object,
 * which the presenter checks for null to decide whether the request went through.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VolunteerRequestWrapper {
    @SerializedName("success")
    @Expose
    private VolunteerRequestSuccess success;

    public VolunteerRequestSuccess getSuccess() {
        return success;
    }

    public void setSuccess(VolunteerRequestSuccess success) {
        this.success = success;
    }
}
