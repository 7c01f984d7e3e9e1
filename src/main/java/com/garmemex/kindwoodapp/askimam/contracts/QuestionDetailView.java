/*
 * View contract with a single method that populates the UI.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

public interface QuestionDetailView {
    void setUIData();
}
