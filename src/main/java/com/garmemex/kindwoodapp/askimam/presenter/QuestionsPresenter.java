/*
 * Loads the questions of one category for the questions screen, from the network or from the local
 * cache. On network success, the cached rows replaced are those of the category id given to the
 * constructor. getQuestions and getQuestionsFromLocal, however, each take their own id argument.
 */
package com.garmemex.kindwoodapp.askimam.presenter;

import com.garmemex.kindwoodapp.askimam.contracts.QuestionsModel;
import com.garmemex.kindwoodapp.askimam.contracts.QuestionsView;
import com.garmemex.kindwoodapp.askimam.https.api.AskImamAPI;
import com.garmemex.kindwoodapp.askimam.https.callbacks.QuestionsCallBack;
import com.garmemex.kindwoodapp.askimam.https.models.repos.question.QuestionModelImpl;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.AskImamQuestionsEnt;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;

import java.util.List;

public class QuestionsPresenter implements com.garmemex.kindwoodapp.askimam.contracts.QuestionsPresenter {

    private QuestionsView questionsView;
    private AskImamAPI askImamAPI;
    private QuestionsModel questionsModel;

    /**
     * If getQuestions is called with a different id, onQuestionsSuccess deletes this id's cached
     * rows but inserts the other category's questions.
     */
    private int categoryId = 0;

    public QuestionsPresenter(QuestionsView questionsView,int categoryId){

        this.questionsView = questionsView;
        this.categoryId = categoryId;
        questionsModel =  new QuestionModelImpl();

        TokenModelImpl tokenModel = new TokenModelImpl();
        // creating initialisation object of retrofit and interface for AskImam
        ICAClient icaClient = ICAClient.getInstance(tokenModel.getAuthenticationToken());
        askImamAPI = icaClient.getRetrofit().create(AskImamAPI.class);
    }

    @Override
    public void getQuestions(int categoryId) {

        // QuestionsCallBack is built with this presenter alone, unlike the two-argument form used
        // in AskImamPresenter.
        askImamAPI.getQuestions(categoryId).enqueue(new QuestionsCallBack(this));
        questionsView.hideNoData();
    }

    @Override
    public void onQuestionsSuccess(AskImamQuestionsEnt askImamQuestionsEnt) {

        questionsView.setQuestionsAdapter(askImamQuestionsEnt.getSuccess());

        // Deletes every cached row of the category, including private ones that
        // getQuestionsByCategoryId filters out, then inserts the fresh list.
        questionsModel.deleteQuestionsByCategoryId(categoryId);
        questionsModel.insertQuestions(askImamQuestionsEnt.getSuccess());

        questionsView.hideProgressBar();
    }

    @Override
    public void onQuestionsFailure(String message) {
        questionsView.showMessage(message);
        questionsView.hideProgressBar();
    }

    @Override
    public void getQuestionsFromLocal(int categoryId){

        questionsView.showProgressBar();

        List<Success> success = questionsModel.getQuestionsByCategoryId(categoryId);

        // Unlike the category screens, the list goes to the view even when it is empty or null,
        // and this method does not hide the progress bar.
        questionsView.setQuestionsAdapter(success);
    }
}
