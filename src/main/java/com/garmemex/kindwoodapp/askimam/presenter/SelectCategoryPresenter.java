/*
 * Fills the category picker from the local category cache only; no network call is made.
 */
package com.garmemex.kindwoodapp.askimam.presenter;

import com.garmemex.kindwoodapp.askimam.contracts.Model;
import com.garmemex.kindwoodapp.askimam.contracts.SelectCategoryView;
import com.garmemex.kindwoodapp.askimam.https.models.repos.category.QuestionCategoryModelImpl;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success;

import java.util.List;

public class SelectCategoryPresenter
  implements com.garmemex.kindwoodapp.askimam.contracts.SelectCategoryPresenter {

  private SelectCategoryView selectCategoryView;
  private Model questionCategoryModel;

  public SelectCategoryPresenter(SelectCategoryView selectCategoryView) {

    this.selectCategoryView = selectCategoryView;
    questionCategoryModel = new QuestionCategoryModelImpl();
  }

  @Override
  public void getCategoriesFromLocal() {

    // The model reads the first DAO of a one-element list, so an empty cache reaches this line as
    // whatever list DBHelper returned, not as an exception.
    List<Success> success = questionCategoryModel.getQuestionCategories();

    // Both a null list and a zero-size list fall through to showNoData.
    if (success != null && success.size() > 0) {

      selectCategoryView.setCategoriesAdapter(success);
      selectCategoryView.hideNoData();
    } else {
      selectCategoryView.showNoData();
    }
  }
}
