/*
 * Gson maps the success object onto the newsletter Success type; a response without that key
 * leaves getSuccess null, so reading the message needs a check.
 */
package com.garmemex.kindwoodapp.drawer.newsletter.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the newsletter subscription response: {"success": {"message": ..}}.
 */
public class NewsletterWrapper {
    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
