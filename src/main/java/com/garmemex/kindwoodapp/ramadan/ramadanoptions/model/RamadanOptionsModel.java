/*
 * Mutable holder pairing two int values, an icon and a name, for one Ramadan option. The
 * constructor sets both, and the setters can replace either one later.
 */
package com.garmemex.kindwoodapp.ramadan.ramadanoptions.model;

public class RamadanOptionsModel {

    /**
     * Held as a plain int and returned unchanged by the getter.
     */
    private int optionsIcon;
    private int optionsName;

    public RamadanOptionsModel(int optionsIcon, int optionsName) {
        this.optionsIcon = optionsIcon;
        this.optionsName = optionsName;
    }

    public int getOptionsIcon() {
        return optionsIcon;
    }

    public void setOptionsIcon(int optionsIcon) {
        this.optionsIcon = optionsIcon;
    }

    public int getOptionsName() {
        return optionsName;
    }

    public void setOptionsName(int optionsName) {
        this.optionsName = optionsName;
    }
}
