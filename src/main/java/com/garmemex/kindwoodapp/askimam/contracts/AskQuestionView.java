/*
 * View contract for the question form: validation, progress bar, messages and returning to main.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

public interface AskQuestionView {

    boolean validateQuestion(int categoryId , String question, int isPrivate);

    void showProgressBar();

    void hideProgressBar();

    void navigateToMain();

    void showMessage(String message);
}
