/*
 * Screen-side operations the event-detail presenter calls to show progress, messages and subscribe
 * results.
 */
package com.garmemex.kindwoodapp.events.contracts;

public interface DetailView {
    void showMessage(String message);
    void showDialog();
    void changeButtonStatus();
    void showProgressBar();
    void hideProgressBar();
    void setUIData();
}
