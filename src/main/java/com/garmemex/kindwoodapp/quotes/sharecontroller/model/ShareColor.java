package com.garmemex.kindwoodapp.quotes.sharecontroller.model;

/**
 * One colour of the share editor, held as a "#RRGGBB" string.
 */
public class ShareColor {

    private String colorname;

    /**
     * Stored unchecked; nothing here enforces the "#RRGGBB" form.
     */
    public ShareColor(String colorname) {
        this.colorname = colorname;
    }

    public String getColorname() {
        return colorname;
    }
}
