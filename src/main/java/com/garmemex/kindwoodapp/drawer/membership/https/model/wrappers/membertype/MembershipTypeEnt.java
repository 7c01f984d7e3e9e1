package com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.membertype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Member types offered by the masjid; Serializable so the list can be handed to
 * MembershipTypeActivity as an extra.
 */
public class MembershipTypeEnt implements Serializable {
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
