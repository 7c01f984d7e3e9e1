/*
 * View contract for a category list: fills the adapter, toggles the empty state and shows
 * messages.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success;

import java.util.List;

public interface SelectCategoryView {

    void setCategoriesAdapter(List<Success> categories);

    void showNoData();

    void hideNoData();

    void showMessage(String message);
}
