package com.garmemex.kindwoodapp.myfavourites.models;

import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;

import java.io.Serializable;
import java.util.List;

/**
 * One category of collection items: its name, how many items it has and the items themselves; it
 * travels to the category items screen as a Serializable extra.
 */
public class CategoryEnt implements Serializable {

    private String name;
    private int count;
    /**
     * The constructor does not set this; it stays null until setDuaList, and count is not kept in
     * step with its size.
     */
    private List<Dua> duaList;

    public CategoryEnt(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    /**
     * The list set here must itself be Serializable for the extra to be written.
     */
    public List<Dua> getDuaList() {
        return duaList;
    }

    public void setDuaList(List<Dua> duaList) {
        this.duaList = duaList;
    }
}
