/*
 * Shows one event that arrives in the launching intent as a serialized Success under "eventItem":
 * its image, date parts, time range, title and description, plus a reserve button and a tappable
 * background image. onCreate finds the views, wires the listeners and builds the presenter before
 * setUIData runs, because the image fallback reads masjid data through that presenter. A tap on
 * the button either sends guests to login or asks the presenter to reserve the event by id. The
 * presenter gets this activity as its DetailView, through which it can disable the button, show
 * the confirmation dialog, toast messages and toggle the progress overlay.
 */
package com.garmemex.kindwoodapp.events.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.view.LoginActivity;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.gallery.view.ImageViewerActivity;
import com.garmemex.kindwoodapp.events.contracts.DetailPresenter;
import com.garmemex.kindwoodapp.events.contracts.DetailView;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success;
import com.garmemex.kindwoodapp.events.presenter.EventDetailPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;
import com.squareup.picasso.Picasso;

public class EventDetailActivity extends BaseActivity implements DetailView, View.OnClickListener {

    Button contactServiceButton ;
    ImageView backgroundImageView ;
    Toolbar eventDetailToolbar ;
    TextView  dateDay_TextView , dateDate_TextView , dateMonthYear_TextView , timing_TextView , title_TextView  ;
    TextView   toolbar_Title_Text , detailTextView;
    DetailPresenter detailPresenter ;
    Success eventItem ;
    private ProgressBar progressBar  ;
    private FrameLayout progressbarFrameLayout ;
    /**
     * Stays empty unless setUIData finds an event image or a masjid big image; the background
     * click opens the viewer only when it holds a value.
     */
    private String imageUrl = "" ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        initViews();
        setListeners();
        // Must exist before setUIData, whose image fallback calls
        // detailPresenter.getMasjidDetail().
        detailPresenter = new EventDetailPresenter(this) ;
        // When the extra is missing, setUIData is skipped and the views keep their layout
        // contents.
        this.eventItem = (Success) getIntent().getSerializableExtra("eventItem") ;
        if( this.eventItem != null ){
            setUIData(); 
        }
    }

    private void setListeners(){
        contactServiceButton.setOnClickListener(this);
        backgroundImageView.setOnClickListener(this);
        eventDetailToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventDetailActivity.this.finish();
            }
        });
    }

    private void initViews(){
        eventDetailToolbar=  findViewById(R.id.event_detail_Toolbar) ;
        setSupportActionBar(eventDetailToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        backgroundImageView = findViewById(R.id.background_ImageView) ;
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        progressBar = findViewById(R.id.progress_bar) ;
        dateDay_TextView = findViewById(R.id.dateDay_TextView) ;
        dateDate_TextView = findViewById(R.id.dateDate_TextView) ;
        dateMonthYear_TextView = findViewById(R.id.dateMonthYear_TextView);
        title_TextView = findViewById(R.id.title_TextView) ;
        timing_TextView = findViewById(R.id.timing_TextView) ;
        toolbar_Title_Text = findViewById(R.id.toolbar_title) ;
        detailTextView = findViewById(R.id.detail_TextView) ;
        contactServiceButton = findViewById(R.id.contact_service_Button) ;
        // Raises the button above its siblings in the same parent so the image area cannot cover
        // it.
        contactServiceButton.bringToFront();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }  

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.contact_service_Button :
                // Guests are routed to login instead of sending a reservation request.
                if(preferences.isGuestLogin()){
                    changeActivity(LoginActivity.class, false);
                }else {
                    // A fresh presenter replaces the one from onCreate before each request, so the
                    // reservation uses the id of the event this screen shows.
                    this.detailPresenter = new EventDetailPresenter(this) ;
                    this.detailPresenter.requestEvent(eventItem.getId());
                }
                break;
            case R.id.background_ImageView:
                // Does nothing while no image URL was found, so a placeholder-only background is
                // not opened.
                if(!UIUtility.isEmptyOrNull(imageUrl)) {
                    Intent imageViewerIntent = new Intent(EventDetailActivity.this, ImageViewerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("image_url", imageUrl);
                    imageViewerIntent.putExtras(bundle);
                    String transitionName = getString(R.string.gallery_image_transition);
                    // Passes the URL under "image_url" and uses the clicked image with the shared
                    // transition name, so the picture animates into the viewer screen.
                    ActivityCompat.startActivity(this,
                            imageViewerIntent,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(this, new Pair<View, String>(v.findViewById(R.id.background_ImageView), transitionName)).toBundle());
                }
                break;
            case android.R.id.home:
                finish();
                break ;
        }
    }

    @Override
    public void setUIData() {
        String imagePath = "";
        // The event's own image is used only when the image object and its URL are non-null and
        // the URL is non-empty.
        if (eventItem.getImage() != null && eventItem.getImage().getUrl() != null  && !eventItem.getImage().getUrl().equals("")) {
            imageUrl = eventItem.getImage().getUrl();
            UIUtility.setImageWithProgress(backgroundImageView, eventItem.getImage().getUrl(), R.drawable.masjid_image_placeholder, progressBar);
            progressBar.setVisibility(View.GONE);
        } else {
            // Fall back to the masjid's big image when the event has none
            try {
                // Any exception along this chain, such as a null link, is caught and leaves
                // imagePath empty, which selects the bundled placeholder below.
                imagePath = detailPresenter.getMasjidDetail().getSuccess().getBigImage().getUrl();
                imageUrl = imagePath;
            }catch (Exception e){
                imagePath = "";
            }
            if(!imagePath.equals("")){
                Picasso.get().load(imagePath).placeholder(R.drawable.masjid_image_placeholder).into(backgroundImageView);

            }else{
                Picasso.get().load(R.drawable.masjid_image_placeholder).placeholder(R.drawable.masjid_image_placeholder).into(backgroundImageView);
            }
            progressBar.setVisibility(View.GONE);

        }

        String title = eventItem.getTitle();

        // A null description leaves the text view as laid out; an empty one shows the
        // no_desc_found string.
        if (eventItem.getDescription() != null) {
            if (!eventItem.getDescription().equals("")) {
                detailTextView.setText(eventItem.getDescription());
            } else {
                detailTextView.setText(getResources().getString(R.string.no_desc_found));
            }
        }

        // All three date views are derived from the start date only; the end date appears only in
        // the time range.
        dateDay_TextView.setText(DateUtil.getDayFromDate(eventItem.getFromDate()));
        dateDate_TextView.setText(DateUtil.getDateFromDate(eventItem.getFromDate()));
        dateMonthYear_TextView.setText(DateUtil.getMonthFromDate(eventItem.getFromDate()) + " " + DateUtil.getYearFromDate(eventItem.getFromDate()));
        title_TextView.setText(""+eventItem.getTitle());
        // With pattern "yyyy-MM-dd HH:mm:ss" in and "hh:mm aa" out, a 18:30:00 start and 20:00:00
        // end are meant to read "06:30 PM - 08:00 PM".
        timing_TextView.setText(getFromTo(eventItem.getFromDate(), eventItem.getToDate()));

        // Either a positive subscriber count or a non-empty subscriber list marks the event as
        // already reserved.
        if(eventItem.getSubscribersCount() > 0 || (eventItem.getSubscribers() != null && eventItem.getSubscribers().size() > 0)){
            this.changeButtonStatus();
        }
        // INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift.
        if(eventItem.getIsReservable() == 0){
            this.contactServiceButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this , message , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void changeButtonStatus() {
        contactServiceButton.setBackground(ContextCompat.getDrawable(ContextService.getInstance().getContext(), R.drawable.rounded_button_dark_gray));
        contactServiceButton.setTextColor(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorNotificationGray));
        contactServiceButton.setText("Reserved");
        // Disabling stops a second reservation request for the same event from this screen.
        contactServiceButton.setEnabled(false);
    }

    @Override
    public void showDialog() {
        // The dialog is built from the subscribed and success strings; its only action dismisses
        // it.
        DialogClass.createMessageDialog(EventDetailActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
            }
        }, ContextService.getInstance().getContext().getString(R.string.subscribed),
                ContextService.getInstance().getContext().getString(R.string.success)).show();
    }

    /**
     * Joins the two reformatted times with " - "; the result is only as good as what DateUtil
     * returns for each input.
     */
    private String getFromTo(String startDate, String endDate) {
        String fromTime = DateUtil.getFormattedDate(startDate, "yyyy-MM-dd HH:mm:ss", "hh:mm aa") ;
        String endTime = DateUtil.getFormattedDate(endDate, "yyyy-MM-dd HH:mm:ss", "hh:mm aa") ;
        String time = fromTime + " - " + endTime ;
        return time;
    }

    @Override
    public void showProgressBar() {
        // Delegates to the BaseActivity helper with the overlay frame found in initViews.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);

    }

}
