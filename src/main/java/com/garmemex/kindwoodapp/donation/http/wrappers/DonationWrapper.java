/*
 * Gson model for the donation response, holding only the object under the "success" key, whose
 * value the presenter reads as the donation URL.
 */
package com.garmemex.kindwoodapp.donation.http.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DonationWrapper {
    @SerializedName("success")
    @Expose
    private DonationSuccess success;

    public DonationSuccess getSuccess() {
        return success;
    }

    public void setSuccess(DonationSuccess success) {
        this.success = success;
    }
}
