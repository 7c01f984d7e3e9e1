package com.garmemex.kindwoodapp.drawer.settings.contracts;

/**
 * Settings screen driven by the presenter while feedback or a TV login is sent.
 */
public interface View {

    /**
     * The presenter calls this around each request; every show needs a matching hide on both
     * success and failure.
     */
    void showProgressBar();

    void hideProgressBar();

    void showMessage(String message);

    void clearFeedback();

    void clearTVSecret();
}
