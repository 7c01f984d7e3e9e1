package com.garmemex.kindwoodapp.home.contracts;

/**
 * The watch's home presenter (the Wear version of the phone's home Presenter).
 */
public interface Presenter {
    /**
     * Opens the screen of the tapped item of the home list.
     */
    void onTapOptions(int pos);
}
