/*
 * Backs the category model with the DBHelper singleton. add stores a DAO's Success list, query
 * reads every stored category into a single DAO, and deleteAll clears them. Only those three
 * methods touch the database.
 */
package com.garmemex.kindwoodapp.askimam.https.models.repos.category;

import com.garmemex.kindwoodapp.askimam.https.models.daos.QuestionCategoryDAO;
import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionCategoryRepoImpl implements BaseRepo<QuestionCategoryDAO>{

  @Override
  public void add(QuestionCategoryDAO model) {
    DBHelper.getInstance().insertQuestionCategories(model.getSuccess());
  }

  @Override
  public void update(QuestionCategoryDAO model) {

  }

  @Override
  public List<QuestionCategoryDAO> query(String[] cols, String selection, String[] selectionArgs) {
    List<QuestionCategoryDAO> categoryList = new ArrayList<>();
    QuestionCategoryDAO categoryDAO = new QuestionCategoryDAO();

    categoryDAO.setSuccess(DBHelper.getInstance().getQuestionCategories());
    categoryList.add(categoryDAO);

    return categoryList;
  }

  @Override
  public List<QuestionCategoryDAO> queryAll() {
    return null;
  }

  @Override
  public QuestionCategoryDAO queryWithoutList(String[] cols, String selection, String[] selectionArgs) {
    return null;
  }

  @Override
  public void deleteAll() {
    DBHelper.getInstance().deleteQuestionCategories();
  }

  @Override
  public void deleteQuery(String[] cols, String selection, String[] selectionArgs) {

  }
}
