package com.garmemex.kindwoodapp.auth.http.model.privacyterms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One setting from the p&p and t&c endpoints: its key (PRIVACY_AND_POLICY or TERMS_AND_CONDITION) and its text.
 */
public class PrivacyTermsSuccess {

    /**
     * Callers tell the two documents apart by this key, so compare the exact strings.
     */
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * The document text; null if absent.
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
