/*
 * Declares the local storage operations for classified categories: saving a fetched categories
 * wrapper, deleting the stored categories, and reading them back as a SuccessItem list.
 */
package com.garmemex.kindwoodapp.classified.contracts;

import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.AllClassifiedCategoriesWrapper;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.SuccessItem;

import java.util.List;

public interface CategoriesModel {
    void insertClassifiedCategoriesInDB(AllClassifiedCategoriesWrapper allClassifiedCategoriesWrapper);

    void deleteClassifiedCategoriesFromDB();

    List<SuccessItem> getClassifiedCategoriesFromDB();
}
