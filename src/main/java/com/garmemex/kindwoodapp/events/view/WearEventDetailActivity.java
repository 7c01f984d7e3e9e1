/*
 * Shows one event that arrives as a Serializable extra under the key "eventItem", the same key
 * WearEventsActivity writes. onCreate binds the views before it reads the extra, because setUIData
 * writes straight into them. The fields are filled only when the extra is present. The start date
 * feeds the day, date and month-year fields through DateUtil, and the start and end values become
 * a time range.
 */
package com.garmemex.kindwoodapp.events.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.WearBaseActivity;
import com.garmemex.kindwoodapp.events.contracts.DetailView;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success;
import com.garmemex.kindwoodapp.utilities.DateUtil;

public class WearEventDetailActivity extends WearBaseActivity implements DetailView, View.OnClickListener {

    private ProgressBar progressBar;
    TextView detailTextView;
    TextView dateDay_TextView;
    TextView dateDate_TextView;
    TextView dateMonthYear_TextView;
    TextView title_TextView;
    TextView timing_TextView;

    Success eventItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        initViews();
        setListeners();

        // Without the extra this is null, and the inflated layout stays as it is.
        eventItem = (Success) getIntent().getSerializableExtra("eventItem");

        if(eventItem!=null)
            setUIData();
    }

    private void initViews() {
        dateDay_TextView = findViewById(R.id.dateDay_TextView);
        dateDate_TextView = findViewById(R.id.dateDate_TextView);
        dateMonthYear_TextView = findViewById(R.id.dateMonthYear_TextView);

        title_TextView = findViewById(R.id.title_TextView);
        timing_TextView = findViewById(R.id.timing_TextView);
        detailTextView = findViewById(R.id.detail_TextView);
    }

    private void setListeners() {
    }

    @Override
    public void onClick(View v) {
        // Only the home (up) id closes the screen; any other view id is ignored.
        if (v.getId() == android.R.id.home)
            finish();
    }

    @Override
    public void setUIData() {
        //setting description
        if(eventItem.getDescription()!=null) {
            if (!eventItem.getDescription().equals("")) {
                detailTextView.setText(eventItem.getDescription());
            } else {
                detailTextView.setText(getResources().getString(R.string.no_desc_found));
            }
        }

        dateDay_TextView.setText(DateUtil.getDayFromDate(eventItem.getFromDate()));
        dateDate_TextView.setText(DateUtil.getDateFromDate(eventItem.getFromDate()));
        // Month and year come from two separate DateUtil calls on the same start date, joined with
        // one space.
        dateMonthYear_TextView.setText(DateUtil.getMonthFromDate(eventItem.getFromDate()) + " " + DateUtil.getYearFromDate(eventItem.getFromDate()));

        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        title_TextView.setText(eventItem.getTitle() + "");
        timing_TextView.setText(getFromTo(eventItem.getFromDate(), eventItem.getToDate()));

        if(eventItem.getSubscribersCount() > 0 || (eventItem.getSubscribers()!=null && eventItem.getSubscribers().size()>0)){

        }
    }

    @Override
    public void showMessage(String message) {
        showErrorMessage(message);
    }

    /**
     * Both ends are parsed with "yyyy-MM-dd HH:mm:ss" and rendered as 12-hour "hh:mm aa". In an
     * English locale, a start at 18:30:00 and an end at 20:00:00 give "06:30 PM - 08:00 PM".
     */
    private String getFromTo(String from, String to) {


        String fromToDate = DateUtil.getFormattedDate(from, "yyyy-MM-dd HH:mm:ss", "hh:mm aa");

        fromToDate += " - ";

        fromToDate += DateUtil.getFormattedDate(to, "yyyy-MM-dd HH:mm:ss", "hh:mm aa");

        return fromToDate;
    }
}
