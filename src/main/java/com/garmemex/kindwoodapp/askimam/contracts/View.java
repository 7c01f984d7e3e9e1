/*
 * View contract for a screen holding three lists. The imported Success is the questions type, used
 * by the two question adapters and navigateToQuestion. The category adapter therefore names the
 * categories Success type in full.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success;

import java.util.List;

public interface View {

    void showProgressBar();

    void hideProgressBar();

    void setCategoriesAdapter(List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success> categories);

    void setMyQuestionsAdapter(List<Success> questions);

    void setFAQsAdapter(List<Success> questions);

    void navigateToCategories(int id, String title);

    void navigateToQuestion(Success question);

    void showMessage(String message);

    void showNoData();

    void hideNoData();

}
