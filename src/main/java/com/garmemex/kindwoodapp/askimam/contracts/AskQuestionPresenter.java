/*
 * Contract for submitting a question: askImam starts it, and onAskImamSuccess or onAskImamFailure
 * receives the outcome.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.writequestion.AskImamWriteQuestionEnt;

public interface AskQuestionPresenter {
    void onAskImamSuccess(AskImamWriteQuestionEnt responseBody);

    void askImam(int category, String question, int isPrivate);

    void onAskImamFailure(String error);
}
