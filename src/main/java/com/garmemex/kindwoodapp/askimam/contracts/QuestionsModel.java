/*
 * Storage contract for questions: inserted as one list, then read or deleted per category id, as
 * FAQs, or as own questions.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success;

import java.util.List;

public interface QuestionsModel {

    //Questions
    void deleteQuestionsByCategoryId(int category_id);

    void deleteFAQs();

    void deleteMyQuestions();

    void insertQuestions(List<Success> questions);

    List<Success> getQuestionsByCategoryId(int category_id);

    List<Success> getFAQs();

    List<Success> getMyQuestions();
}
