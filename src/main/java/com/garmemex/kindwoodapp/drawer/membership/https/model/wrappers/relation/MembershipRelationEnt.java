package com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.relation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Relations a sub-member can have; Serializable so the list can be handed to RelationListActivty
 * as an extra.
 */
public class MembershipRelationEnt implements Serializable {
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
