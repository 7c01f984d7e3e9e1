package com.garmemex.kindwoodapp.home.http.model;

/**
 * One tile of the home options pager: a drawable and a string resource id.
 */
public class OptionsModel {

    private int resourceId;
    /**
     * A string resource id, not text; resolve it with getString before showing it.
     */
    private int name;

    public OptionsModel(int resourceId, int name) {
        this.resourceId = resourceId;
        this.name = name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getName() {
        return name;
    }
}
