package com.garmemex.kindwoodapp.home.model;

/**
 * One item of the watch's home list: its icon and its name, both resource ids.
 */
public class WearHomePagerModel {

    private int resourceId;
    /**
     * A string resource id, not text; resolve it through the resources before showing it.
     */
    private int name;

    public WearHomePagerModel(int resourceId, int name) {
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
