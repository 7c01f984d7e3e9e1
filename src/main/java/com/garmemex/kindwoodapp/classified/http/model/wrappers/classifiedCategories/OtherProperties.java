/*
 * Carries the one template number that Gson reads from the "template" key; the constructor sets it
 * and nothing changes it afterwards.
 */
package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories;

import com.google.gson.annotations.SerializedName;

/**
 * POJO Wrapper class for Other Properties
 */
public class OtherProperties {

    @SerializedName("template")
    private int template;

    public OtherProperties(int template) {
        this.template = template;
    }

    public int getTemplate() {
        return template;
    }
}
