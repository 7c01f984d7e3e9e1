/*
 * Loads the Ramadan schedule into the view: offline it shows the stored copy, and online it shows
 * the stored copy at once and then asks the remote API for a fresh list. A callback built with
 * this presenter is enqueued for that request, and the presenter's success and failure handlers
 * set the final list, store non-empty results and hide the progress bar. The view switches between
 * the list and the no-data layout through setVisibilityOfRamadanScheduleRecyclerView, whose first
 * argument is the list's visibility and whose second is the no-data layout's. Tapping a row opens
 * a detail dialog for that day.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.presenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.ramadan.timetable.contracts.Model;
import com.garmemex.kindwoodapp.ramadan.timetable.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.timetable.contracts.View;
import com.garmemex.kindwoodapp.ramadan.timetable.http.api.RamadanScheduleAPI;
import com.garmemex.kindwoodapp.ramadan.timetable.http.callbacks.RamadanScheduleCallBack;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.daos.RamadanScheduleDao;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.repos.RamadanScheduleModelImpl;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.List;

public class RamadanSchedulePresenter implements Presenter {
    private View ramadanScheduleView;
    private RamadanScheduleAPI ramadanScheduleAPIClient;
    private Model ramadanScheduleModel;

    public RamadanSchedulePresenter(View ramadanScheduleView) {
        this.ramadanScheduleView = ramadanScheduleView;
        // The client is built once, with the token stored at the time the presenter is
        // constructed; the activity makes a new presenter on each resume, so the token is read
        // again then.
        this.ramadanScheduleAPIClient = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(RamadanScheduleAPI.class);
        this.ramadanScheduleModel = new RamadanScheduleModelImpl();
    }

    @Override
    public void checkRamadanScheduleDB() {
        // Offline, no request is made. If the model returns no stored schedule, the view is left
        // as it is.
        if(!UIUtility.isNetworkAvailable()) {
            if(getRamadanScheduleData() != null){
                if(getRamadanScheduleData().getSuccess().size() > 0){
                    // VISIBLE then GONE shows the list and hides the no-data layout; the else
                    // branch does the reverse.
                    ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.VISIBLE, android.view.View.GONE);
                    ramadanScheduleView.setRamadanScheduleAdapter(getRamadanScheduleData().getSuccess());
                }else{
                    ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
                }
            }
        }else{
            // Online, stored rows are shown before the request so the list is not blank while
            // waiting. The progress bar appears only when nothing is stored yet.
            ramadanScheduleView.setRamadanScheduleAdapter(getRamadanScheduleData().getSuccess());
            if(getRamadanScheduleData().getSuccess().size() <= 0){
                ramadanScheduleView.showProgressBar();
            }
            getRamadanScheduleFromAPI();
        }
    }

    /**
     * Queries the model on every call, so each check above reads storage again.
     */
    private RamadanScheduleDao getRamadanScheduleData(){
        return ramadanScheduleModel.getRamadanScheduleFromDB();
    }

    private void getRamadanScheduleFromAPI(){
        // Asynchronous: this returns at once, and the progress bar stays up until a handler hides
        // it.
        ramadanScheduleAPIClient.requestRamadanSchedule().enqueue(new RamadanScheduleCallBack(this, false));
    }

    @Override
    public void onRamadanScheduleAPISuccess(List<RamadanScheduleSuccess> scheduleSuccessList) {
        // Wraps the fresh rows in a storage object so the model can save them as one record.
        RamadanScheduleDao ramadanScheduleDao = new RamadanScheduleDao();
        ramadanScheduleDao.setSuccess(scheduleSuccessList);
        // Set even for an empty response, so earlier rows are cleared from the list.
        ramadanScheduleView.setRamadanScheduleAdapter(scheduleSuccessList);

        // Only a non-empty response replaces storage; an empty one keeps the previous saved
        // schedule for later offline use.
        if(scheduleSuccessList.size() > 0){
            ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.VISIBLE, android.view.View.GONE);

            if(getRamadanScheduleData() != null){
                // Deleting before inserting keeps a single stored schedule rather than adding a
                // second copy.
                ramadanScheduleModel.deleteRamadanScheduleFromDB();
                ramadanScheduleModel.insertRamadanScheduleInDB(ramadanScheduleDao);
            }else{
                ramadanScheduleModel.insertRamadanScheduleInDB(ramadanScheduleDao);
            }
        }else{
            ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
        }

        // Runs on both branches, ending the spinner that checkRamadanScheduleDB may have shown.
        ramadanScheduleView.hideProgressBar();
    }

    @Override
    public void onRamadanScheduleAPIFailure(String message) {
        // On failure the stored rows, if any, are shown instead, and the message is then shown as
        // a toast.
        if(getRamadanScheduleData().getSuccess().size() > 0){
            ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.VISIBLE, android.view.View.GONE);
            ramadanScheduleView.setRamadanScheduleAdapter(getRamadanScheduleData().getSuccess());
        }else{
            ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
        }

        ramadanScheduleView.hideProgressBar();
        ramadanScheduleView.showMessage(message);
    }

    @Override
    public void showRamadanDetailDialog(Context context, int position, String colorPrimary, List<RamadanScheduleSuccess> ramadanScheduleSuccessList) {
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside touches do not close it; only the cancel
        // button does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_ramadan_schedule);
        // A transparent window background lets the layout's own background and shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        LinearLayout mainLayout = dialog.findViewById(R.id.root_LinearLayout);
        TextView islamicDateTextView = dialog.findViewById(R.id.islamic_date_TextView);
        TextView gregorianDateTextView = dialog.findViewById(R.id.gregorian_date_TextView);
        TextView imamNameTextView = dialog.findViewById(R.id.imam_name_TextViewe);
        TextView taraweehTimeTextView = dialog.findViewById(R.id.taraweeh_time_TextView);
        TextView juzzTextView = dialog.findViewById(R.id.juzz_TextView);
        String islamicDateStr;

        // The ordinal suffix depends only on the day number: 1st, 2nd, 3rd, 21st, 22nd and 23rd,
        // and th for the other days (11th to 13th included).
        int day = position + 1;
        // Position 20 gives day 21, 21 % 10 is 1 and 21 is not 11, so the text is "21" plus the st
        // string.
        if(day % 10 == 1 && day != 11){
            islamicDateStr = (position + 1) + context.getResources().getString(R.string.st) + " " + context.getResources().getString(R.string.ramadan);
        }else if(day % 10 == 2 && day != 12){
            islamicDateStr = (position + 1) + context.getResources().getString(R.string.nd) + " " + context.getResources().getString(R.string.ramadan);
        }else if(day % 10 == 3 && day != 13){
            islamicDateStr = (position + 1) + context.getResources().getString(R.string.rd) + " " + context.getResources().getString(R.string.ramadan);
        }else{
            islamicDateStr = (position + 1) + context.getResources().getString(R.string.th) + " " + context.getResources().getString(R.string.ramadan);
        }

        islamicDateTextView.setText(islamicDateStr);
        // The stored date is parsed with the first pattern and shown with the second, as day,
        // short month name, then year.
        gregorianDateTextView.setText(DateUtil.getFormattedDate(ramadanScheduleSuccessList.get(position).getDate(), "yyyy-MM-dd hh:mm:ss", "dd MMM, yyyy"));
        imamNameTextView.setText(ramadanScheduleSuccessList.get(position).getImam());
        taraweehTimeTextView.setText(ramadanScheduleSuccessList.get(position).getTaraweehTime());
        // Builds the range text from the two label strings and the row's start and end juzz
        // values.
        String juzzStr =  context.getResources().getString(R.string.from_juzz) + " " + ramadanScheduleSuccessList.get(position).getTaraweehJuzzFrom() + " " + context.getResources().getString(R.string.to_juzz) + " " + ramadanScheduleSuccessList.get(position).getTaraweehJuzzTo();
        juzzTextView.setText(juzzStr);

        Button cancelButton = dialog.findViewById(R.id.cancel_Button);

        cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
