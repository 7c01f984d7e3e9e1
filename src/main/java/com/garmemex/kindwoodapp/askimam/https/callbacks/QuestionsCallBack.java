/*
 * Routes the result of any of the three question-list requests to a matching presenter callback,
 * chosen by the tab value fixed at construction. Tab 0 reports to a QuestionsPresenter's
 * onQuestions methods. Tabs 1 and 2 report to a Presenter's my-questions and FAQ methods. Within
 * each tab, a 2xx response passes the AskImamQuestionsEnt body on, and an HTTP error passes the
 * text extracted from the error body. A transport failure passes a string resource chosen by
 * exception type.
 */
package com.garmemex.kindwoodapp.askimam.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.contracts.Presenter;
import com.garmemex.kindwoodapp.askimam.contracts.QuestionsPresenter;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.AskImamQuestionsEnt;
import com.garmemex.kindwoodapp.askimam.presenter.AskImamPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionsCallBack implements Callback<AskImamQuestionsEnt> {

    /**
     * Receiver for tab 0; only the first constructor sets it, so it stays null when the
     * two-argument constructor is used.
     */
    private QuestionsPresenter questionsPresenter;
    /**
     * Receiver for tabs 1 and 2; only the second constructor sets it, from an AskImamPresenter
     * assigned to the Presenter contract.
     */
    Presenter askImamPresenter;
    /**
     * Selects both receiver and callbacks: 0 for the onQuestions pair, 1 for the onMyQuestions
     * pair, 2 for the onFAQs pair. Any other value makes onResponse and onFailure do nothing.
     */
    private int tab = 0;

    /**
     * Used for a category's question list; tab is fixed at 0, so every outcome goes to
     * questionsPresenter.
     */
    public QuestionsCallBack(QuestionsPresenter questionsPresenter) {
        this.questionsPresenter = questionsPresenter;
        this.tab = 0;
    }

    /**
     * The caller chooses the list through tab. For example, new QuestionsCallBack(presenter, 2)
     * sends a 200 body to onFAQsSuccess and a 404 error text to onFAQsFailure.
     */
    public QuestionsCallBack(AskImamPresenter askImamPresenter, int tab) {
        this.askImamPresenter = askImamPresenter;
        this.tab = tab;
    }

    @Override
    public void onResponse(Call<AskImamQuestionsEnt> call, Response<AskImamQuestionsEnt> response) {

        // The tab is tested before the response status, so each tab keeps its own success and
        // failure pair. A tab outside 0 to 2 drops the response without any callback.
        if (tab == 0){
            if (response.isSuccessful()) {

                questionsPresenter.onQuestionsSuccess(response.body());
            } else {

                String error = NetworkUtility.extractErrorBody(response.errorBody(), 0);
                questionsPresenter.onQuestionsFailure(error);
            }
        } else if (tab == 1) {
            // Same status split as tab 0, reported to the Presenter's my-questions callbacks.
            if (response.isSuccessful()) {

                askImamPresenter.onMyQuestionsSuccess(response.body());
            } else {

                String error = NetworkUtility.extractErrorBody(response.errorBody(), 0);
                askImamPresenter.onMyQuestionsFailure(error);
            }
        } else if (tab == 2) {
            // FAQ responses follow the same status split through the FAQ callbacks.
            if (response.isSuccessful()) {

                askImamPresenter.onFAQsSuccess(response.body());
            } else {

                String error = NetworkUtility.extractErrorBody(response.errorBody(), 0);
                askImamPresenter.onFAQsFailure(error);
            }
        }
    }

    /**
     * Retrofit calls this when no HTTP response was obtained or it could not be processed; the
     * message is then chosen per tab, as in onResponse.
     */
    @Override
    public void onFailure(Call<AskImamQuestionsEnt> call, Throwable t) {

        if (tab == 0){
            // A ConnectException gives err_internet_not_found, a SocketTimeoutException gives
            // err_went_wrong and an SSLHandshakeException gives err_device_time. These types share
            // no subclass link, so the order of the tests does not matter.
            if (t instanceof ConnectException) {

                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found);
                questionsPresenter.onQuestionsFailure(error);
            } else if (t instanceof SocketTimeoutException) {

                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
                questionsPresenter.onQuestionsFailure(error);
            } else if (t instanceof SSLHandshakeException) {

                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time);
                questionsPresenter.onQuestionsFailure(error);
            } else {

                // Only this fallback branch logs the throwable; the recognised network cases pass
                // on the message alone.
                t.printStackTrace();
                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
                questionsPresenter.onQuestionsFailure(error);
            }
        } else if (tab == 1) {
            // The same exception mapping as tab 0, delivered to onMyQuestionsFailure.
            if (t instanceof ConnectException) {

                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found);
                askImamPresenter.onMyQuestionsFailure(error);
            } else if (t instanceof SocketTimeoutException) {

                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
                askImamPresenter.onMyQuestionsFailure(error);
            } else if (t instanceof SSLHandshakeException) {

                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time);
                askImamPresenter.onMyQuestionsFailure(error);
            } else {

                t.printStackTrace();
                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
                askImamPresenter.onMyQuestionsFailure(error);
            }
        } else if (tab == 2) {
            // The same exception mapping again, delivered to onFAQsFailure.
            if (t instanceof ConnectException) {

                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found);
                askImamPresenter.onFAQsFailure(error);
            } else if (t instanceof SocketTimeoutException) {

                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
                askImamPresenter.onFAQsFailure(error);
            } else if (t instanceof SSLHandshakeException) {

                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time);
                askImamPresenter.onFAQsFailure(error);
            } else {

                t.printStackTrace();
                String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
                askImamPresenter.onFAQsFailure(error);
            }
        }

    }
}
