/*
 * Gson maps the JSON field success of the masjid detail response onto a MasjidDto here. The
 * presenter copies that DTO into a MasjidDao before storing it.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasjidDetailWrapper {

    @Expose
    @SerializedName("success")
    private MasjidDto success;

    public MasjidDto getSuccess() {
        return success;
    }

    public void setSuccess(MasjidDto success) {
        this.success = success;
    }
}
