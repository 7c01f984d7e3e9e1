/*
 * Gson maps the countries array onto this list in file order; if the key is missing, getCountries
 * returns null, not an empty list.
 */
package com.garmemex.kindwoodapp.drawer.countryspinner.model.countries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of assets/countries.json: {"countries": [...]}.
 */
public class CountriesWrapper {
    @SerializedName("countries")
    @Expose
    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }
}
