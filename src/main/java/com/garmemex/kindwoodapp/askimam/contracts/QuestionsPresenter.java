/*
 * Presenter contract for a category's questions: remote or local load by category id, plus outcome
 * callbacks.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.AskImamQuestionsEnt;

public interface QuestionsPresenter {

    void getQuestions(int categoryId);

    void getQuestionsFromLocal(int categoryId);

    void onQuestionsSuccess(AskImamQuestionsEnt responseBody);

    void onQuestionsFailure(String error);
}
