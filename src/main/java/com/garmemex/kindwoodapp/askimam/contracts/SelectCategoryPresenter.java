/*
 * Presenter contract whose one method loads categories from local storage.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

public interface SelectCategoryPresenter {

    void getCategoriesFromLocal();
}
