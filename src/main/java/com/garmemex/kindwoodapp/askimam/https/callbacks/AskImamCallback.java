/*
 * Turns the result of the question-submission request into exactly one presenter call. A
 * successful HTTP response hands its body to onAskImamSuccess. A non-2xx response or a transport
 * failure becomes an error string passed to onAskImamFailure. Transport failures are mapped by
 * exception type to string resources, read through the ContextService context.
 */
package com.garmemex.kindwoodapp.askimam.https.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.writequestion.AskImamWriteQuestionEnt;
import com.garmemex.kindwoodapp.askimam.presenter.AskQuestionPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state beyond the presenter, so one instance serves a single enqueued call and reports
 * its outcome once.
 */
public class AskImamCallback implements Callback<AskImamWriteQuestionEnt> {

    private AskQuestionPresenter askQuestionPresenter;

    public AskImamCallback(AskQuestionPresenter askQuestionPresenter) {
        this.askQuestionPresenter = askQuestionPresenter;
    }

    @Override
    public void onResponse(Call<AskImamWriteQuestionEnt> call, Response<AskImamWriteQuestionEnt> response) {

        // isSuccessful is true for status codes 200 to 299, so a 201 passes the body on while a
        // 422 takes the error branch.
        if (response.isSuccessful()) {

            askQuestionPresenter.onAskImamSuccess(response.body());
        } else {

            // The message shown for an HTTP error comes from the server's error body through
            // NetworkUtility, not from a string resource.
            String error = NetworkUtility.extractErrorBody(response.errorBody(), 0);
            askQuestionPresenter.onAskImamFailure(error);
        }
    }

    @Override
    public void onFailure(Call<AskImamWriteQuestionEnt> call, Throwable t) {

        // The three exception types tested here have no subclass link to one another, so the order
        // of these tests does not change which branch runs.
        if (t instanceof ConnectException) {

            String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found);
            askQuestionPresenter.onAskImamFailure(error);
        } else if (t instanceof SocketTimeoutException) {

            String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
            askQuestionPresenter.onAskImamFailure(error);
        } else if (t instanceof SSLHandshakeException) {

            String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time);
            askQuestionPresenter.onAskImamFailure(error);
        } else {

            // Only unrecognised failures print their stack trace before falling back to the
            // generic message.
            t.printStackTrace();
            String error = ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong);
            askQuestionPresenter.onAskImamFailure(error);
        }
    }
}
