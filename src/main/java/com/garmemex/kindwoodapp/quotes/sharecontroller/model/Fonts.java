package com.garmemex.kindwoodapp.quotes.sharecontroller.model;

/**
 * One font of the share editor; the title is a system font family name such as "serif".
 */
public class Fonts {

    private String title;

    public Fonts(String title) {
        this.title = title;
    }

    /**
     * Returned as stored; nothing here checks that the family exists.
     */
    public String getTitle() {
        return title;
    }
}
