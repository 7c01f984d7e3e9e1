/*
 * Drives the Ask Imam screen's three lists: categories, the user's questions and FAQs, each with a
 * network fetch and a local-cache read. A fetch enqueues a Retrofit call whose callback reports
 * back through the matching on...Success or on...Failure method. On success the relevant cached
 * rows are replaced; on both paths the view is updated. The ...FromLocal methods read the cache,
 * so the view can show stored data without a network response.
 */
package com.garmemex.kindwoodapp.askimam.presenter;

import com.garmemex.kindwoodapp.askimam.contracts.Model;
import com.garmemex.kindwoodapp.askimam.contracts.Presenter;
import com.garmemex.kindwoodapp.askimam.contracts.QuestionsModel;
import com.garmemex.kindwoodapp.askimam.contracts.View;
import com.garmemex.kindwoodapp.askimam.https.api.AskImamAPI;
import com.garmemex.kindwoodapp.askimam.https.callbacks.CategoriesCallBack;
import com.garmemex.kindwoodapp.askimam.https.callbacks.QuestionsCallBack;
import com.garmemex.kindwoodapp.askimam.https.models.daos.QuestionCategoryDAO;
import com.garmemex.kindwoodapp.askimam.https.models.repos.category.QuestionCategoryModelImpl;
import com.garmemex.kindwoodapp.askimam.https.models.repos.question.QuestionModelImpl;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.AskImamCategoriesEnt;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.AskImamQuestionsEnt;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;

import java.util.List;

    //1 My Qtn   //2 FAQs

public class AskImamPresenter implements Presenter{

    private View askImamView;
    private AskImamAPI askImamAPI;
    private Model questionCategoryModel;
    private QuestionsModel questionsModel;

    public AskImamPresenter(View askImamView){

        this.askImamView = askImamView;
        // Both models are built before the API client. QuestionModelImpl reads the user id in its
        // constructor, so user info must resolve when this presenter is created.
        questionCategoryModel = new QuestionCategoryModelImpl();
        questionsModel = new QuestionModelImpl();

        TokenModelImpl tokenModel = new TokenModelImpl();
        // creating initialisation object of retrofit and interface for AskImam
        ICAClient icaClient = ICAClient.getInstance(tokenModel.getAuthenticationToken());
        // ICAClient.getInstance receives the stored token, and one Retrofit service is created per
        // presenter.
        askImamAPI = icaClient.getRetrofit().create(AskImamAPI.class);
    }

    // for Ask Imam Category
    @Override
    public void getCategories() {
        // enqueue does not wait, so hideNoData runs at once; the result arrives later through
        // CategoriesCallBack.
        askImamAPI.getCategories().enqueue(new CategoriesCallBack(this));
        askImamView.hideNoData();
    }

    @Override
    public void onGetCategoriesSuccess(AskImamCategoriesEnt askImamCategoriesEnt) {

        QuestionCategoryDAO questionCategoryDAO = new QuestionCategoryDAO();
        questionCategoryDAO.setSuccess(askImamCategoriesEnt.getSuccess());

        askImamView.setCategoriesAdapter(questionCategoryDAO.getSuccess());

        // Delete first, then insert, so the cache ends up holding exactly the fresh list; the
        // opposite order would wipe the new rows.
        questionCategoryModel.deleteQuestionCategories();
        questionCategoryModel.insertQuestionCategories(questionCategoryDAO.getSuccess());
        askImamView.hideProgressBar();
    }

    @Override
    public void onGetCategoriesFailure(String message) {
        askImamView.showMessage(message);
        askImamView.hideProgressBar();
    }

    @Override
    public void getCategoriesFromLocal() {

        // The bar is hidden here only when cached categories exist; otherwise it stays up until a
        // network callback hides it.
        askImamView.showProgressBar();

        List<Success> success = questionCategoryModel.getQuestionCategories();

        if (success != null && success.size()>0){
            askImamView.setCategoriesAdapter(success);
            askImamView.hideProgressBar();
        }
    }


    // for My QTN
    @Override
    public void getMyQuestions() {
        // Uses the same callback class as getFAQs; only the second argument differs, 1 here and 2
        // there.
        askImamAPI.getMyQuestions().enqueue(new QuestionsCallBack(this,1));
        askImamView.hideNoData();
    }

    @Override
    public void onMyQuestionsSuccess(AskImamQuestionsEnt askImamQuestionsEnt) {

        // Only rows whose ask_by_id equals the current user id are removed before the insert, so
        // other users' cached rows stay.
        questionsModel.deleteMyQuestions();
        questionsModel.insertQuestions(askImamQuestionsEnt.getSuccess());

        askImamView.setMyQuestionsAdapter(askImamQuestionsEnt.getSuccess());

        askImamView.hideProgressBar();
    }

    @Override
    public void onMyQuestionsFailure(String message) {
        askImamView.showMessage(message);
        askImamView.hideProgressBar();
    }

    @Override
    public void getMyQuestionsFromLocal() {

        // Sets the adapter only when the cache returns at least one question; an empty or null
        // result leaves the view unchanged.
        List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success> success = questionsModel.getMyQuestions();

        if (success !=null && success.size() >0){
            askImamView.setMyQuestionsAdapter(success);
        }
    }

    // for FAQS
    @Override
    public void getFAQs() {
        askImamAPI.getFaqs().enqueue(new QuestionsCallBack(this,2));
        askImamView.hideNoData();
    }

    @Override
    public void onFAQsSuccess(AskImamQuestionsEnt askImamQuestionsEnt) {

        // Clears only rows with is_faq 1 before inserting, so questions cached for the other lists
        // stay.
        questionsModel.deleteFAQs();
        questionsModel.insertQuestions(askImamQuestionsEnt.getSuccess());

        askImamView.setFAQsAdapter(askImamQuestionsEnt.getSuccess());
    }

    @Override
    public void onFAQsFailure(String message) {
        askImamView.showMessage(message);
        askImamView.hideProgressBar();
    }


    @Override
    public void getFAQsFromLocal() {

        List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success> success = questionsModel.getFAQs();

        if (success !=null && success.size() >0){
            askImamView.setFAQsAdapter(success);
        }
    }
}
