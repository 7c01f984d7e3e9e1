package com.garmemex.kindwoodapp.ramadan.bookseharIftar.contracts;

import android.widget.EditText;
import android.widget.TextView;

import com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.model.wrappers.RequestSeharSuccess;

import java.util.Date;

/**
 * The form is submitted through validateVolunteerForm, and the HTTP callback reports back through
 * the two API methods.
 */
public interface Presenter {

    /*This interface is used by View component to communicate with
    Presenter component in the Book Sehar feature.
    It is implemented by BookSeharPresenter*/

     void onRequestSeharAPISuccess(RequestSeharSuccess seharSuccess);

     void onRequestSeharAPIFailure(String message);

     /**
      * The stored value becomes the request's date field.
      */
     void saveDateInVar(Date date);

     /**
      * The view id of tvTime decides whether the time is saved as the start or the end.
      */
     void saveTimeInVar(TextView tvTime, String time);

     void validateVolunteerForm(TextView seharorIftarTextView, TextView DateTextView , TextView FromTimeTextView, TextView ToTimeTextView,
                                EditText messageEditText, String seharOrIftar);

}
