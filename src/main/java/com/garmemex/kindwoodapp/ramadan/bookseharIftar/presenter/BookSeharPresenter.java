/*
 * Drives the booking screen. The view pushes the picked date and times in through saveDateInVar
 * and saveTimeInVar, which store them as formatted strings in fields. validateVolunteerForm later
 * checks the form and posts those stored values through BookingSeharAPI. The reply returns via
 * SeharRequestCallback to onRequestSeharAPISuccess or onRequestSeharAPIFailure, both of which hide
 * the progress bar shown before sending. The date and times must therefore be saved before
 * validation, because the request reads the fields and not the text views.
 */
package com.garmemex.kindwoodapp.ramadan.bookseharIftar.presenter;

import android.widget.EditText;
import android.widget.TextView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.contracts.Model;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.contracts.View;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.api.BookingSeharAPI;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.callbacks.SeharRequestCallback;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.model.wrappers.RequestSeharSuccess;
import com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.model.wrappers.SeharRequestWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public class BookSeharPresenter implements Presenter {

    private View bookSeharView ;
    private Model bookSeharModel;
    /**
     * Built once per presenter from the shared client, using the stored authentication token.
     */
    private BookingSeharAPI bookingSeharAPI ;
    private com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model masjidModel;
    /**
     * Both start empty and hold HH:mm:ss strings once saveTimeInVar runs for the matching view.
     */
    private String fromTime = "", toTime = "";
    /**
     * Stays null until saveDateInVar runs.
     */
    private String dateSehar;


    public BookSeharPresenter(View bookSeharView) {
        this.bookSeharView = bookSeharView ;
        bookingSeharAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(BookingSeharAPI.class);
        masjidModel = new MasjidModelImpl();
        // Reads the stored center info and passes its logo URL to the view as soon as the
        // presenter is created.
        if (masjidModel != null)
            bookSeharView.setMasjidDetails(masjidModel.getMasjidInfo().getSuccess().getLogo().getUrl());

    }

    @Override
    public void onRequestSeharAPISuccess(RequestSeharSuccess seharSuccess) {

        bookSeharView.hideProgressBar();
        // A reply without a success object only hides the progress bar; no dialog or message is
        // shown.
        if (seharSuccess != null){
            bookSeharView.showDialog();
        }
    }

    @Override
    public void onRequestSeharAPIFailure(String message) {

        bookSeharView.hideProgressBar();
        // The failure text is shown as a toast through the application context, not through the
        // view's showMessage.
        UIUtility.showToast(ContextService.getInstance().getContext(), message);
    }


    //formatting the date as (yyyy-MM-dd HH:mm:ss)
    @Override
    public void saveDateInVar(Date date) {

        // Locale.US keeps the digits ASCII whatever the device language, so the server receives a
        // fixed format.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dateSehar = spf.format(date);

    }


    //converting time from format (HH:mm) to (HH:mm:ss)
    @Override
    public void saveTimeInVar(TextView tvTime, String time) {

        // The view's id decides which field is written; a TextView with any other id changes
        // nothing.
        if(tvTime.getId() == R.id.request_to_TextView)
            toTime = DateUtil.changeFormattedDate(time, "HH:mm", "HH:mm:ss");
        else if(tvTime.getId() == R.id.request_from_TextView)
            fromTime = DateUtil.changeFormattedDate(time, "HH:mm", "HH:mm:ss");


    }


    @Override
    public void validateVolunteerForm(TextView seharorIftarTextView, TextView dateTextView, TextView fromTimeTextView, TextView toTimeTextView, EditText messageEditText, String seharOrIftar) {

        // The checks run in order and stop at the first failure, so the user sees one error at a
        // time, and nothing is checked while the network is unavailable.
        if(UIUtility.isNetworkAvailable()){
            // A selector value of "3" is rejected before any field is checked. The time check
            // compares the stored fields, both placed on the same day, so from 05:00:00 with to
            // 04:30:00, or two equal times, is refused.
            if(seharOrIftar.equals("3"))
                bookSeharView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_sehar));

            else if(dateTextView.getText().toString().trim().equals(""))
                dateTextView.setError(ContextService.getInstance().getContext().getString(R.string.err_date));

            else if(fromTimeTextView.getText().toString().trim().equals(""))
                fromTimeTextView.setError(ContextService.getInstance().getContext().getString(R.string.err_from_time));

            else if(toTimeTextView.getText().toString().trim().equals(""))
                toTimeTextView.setError(ContextService.getInstance().getContext().getString(R.string.err_to_time));

            else if(getFormattedDateTime(fromTime).after(getFormattedDateTime(toTime)) || getFormattedDateTime(fromTime).equals(getFormattedDateTime(toTime)))
                bookSeharView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_date_greater));

            else {
                // Shown before enqueueing and hidden again by either callback.
                bookSeharView.showProgressBar();
                // A blank or whitespace-only message becomes null, so Retrofit leaves the message
                // field out of the form rather than posting an empty string.
                String msg = (messageEditText.getText().toString().trim().equals(""))? null : messageEditText.getText().toString().trim();
                seharRequestFromAPI(msg, seharOrIftar);
            }
        }
        else{
            bookSeharView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }

    }

    private void seharRequestFromAPI(String message, String seharOrIftar){

       // Sends fromTime, toTime and dateSehar as they are stored in the fields at this moment.
       Call<SeharRequestWrapper> seharRequestWrapperCall = bookingSeharAPI.bookSeharIftar(seharOrIftar, fromTime, toTime, dateSehar, message);
       // enqueue runs the call asynchronously, and the callback keeps a reference to this
       // presenter.
       seharRequestWrapperCall.enqueue(new SeharRequestCallback(this));

    }

    //method used to get DateTime object (tomorrow) from a time string in format (HH:mm:ss)
    private Date getFormattedDateTime(String time)
    {
        // Starts from now plus one calendar day; Calendar.add rolls the month and year over when
        // needed, for example from the last day of a month to the first day of the next.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);

        // The fixed positions expect exactly HH:mm:ss: "21:45:30" gives 21, 45 and 30 from
        // substrings 0-2, 3-5 and 6-8. A shorter string throws StringIndexOutOfBoundsException,
        // and non-digits throw NumberFormatException.
        int hours = Integer.parseInt(time.substring(0,2));
        int minutes = Integer.parseInt(time.substring(3,5));
        int seconds = Integer.parseInt(time.substring(6,8));
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, seconds);
        // Clearing the milliseconds makes two calls with equal times return equal Dates, which the
        // equality check in validation relies on.
        calendar.set(Calendar.MILLISECOND, 0);
        System.out.println(calendar.getTime());

        return calendar.getTime();
    }

}
