package com.garmemex.kindwoodapp.events.contracts;

/**
 * The watch's event detail screen: it only shows the event (the Wear version of the phone's DetailView).
 */
public interface DetailView {
    void showMessage(String message);
    void setUIData();
}
