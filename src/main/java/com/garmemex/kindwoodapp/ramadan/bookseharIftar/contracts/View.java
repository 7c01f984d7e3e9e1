package com.garmemex.kindwoodapp.ramadan.bookseharIftar.contracts;

/**
 * Implemented by the UI layer and driven only by the presenter.
 */
public interface View {

    /*This interface is used by Presenter component to communicate with
    View component (UI-layer) in the Book Sehar feature.*/

    void hideProgressBar();

    void showMessage(String message);

    void finishActivity();

    void showDialog();

    void showProgressBar();

    /**
     * The argument is the logo URL of the stored masjid.
     */
    void setMasjidDetails(String masjidLogo);



}
