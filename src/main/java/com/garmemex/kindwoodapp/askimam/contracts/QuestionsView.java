/*
 * View contract for a question list: progress and empty-state toggles, messages, filling the
 * adapter and opening a chosen question.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success;

import java.util.List;

public interface QuestionsView {

    void showProgressBar();

    void hideProgressBar();

    void setQuestionsAdapter(List<Success> questions);

    void showNoData();

    void hideNoData();

    void showMessage(String message);

    void navigateToQuestion(Success question);
}
