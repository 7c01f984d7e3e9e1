package com.garmemex.kindwoodapp.drawer.countryspinner.model.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of assets/cities.json, linked to its state by state_id. Ids are strings; id "0" marks a placeholder entry.
 */
public class City {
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
     * state_id is compared as a string with State.id, so both sides must use the same format, for
     * example "12" against "12".
     */
    @SerializedName("state_id")
    @Expose
    private String stateId;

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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }
}
