package com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.submember;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sub-member added to a membership request: the name, the relation value sent to the server,
 * and the relation name shown in the list (null in a request, so Gson leaves it out).
 */
public class SubMember implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Holds the server-side relation value, not the name the user saw.
     */
    @SerializedName("relation")
    @Expose
    private String relation;
    /**
     * Gson leaves out null fields by default, so setting this to null keeps relation_name out of
     * the request.
     */
    @SerializedName("relation_name")
    @Expose
    private String relationName;

    /**
     * There is no no-arg constructor, so Gson creates instances without running this one when it
     * deserializes.
     */
    public SubMember(String name, String relation, String relationName) {
        this.name = name;
        this.relation = relation;
        this.relationName = relationName;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }
}
