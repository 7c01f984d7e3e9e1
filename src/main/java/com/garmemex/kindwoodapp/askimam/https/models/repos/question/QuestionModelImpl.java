/*
 * Serves cached questions for three lists: the signed-in user's own questions, FAQs, and public
 * questions of one category. It does this by sending SQL-style selections and bound arguments
 * through QuestionRepoImpl to DBHelper. The user id is read once in the constructor from the login
 * model, and that same value is reused for both reading and deleting the user's questions.
 */
package com.garmemex.kindwoodapp.askimam.https.models.repos.question;

import com.garmemex.kindwoodapp.askimam.contracts.QuestionsModel;
import com.garmemex.kindwoodapp.askimam.https.models.daos.QuestionsDAO;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success;
import com.garmemex.kindwoodapp.auth.contracts.Model;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;

import java.util.List;

public class QuestionModelImpl implements QuestionsModel {

  QuestionRepoImpl questionRepo = new QuestionRepoImpl();
  Model userModel;
  int userId;

  /**
   * A null at any step of the getUserInfo().getSuccess().getData() chain throws here. The model
   * can therefore only be built once that chain resolves.
   */
  public QuestionModelImpl() {

    userModel = new LoginModelImpl();
    userId = userModel.getUserInfo().getSuccess().getData().getId();
  }

  @Override
  public List<Success> getMyQuestions() {

    List<QuestionsDAO> questionsDAO =
        questionRepo.query(null, "ask_by_id = ?", new String[] {userId + ""});

    return questionsDAO.get(0).getSuccess();
  }

  @Override
  public List<Success> getFAQs() {

    List<QuestionsDAO> questionsDAO =
        questionRepo.query(null, "is_faq= ?", new String[] {"1"});

    return questionsDAO.get(0).getSuccess();
  }

  @Override
  public List<Success> getQuestionsByCategoryId(int categoryId) {

    // Three placeholders match three arguments. For categoryId 7 the bound values are "7", "0" and
    // the third string, so only rows with is_private 0 pass the second test.
    List<QuestionsDAO> questionsDAO =
        questionRepo.query(
            null,
            "category_id = ? AND is_private = ? AND answer != ?",
            new String[] {categoryId + "", "0", ""});

    return questionsDAO.get(0).getSuccess();
  }

  @Override
  public void insertQuestions(List<Success> success) {

    QuestionsDAO questionsDAO = new QuestionsDAO();
    questionsDAO.setSuccess(success);

    questionRepo.add(questionsDAO);
  }

  @Override
  public void deleteMyQuestions() {
    // Uses the same selection as getMyQuestions, so a delete followed by an insert refreshes
    // exactly the rows this user's list reads.
    questionRepo.delete(null, "ask_by_id = ?", new String[] {userId + ""});
  }

  @Override
  public void deleteFAQs() {
    questionRepo.delete(null, "is_faq = ?", new String[] {"1"});
  }

  @Override
  public void deleteQuestionsByCategoryId(int categoryId) {
    questionRepo.delete(null, "category_id = ?", new String[] {categoryId + ""});
  }
}
