/*
 * Turns the result of a contact or service-request submission into one success or failure call on
 * the presenter the callback was built with. The constructor chosen decides the target: the
 * contact-us Presenter sets isContactUs, the form presenter leaves it false, and every branch
 * checks that flag. Non-2xx responses pass their error body through
 * NetworkUtility.extractErrorBody, while transport failures map the exception type to a localized
 * string read through the ContextService singleton, which needs a context available when the call
 * completes.
 */
package com.garmemex.kindwoodapp.masjidservices.http.callbacks.Form;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.contactus.contracts.Presenter;
import com.garmemex.kindwoodapp.masjidservices.contracts.Form.FormPresenter;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Form.ContactFormWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactFormCallBack implements Callback<ContactFormWrapper> {

    /**
     * Chooses which presenter receives results; only the contact-us constructor sets it, and the
     * other presenter field stays null.
     */
    boolean isContactUs = false;

    Presenter contactUsPresenter;
    FormPresenter presenter;

    /**
     * For the drawer's contact-us screen; results go to that presenter's submit callbacks.
     */
    public ContactFormCallBack(Presenter presenter) {
        this.contactUsPresenter = presenter;
        isContactUs = true;
    }

    /**
     * For the service request form; isContactUs keeps its false default.
     */
    public ContactFormCallBack(FormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ContactFormWrapper> call, Response<ContactFormWrapper> response) {
        // isSuccessful covers HTTP codes 200 to 299; any other status reaches the failure callback
        // here with the parsed error body, not through onFailure.
        if (response.isSuccessful()) {
            if (isContactUs) {
                contactUsPresenter.onContactSubmitSuccess(response.body());
            } else {
                presenter.onContactSubmitSuccess(response.body());
            }
        } else {
            if (isContactUs) {
                contactUsPresenter.onContactSubmitFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            } else {
                presenter.onContactSubmitFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            }
        }
    }

    @Override
    public void onFailure(Call<ContactFormWrapper> call, Throwable t) {

        // As in the services callback, errors outside these three types are logged and reported
        // with the generic message.
        if (t instanceof ConnectException) {
            if (isContactUs) {
                contactUsPresenter.onContactSubmitFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            } else {
                presenter.onContactSubmitFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            }
        } else if (t instanceof SocketTimeoutException) {
            // A timeout is reported with the generic message, not the no-internet one.
            if (isContactUs) {
                contactUsPresenter.onContactSubmitFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            } else {
                presenter.onContactSubmitFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        } else if (t instanceof SSLHandshakeException) {
            if (isContactUs) {
                contactUsPresenter.onContactSubmitFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
            } else {
                // Context.getString is shorthand for getResources().getString, so this branch
                // shows the same message as the contact-us branch.
                presenter.onContactSubmitFailure(ContextService.getInstance().getContext().getString(R.string.err_device_time));
            }
        } else {
            t.printStackTrace();
            if (isContactUs) {
                contactUsPresenter.onContactSubmitFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            } else {
                presenter.onContactSubmitFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        }
    }
}
