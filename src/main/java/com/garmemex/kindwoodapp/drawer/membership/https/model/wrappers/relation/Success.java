package com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.relation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One relation: key is the name shown to the user, value is what the server stores for it.
 */
public class Success implements Serializable {
    /**
     * Shown in the relation list.
     */
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Sent back as SubMember.relation, so send this value, never the key.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
