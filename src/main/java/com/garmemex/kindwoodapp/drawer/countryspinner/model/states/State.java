package com.garmemex.kindwoodapp.drawer.countryspinner.model.states;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One state of assets/states.json, linked to its country by country_id. Ids are strings; id "0" marks a placeholder entry.
 */
public class State {
    /**
     * The id is a String, so compare it with equals("0"), never ==, when skipping the placeholder.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * country_id is compared as a string with Country.id, so both sides must use the same format,
     * for example "5" against "5".
     */
    @SerializedName("country_id")
    @Expose
    private String countryId;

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

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
