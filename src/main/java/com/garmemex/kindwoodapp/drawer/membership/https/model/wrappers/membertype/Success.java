package com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.membertype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One member type. limit is the number of sub-members the type allows; null means the type takes
 * no sub-members and 0 means no upper bound.
 */
public class Success implements Serializable {
    /**
     * Boxed, so a missing id stays null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Keep this boxed: null (no sub-members) and 0 (no upper bound) mean different things, and an
     * int would turn null into 0.
     */
    @SerializedName("limit")
    @Expose
    private Integer limit;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
