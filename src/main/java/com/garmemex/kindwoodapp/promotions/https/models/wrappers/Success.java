package com.garmemex.kindwoodapp.promotions.https.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One promotion group: plain tiles ("local") or a horizontal strip ("super").
 */
public class Success {

    /**
     * Either list left out of the body stays null, so check both before reading a group. Local
     * extends Super, so tiles are read with every strip-entry field.
     */
    @SerializedName("local")
    @Expose
    private List<Local> local = null;
    /**
     * The JSON key is "super", which cannot be a Java field name.
     */
    @SerializedName("super")
    @Expose
    private List<Super> superList = null;

    public List<Local> getLocal() {
        return local;
    }

    public void setLocal(List<Local> local) {
        this.local = local;
    }

    public List<Super> getSuper() {
        return superList;
    }

    public void setSuper(List<Super> superList) {
        this.superList = superList;
    }
}
