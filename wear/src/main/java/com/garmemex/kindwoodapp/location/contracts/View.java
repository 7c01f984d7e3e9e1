package com.garmemex.kindwoodapp.location.contracts;

/**
 * The watch's map screen (the Wear version of the phone's location View).
 */
public interface View {

    /**
     * Draws the route stored from the phone.
     */
    void addPolyLine();
}
