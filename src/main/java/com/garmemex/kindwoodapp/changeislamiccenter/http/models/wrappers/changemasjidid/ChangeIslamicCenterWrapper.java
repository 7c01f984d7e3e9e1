package com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.changemasjidid;

import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the set-masjid requests: the user record with its new masjid id.
 */
public class ChangeIslamicCenterWrapper {

    /**
     * Under "success" sits a user Data, not a Success wrapper, so it parses directly as the user.
     */
    @SerializedName("success")
    @Expose
    private Data success;

    public Data getSuccess() {
        return success;
    }

    public void setSuccess(Data success) {
        this.success = success;
    }
}
