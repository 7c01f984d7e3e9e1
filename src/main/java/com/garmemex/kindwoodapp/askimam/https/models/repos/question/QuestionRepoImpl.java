/*
 * Passes question reads, writes and deletes straight to the DBHelper singleton, wrapping read
 * results in a single QuestionsDAO. Callers supply the selection clause and its arguments, and
 * these are forwarded unchanged.
 */
package com.garmemex.kindwoodapp.askimam.https.models.repos.question;

import com.garmemex.kindwoodapp.askimam.https.models.daos.QuestionsDAO;
import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionRepoImpl
  implements BaseRepo<QuestionsDAO> {

  @Override
  public void add(QuestionsDAO model) {
    DBHelper.getInstance().insertQuestion(model.getSuccess());
  }

  @Override
  public void update(QuestionsDAO model) {
  }

  /**
   * Always returns a one-element list, so callers read get(0). cols, selection and selectionArgs
   * go to getQuestions exactly as given.
   */
  @Override
  public List<QuestionsDAO> query(String[] cols, String selection,
      String[] selectionArgs) {

    List<QuestionsDAO> questionsList = new ArrayList<>();
    QuestionsDAO questionsDAO = new QuestionsDAO();
    questionsDAO.setSuccess(DBHelper.getInstance().getQuestions(cols, selection,
        selectionArgs));
    questionsList.add(questionsDAO);

    return questionsList;
  }

  /**
   * This method is not part of BaseRepo. The model calls it for every filtered delete (own
   * questions, FAQs and categories), whatever the DBHelper method name suggests.
   */
  public void delete(String cols[], String selection,
      String[] selectionArgs) {
    DBHelper.getInstance().deleteMyQuestions(cols, selection, selectionArgs);
  }

  @Override
  public List<QuestionsDAO> queryAll() {
    return null;
  }

  @Override
  public QuestionsDAO queryWithoutList(String[] cols, String selection,
      String[] selectionArgs) {
    return null;
  }

  @Override
  public void deleteAll() {
  }

  @Override
  public void deleteQuery(String[] cols, String selection, String[] selectionArgs) {

  }
}
