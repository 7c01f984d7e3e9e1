/*
 * Gson reads the whole city list from the cities key; a file without that key makes getCities
 * return null rather than an empty list.
 */
package com.garmemex.kindwoodapp.drawer.countryspinner.model.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of assets/cities.json: {"cities": [...]}.
 */
public class CitiesWrapper {
    @SerializedName("cities")
    @Expose
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
