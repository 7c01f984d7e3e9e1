/*
 * Adapts a list of category Success records to the category repository. Inserts wrap the list in a
 * QuestionCategoryDAO, reads unwrap the first DAO the repository returns, and deletion clears the
 * stored categories.
 */
package com.garmemex.kindwoodapp.askimam.https.models.repos.category;

import com.garmemex.kindwoodapp.askimam.contracts.Model;
import com.garmemex.kindwoodapp.askimam.https.models.daos.QuestionCategoryDAO;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success;

import java.util.List;

public class QuestionCategoryModelImpl implements Model {

  QuestionCategoryRepoImpl questionCategoryRepo = new QuestionCategoryRepoImpl();

  @Override
  public void insertQuestionCategories(List<Success> success) {

    QuestionCategoryDAO categoryDAO = new QuestionCategoryDAO();
    categoryDAO.setSuccess(success);

    questionCategoryRepo.add(categoryDAO);
  }

  @Override
  public List<Success> getQuestionCategories() {

    // The repository's query ignores all three arguments, so nulls are passed, and it always
    // returns a one-element list, which makes get(0) reachable.
    List<QuestionCategoryDAO> categoryDAO = questionCategoryRepo.query(null, null, null);

    return categoryDAO.get(0).getSuccess();
  }

  @Override
  public void deleteQuestionCategories() {
    questionCategoryRepo.deleteAll();
  }
}
