/*
 * Submits a new question through the Ask Imam API and reacts to the outcome. The call is enqueued
 * with an AskImamCallback that holds this presenter. The success handler hides the progress bar
 * and moves to the main screen; the failure handler hides it and shows the error message.
 */
package com.garmemex.kindwoodapp.askimam.presenter;

import com.garmemex.kindwoodapp.askimam.contracts.AskQuestionView;
import com.garmemex.kindwoodapp.askimam.https.api.AskImamAPI;
import com.garmemex.kindwoodapp.askimam.https.callbacks.AskImamCallback;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.writequestion.AskImamWriteQuestionEnt;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;

    public class AskQuestionPresenter implements com.garmemex.kindwoodapp.askimam.contracts.AskQuestionPresenter {

    private AskQuestionView askQuestionView;
    private AskImamAPI askImamAPI;

    public AskQuestionPresenter(AskQuestionView askQuestionView){

        this.askQuestionView = askQuestionView;

        TokenModelImpl tokenModel = new TokenModelImpl();
        // creating initialisation object of retrofit and interface for AskImam
        ICAClient icaClient = ICAClient.getInstance(tokenModel.getAuthenticationToken());
        askImamAPI = icaClient.getRetrofit().create(AskImamAPI.class);
    }

    @Override
    public void askImam(int askBy,String question,int categoryId) {

        // enqueue does not wait for the response, so the progress bar appears while the request is
        // in flight.
        askImamAPI.askImam(askBy,question,categoryId).enqueue(new AskImamCallback(this));
        askQuestionView.showProgressBar();
    }

    @Override
    public void onAskImamSuccess(AskImamWriteQuestionEnt askImamWriteQuestionEnt) {
        // The response body is not read; success only ends the progress and navigates away.
        askQuestionView.hideProgressBar();
        askQuestionView.navigateToMain();
    }

    @Override
    public void onAskImamFailure(String message) {
        askQuestionView.hideProgressBar();
        askQuestionView.showMessage(message);
    }
}
