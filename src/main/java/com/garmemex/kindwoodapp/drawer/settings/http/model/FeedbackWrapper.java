package com.garmemex.kindwoodapp.drawer.settings.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of POST feedback. Only the status code is used; "success" is kept untyped so any
 * shape the server sends is accepted.
 */
public class FeedbackWrapper {

    /**
     * Gson fills this by reflection, so the field needs no setter.
     */
    @SerializedName("success")
    private Object success;

    /**
     * Null when the body has no "success" key.
     */
    public Object getSuccess() {
        return success;
    }
}
