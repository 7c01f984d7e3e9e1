/*
 * Gson maps each country entry onto two strings, so a key missing from the entry leaves that field
 * null.
 */
package com.garmemex.kindwoodapp.drawer.countryspinner.model.countries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country of assets/countries.json. Ids are strings; id "0" marks a placeholder entry.
 */
public class Country {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The id is a string, so a check against the placeholder id must use equals, not ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
