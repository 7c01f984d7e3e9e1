/*
 * Contract the contact screen's view calls into: contact actions, form validation and submission,
 * the two outcome callbacks for the submit request, and the list of callable numbers.
 */
package com.garmemex.kindwoodapp.drawer.contactus.contracts;

import android.widget.EditText;

import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Form.ContactFormWrapper;

import java.util.List;

public interface Presenter {

    void sendMail();
    void makeCall(int position);
    void openWeb();
    void validateFields(EditText editText_name,EditText editText_phone,EditText editText_mail,EditText message);
    void onContactSubmitSuccess(ContactFormWrapper contactFormWrapper);
    void onContactSubmitFailure(String msg);
    List<String> getPhoneNumbers();
}
