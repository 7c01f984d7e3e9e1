/*
 * Gson maps the response's "success" object into a PrivacyTermsSuccess; when the key is missing,
 * getSuccess returns null, so callers check it before reading key or value.
 */
package com.garmemex.kindwoodapp.auth.http.model.privacyterms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level JSON object of the p&p and t&c responses.
 */
public class PrivacyTermsWrapper {

    @SerializedName("success")
    @Expose
    private PrivacyTermsSuccess success;

    public PrivacyTermsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(PrivacyTermsSuccess success) {
        this.success = success;
    }
}
