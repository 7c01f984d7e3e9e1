package com.garmemex.kindwoodapp.drawer.utilities.model;

/**
 * One row of the utilities list: an id, the title shown and the drawable resource of its icon.
 */
public class UtilityModel {
    private int id;
    private String name;
    /**
     * A drawable resource id, 0 until setIcon is called.
     */
    private int icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
