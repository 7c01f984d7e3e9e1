/*
 * Backs the contact screen: at construction it reads the stored masjid details and the logged-in
 * user, builds the services API client with the saved token, and pushes both records into the view
 * at once. The masjid record is kept and reused by the mail, web and phone actions, so they
 * reflect the data as loaded when the presenter was made. Submitting goes through validateFields,
 * which checks inputs and then enqueues the contact request; both outcome methods hide the
 * progress overlay, and only success leaves the screen.
 */
package com.garmemex.kindwoodapp.drawer.contactus.presenter;

import android.widget.EditText;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.contactus.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.contactus.contracts.View;
import com.garmemex.kindwoodapp.masjidservices.http.api.MasjidServicesAPI;
import com.garmemex.kindwoodapp.masjidservices.http.callbacks.Form.ContactFormCallBack;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Form.ContactFormWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;

public class ContactUsPresenter implements Presenter {

    /**
     * Loaded once in the constructor; every later action reads its getSuccess() record, not fresh
     * data.
     */
    private MasjidDao masjidDao;
    View contactUsView;
    private Model masjidModel;
    private com.garmemex.kindwoodapp.auth.contracts.Model authModel;
    private MasjidServicesAPI masjidServicesAPI;

    public ContactUsPresenter(View contactUsView) {
        this.contactUsView=contactUsView;
        masjidModel = new MasjidModelImpl();
        masjidDao = masjidModel.getMasjidInfo();
        authModel = new LoginModelImpl();
        // The token is read here, once; the API interface stays bound to that client for the
        // presenter's lifetime.
        masjidServicesAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(MasjidServicesAPI.class);
        // These calls touch the view's widgets, so the view must have bound them before
        // constructing the presenter.
        contactUsView.setMasjidDetail(masjidDao.getSuccess());
        contactUsView.setEditTextValues(authModel.getUserInfo().getSuccess().getData());
    }

    @Override
    public void sendMail() {
        contactUsView.openMailChooser(masjidDao.getSuccess().getEmail());
    }

    @Override
    public void makeCall(int position) {
        // The dialog lists only the non-empty numbers, so the position indexes that same list.
        List<String> numbers = getPhoneNumbers();
        // Positions past the list end are ignored; for example with two numbers, position 1 dials
        // the second and 2 does nothing.
        if (position < numbers.size())
            contactUsView.openCallChooser(numbers.get(position));
    }

    @Override
    public void openWeb() {
        contactUsView.openWebUrl(masjidDao.getSuccess().getWebsite());
    }

    @Override
    public void validateFields(EditText editText_name, EditText editText_phone, EditText editText_mail, EditText editText_Message) {
        // Checks stop at the first failing field, in the order name, email, phone, message, so
        // each tap marks at most one error; for example an empty name hides a bad email until the
        // name is filled.
        if (editText_name.getText().toString().equals("")){
            editText_name.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
        }else if (!UIUtility.validateEmail(editText_mail.getText().toString())){
            editText_mail.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_email));
        }else if (!UIUtility.validatePhone(editText_phone.getText().toString())){
            editText_phone.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_number));
        }else if (editText_Message.getText().toString().equals("")){
            editText_Message.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
        }else {
            // The request goes out only with a network; its first argument is passed as null and
            // the callback is handed this presenter.
            if (UIUtility.isNetworkAvailable()){
                masjidServicesAPI.requestMasjidService(null,editText_name.getText().toString(),editText_phone.getText().toString(),
                        editText_mail.getText().toString(),editText_Message.getText().toString())
                        .enqueue(new ContactFormCallBack(this));
                contactUsView.showProgressBar();

            }else {
                contactUsView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
            }
        }

    }

    @Override
    public void onContactSubmitSuccess(ContactFormWrapper contactFormWrapper) {
        contactUsView.showMessage(ContextService.getInstance().getContext().getString(R.string.service_request_success));
        contactUsView.hideProgressBar();
        contactUsView.navigateToHome();
    }

    @Override
    public void onContactSubmitFailure(String msg) {
        // Unlike success, the screen stays open with the user's input, so the form can be sent
        // again.
        contactUsView.showMessage(msg);
        contactUsView.hideProgressBar();
    }

    @Override
    public List<String> getPhoneNumbers() {
        // Keeps phone1 before phone2 and drops null or empty ones, so the list has zero to two
        // entries; with phone1 empty and phone2 set, index 0 is phone2.
        List<String> numberList = new ArrayList<>();
        if (masjidDao.getSuccess().getPhone1()!=null && !masjidDao.getSuccess().getPhone1().equals("")){
            numberList.add(masjidDao.getSuccess().getPhone1());
        }if (masjidDao.getSuccess().getPhone2()!=null && !masjidDao.getSuccess().getPhone2().equals("")){
            numberList.add(masjidDao.getSuccess().getPhone2());
        }
        return numberList;
    }
}
