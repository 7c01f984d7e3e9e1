/*
 * Contract for the service request form's presenter: validateForm reads the input fields,
 * requestService sends the values, and the two submit callbacks receive the network outcome.
 */
package com.garmemex.kindwoodapp.masjidservices.contracts.Form;

import android.widget.EditText;

import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Form.ContactFormWrapper;

public interface FormPresenter {
    void onContactSubmitSuccess(ContactFormWrapper formWrapper);
    void onContactSubmitFailure(String errMsg);
    void validateForm(EditText name, EditText phoneNo, EditText email, EditText message, int userID);

    void requestService(int userID, String name, String phoneNo, String email, String message);
}
