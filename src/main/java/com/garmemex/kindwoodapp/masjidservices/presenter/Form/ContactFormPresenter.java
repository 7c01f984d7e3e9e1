/*
 * Drives the service-request form. On construction it builds an authenticated Retrofit API from
 * the stored token and pushes the saved user profile and masjid info into the view. validateForm
 * then checks the fields and requestService sends the request asynchronously, with
 * ContactFormCallBack given this presenter to report back on. The outcome arrives at
 * onContactSubmitSuccess or onContactSubmitFailure. Because the constructor calls setTextFields
 * and setUIData on the view, the view's widgets must exist before the presenter is created.
 */
package com.garmemex.kindwoodapp.masjidservices.presenter.Form;

import android.widget.EditText;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.masjidservices.contracts.Form.FormPresenter;
import com.garmemex.kindwoodapp.masjidservices.contracts.Form.FormView;
import com.garmemex.kindwoodapp.masjidservices.http.api.MasjidServicesAPI;
import com.garmemex.kindwoodapp.masjidservices.http.callbacks.Form.ContactFormCallBack;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Form.ContactFormWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class ContactFormPresenter implements FormPresenter {
    FormView formView;
    private com.garmemex.kindwoodapp.auth.contracts.Model userInfo;
    private MasjidServicesAPI masjidServicesAPI;
    private Model masjidModel;
    public ContactFormPresenter(FormView formView) {
        this.formView = formView;
        String authToken = new TokenModelImpl().getAuthenticationToken();
        masjidModel = new MasjidModelImpl();
        // The token read just above is handed to ICAClient, so each request this API instance
        // makes is built with the token stored at construction time.
        masjidServicesAPI = ICAClient.getInstance(authToken).getRetrofit().create(MasjidServicesAPI.class);
        userInfo = new LoginModelImpl();
        if(userInfo!=null){
            formView.setTextFields(userInfo.getUserInfo());
        }
        formView.setUIData(masjidModel.getMasjidInfo());
    }

    @Override
    public void validateForm(EditText numberEditText, EditText emailEditText, EditText nameEditText, EditText messageEditText, int serviceId) {
        // Checks run in a fixed order and stop at the first failure, so only one field shows an
        // error per tap. Example: a valid phone with an invalid email marks the email field, and
        // name and message are not checked. Name and message only need to be non-empty.
        if (!UIUtility.validatePhone(numberEditText.getText().toString())) {
            numberEditText.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_number));
        } else if (!UIUtility.validateEmail(emailEditText.getText().toString())) {
            emailEditText.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_email));
        } else if (nameEditText.getText().toString().equals("")) {
            nameEditText.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_name));
        } else if (messageEditText.getText().toString().equals("")) {
            messageEditText.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
        } else {
            requestService(serviceId, nameEditText.getText().toString(), numberEditText.getText().toString(), emailEditText.getText().toString(), messageEditText.getText().toString());
        }
    }

    @Override
    public void requestService(int serviceId, String name, String phone, String email, String message) {
        // The progress bar stays visible until one of the two callbacks below hides it.
        formView.showProgressBar();
        masjidServicesAPI.requestMasjidService(serviceId, name, phone, email, message).enqueue(new ContactFormCallBack(this));
    }

    @Override
    public void onContactSubmitSuccess(ContactFormWrapper contactFormWrapper) {
        formView.hideProgressBar();
        formView.showMessage(""+ ContextService.getInstance().getContext().getString(R.string.service_request_success));
        // After a confirmed submit the form screen closes, so the success toast is the user's only
        // confirmation.
        formView.finishActivity();
    }

    @Override
    public void onContactSubmitFailure(String error) {
        // On failure the form stays open with the entered values, so the user can tap submit
        // again.
        formView.hideProgressBar();
        formView.showMessage(error);
    }
}
