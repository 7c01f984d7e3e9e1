/*
 * Shows one entry's title, description and reference, taken from a serialized MonthsAmaalSuccess
 * passed in the intent extra "key_bundle_amaal". onCreate inflates the layout, binds the views,
 * wires the toolbar's navigation button to finish, and sets the toolbar title to the current Hijri
 * month name before filling the text fields. If the extra is absent, the text views keep whatever
 * the layout gives them.
 */
package com.garmemex.kindwoodapp.monthsamaal.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalSuccess;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.IslamicDate;

public class AmaalDetailActivity extends BaseActivity {
    private Toolbar monthToolbar;
    private TextView toolbarTitleTextView;
    private ScrollView scrollView;
    private LinearLayout titleLayout;
    private TextView titleHeadingTextView;
    private TextView titleDescriptionTextView;
    private LinearLayout referenceLinearLayout;
    private TextView referenceHeadingTextView;
    private TextView referenceTextView;
    private MonthsAmaalSuccess monthsAmaalSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amaal_detail);
        initView();
        setListener();
        setToolbarTitle();
        // This is the same key the list screen uses when it puts the tapped item into the bundle
        // it passes along.
        monthsAmaalSuccess = (MonthsAmaalSuccess) getIntent().getSerializableExtra("key_bundle_amaal");
        if(monthsAmaalSuccess!=null){
            setUIData();
        }

    }

    private void setToolbarTitle() {
        // The title is the current month, computed from today's date shifted by the stored Hijri
        // day offset, not taken from the entry being shown.
        IslamicDate currentIslamicDate= DateUtil.getCurrentIslamicDate(ContextService.getInstance().getContext(),preferences.getHijriDiff());
        toolbarTitleTextView.setText(currentIslamicDate.getMonthName());
    }

    private void setUIData() {
        titleHeadingTextView.setText(monthsAmaalSuccess.getTitle());
        titleDescriptionTextView.setText(monthsAmaalSuccess.getDescription());
        referenceTextView.setText(monthsAmaalSuccess.getRef());
    }

    private void initView() {
        monthToolbar = findViewById(R.id.month_toolbar);
        toolbarTitleTextView = findViewById(R.id.toolbar_Title_TextView);
        scrollView = findViewById(R.id.scrollView);
        titleLayout = findViewById(R.id.title_Layout);
        titleHeadingTextView = findViewById(R.id.title_heading_TextView);
        titleDescriptionTextView = findViewById(R.id.title_description_TextView);
        referenceLinearLayout = findViewById(R.id.reference_LinearLayout);
        referenceHeadingTextView = findViewById(R.id.reference_heading_TextView);
        referenceTextView = findViewById(R.id.reference_TextView);
        // The toolbar must be installed as the action bar before getSupportActionBar is called. A
        // null action bar is caught and only logged, so the screen still opens.
        try {
            setSupportActionBar(monthToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        monthToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
