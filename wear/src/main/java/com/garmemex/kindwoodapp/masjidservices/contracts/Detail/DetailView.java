package com.garmemex.kindwoodapp.masjidservices.contracts.Detail;

/**
 * The watch's service detail screen: it only shows the service (the Wear version of the phone's DetailView).
 */
public interface DetailView {
    /**
     * Takes no arguments, so the service shown must already be held by the screen.
     */
    void setUIData();
}
