/*
 * Callbacks a form screen offers: showing and hiding progress and short messages.
 */
package com.garmemex.kindwoodapp.drawer.newsletter.contracts;

public interface FormView {

    void showProgressBar();

    void hideProgressBar();

    void showMessage(String message);
}
