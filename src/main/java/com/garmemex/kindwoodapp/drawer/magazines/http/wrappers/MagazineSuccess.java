package com.garmemex.kindwoodapp.drawer.magazines.http.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The magazine setting; its value is the magazine URL.
 */
public class MagazineSuccess {
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
