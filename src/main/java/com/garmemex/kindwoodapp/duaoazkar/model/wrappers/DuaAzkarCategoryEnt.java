package com.garmemex.kindwoodapp.duaoazkar.model.wrappers;

import java.io.Serializable;
import java.util.List;

/**
 * One dua or azkar category: its name, how many entries it has and the entries themselves.
 */
public class DuaAzkarCategoryEnt implements Serializable {

    private String name;
    /**
     * Set once in the constructor and never recomputed from duaList, so after setDuaList the two
     * can disagree.
     */
    private int count;
    /**
     * Null until setDuaList is called.
     */
    private List<DuaOAzkarEnt> duaList;

    public DuaAzkarCategoryEnt(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public List<DuaOAzkarEnt> getDuaList() {
        return duaList;
    }

    public void setDuaList(List<DuaOAzkarEnt> duaList) {
        this.duaList = duaList;
    }
}
