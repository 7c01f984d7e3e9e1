/*
 * Storage contract for question categories, declaring delete, insert and read of the category
 * Success list.
 */
package com.garmemex.kindwoodapp.askimam.contracts;

import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success;

import java.util.List;

public interface Model {

    //Categories
    void deleteQuestionCategories();

    void insertQuestionCategories(List<Success> questionCategories);

    List<Success> getQuestionCategories();
}
