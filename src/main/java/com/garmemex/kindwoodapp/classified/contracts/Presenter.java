/*
 * Declares the presenter's two request flows, categories and cards by id. Each has a start method
 * plus success and failure callbacks, which the HTTP callbacks call with the parsed body or an
 * error message.
 */
package com.garmemex.kindwoodapp.classified.contracts;

import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.AllClassifiedCategoriesWrapper;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.ClassifiedMobileCardsWrapper;

public interface Presenter {
    void getAllClassifiedCategories();

    void onAllClassifiedCategoriesSuccess(AllClassifiedCategoriesWrapper allClassifiedCategoriesWrapper);

    void onAllClassifiedCategoriesFailure(String errorBody);

    void getClassifiedCards(int id);

    void onClassifiedCardsSuccess(ClassifiedMobileCardsWrapper classifiedMobileCardsWrapper);

    void onClassifiedCardsFailure(String message);
}
