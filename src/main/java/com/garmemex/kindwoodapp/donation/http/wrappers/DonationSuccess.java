/*
 * Gson fills this key/value pair through the annotated fields, not the setters; a key absent from
 * the response leaves its field null, so getValue can return null.
 */
package com.garmemex.kindwoodapp.donation.http.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The masjid's donation setting row; value holds the donation page link.
 */
public class DonationSuccess {

    @SerializedName("key")
    @Expose
    private String key;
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
