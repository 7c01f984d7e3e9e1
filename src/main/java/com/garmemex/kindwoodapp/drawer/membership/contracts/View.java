/*
 * Contract for the membership screen: it shows or hides its root view and progress bar, and
 * displays messages or text.
 */
package com.garmemex.kindwoodapp.drawer.membership.contracts;

public interface View {

    void showRootView();

    void hideRootView();

    void showProgressBar();

    void hideProgressBar();

    void showMessage(String message);

    void setUIData(String data);
}
