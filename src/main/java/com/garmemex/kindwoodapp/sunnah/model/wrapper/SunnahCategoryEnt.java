package com.garmemex.kindwoodapp.sunnah.model.wrapper;

import java.io.Serializable;
import java.util.List;

/**
 * One sunnah category: its name, how many entries it has and the entries themselves; it travels
 * to the listing screen as a Serializable extra.
 */
public class SunnahCategoryEnt implements Serializable {

    /**
     * The category is sent as a Serializable extra, so the list set here must itself be
     * serializable, for example an ArrayList.
     */
    private String name;
    private int count;
    /**
     * The constructor does not set sunnahList, so it stays null until setSunnahList is called.
     * count is stored on its own and is not taken from the list's size.
     */
    private List<SunnahEnt> sunnahList;

    public SunnahCategoryEnt(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public List<SunnahEnt> getSunnahList() {
        return sunnahList;
    }

    public void setSunnahList(List<SunnahEnt> sunnahList) {
        this.sunnahList = sunnahList;
    }
}
