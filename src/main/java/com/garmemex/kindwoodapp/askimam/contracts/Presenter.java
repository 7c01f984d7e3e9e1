/*
 * Presenter contract for three lists: categories, own questions and FAQs. Each list has a network
 * fetch, a local read and callbacks. The success callbacks receive the fetched wrapper and the
 * failure callbacks an error text.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.AskImamCategoriesEnt;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.AskImamQuestionsEnt;

public interface Presenter {

    void getCategories();

    void getMyQuestions();

    void getFAQs();

    void getCategoriesFromLocal();

    void getMyQuestionsFromLocal();

    void getFAQsFromLocal();

    void onGetCategoriesFailure(String error);

    void onGetCategoriesSuccess(AskImamCategoriesEnt responseBody);

    void onMyQuestionsSuccess(AskImamQuestionsEnt responseBody);

    void onFAQsSuccess(AskImamQuestionsEnt responseBody);

    void onMyQuestionsFailure(String error);

    void onFAQsFailure(String error);
}
