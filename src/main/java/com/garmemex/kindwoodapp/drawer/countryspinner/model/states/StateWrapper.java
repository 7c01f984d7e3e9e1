/*
 * Gson reads the states array into this list; states point to their country only through each
 * State's country id, and nothing here filters by country.
 */
package com.garmemex.kindwoodapp.drawer.countryspinner.model.states;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of assets/states.json: {"states": [...]}.
 */
public class StateWrapper {
    @SerializedName("states")
    @Expose
    private List<State> states;

    public List<State> getStates() {
        return states;
    }

    public void setStates(List<State> states) {
        this.states = states;
    }
}
