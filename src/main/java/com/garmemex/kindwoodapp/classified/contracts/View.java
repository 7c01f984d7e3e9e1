/*
 * Declares what the presenter hands to the screen: the category list, the mobile card list, or an
 * error message string.
 */
package com.garmemex.kindwoodapp.classified.contracts;

import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.SuccessItem;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.MobileCard;

import java.util.List;

public interface View {
    void onAllClassifiedCategoriesSuccess(List<SuccessItem> successItemList);

    void showError(String string);

    void onClassifiedCardsSuccess(List<MobileCard> mobileCardList);
}
