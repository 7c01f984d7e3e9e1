/*
 * Screen with two tabs of entries for the current Hijri month: position 0 shows ahkam and position
 * 1 shows waqiyat, each in its own RecyclerView. onCreate fixes the month, asks the presenter for
 * any cached lists, and then requests both kinds if a network is available; otherwise it hides the
 * progress bar. Results arrive through the View methods setAhkamAdapter and setWaqiyatAdapter,
 * which keep the latest lists in fields and draw only the list whose tab is selected.
 * onTabSelected redraws from those fields. Tapping an item opens AmaalDetailActivity with that
 * item serialized under "key_bundle_amaal".
 */
package com.garmemex.kindwoodapp.monthsamaal.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.monthsamaal.adapter.MonthsAmaalAdapter;
import com.garmemex.kindwoodapp.monthsamaal.contracts.Presenter;
import com.garmemex.kindwoodapp.monthsamaal.contracts.View;
import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalSuccess;
import com.garmemex.kindwoodapp.monthsamaal.presenter.MonthsAmaalPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.IslamicDate;

import java.io.Serializable;
import java.util.List;

public class MonthlyAmaalActivity extends BaseActivity implements View, TabLayout.OnTabSelectedListener {
    private MonthsAmaalAdapter ahkamAdapter;
    private int monthNumber;
    private Toolbar monthToolbar;
    private TextView toolbarTitleTextView;
    private TabLayout monthTabLayout;
    private RecyclerView ahkamRecyclerView;
    private RecyclerView waqiahRecyclerView;
    private LinearLayout noDataLayout;
    private ImageView noDataImageView;
    private TextView noDataTextView;
    private FrameLayout progressbarFrameLayout;
    private ProgressBar monthProgressBar;
    private Presenter presenter;
    private MonthsAmaalAdapter waqiyatAdapter;
    /**
     * The selected tab position, 0 for ahkam and 1 for waqiyat. It starts at 0 and changes only in
     * onTabSelected.
     */
    private int selectedPos = 0;
    /**
     * This is set to true in onTabSelected, the only place where selectedPos changes.
     * setWaqiyatAdapter draws its list only when this is true.
     */
    boolean isClick = false;
    /**
     * These are the last lists received, kept so that a tab switch can redraw without a new
     * request.
     */
    List<MonthsAmaalSuccess> monthsAhkamSuccessList, monthswaiqiyatSuccessList;
    /**
     * There are twelve images, indexed by the month number minus one.
     */
    int[] arrMonthImages = {R.drawable.muharram_icon, R.drawable.safar_icon, R.drawable.rabi_ul_awal_icon,
            R.drawable.rabi_ul_akhir, R.drawable.jamadi_ul_awal, R.drawable.jamadi_ul_akhir_icon
            , R.drawable.rajab_icon, R.drawable.shabaan_icon, R.drawable.ramadan_icon
            , R.drawable.shawal_icon, R.drawable.ziqad_icon, R.drawable.zil_hajj_icon};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_amaal);
        initView();
        presenter = new MonthsAmaalPresenter(this);
        setListener();
        // The month has to be read before getAllAmaal, because monthNumber is 0 until it is set
        // here. The cache reads come before the network calls, so stored lists appear first.
        getAmaalsRespectedDate();
        presenter.getWaqiyatFromLocal();
        presenter.getAhkamFromLocal();
        if (UIUtility.isNetworkAvailable())
            getAllAmaal();
        else
            hideProgressBar();
    }

    private void  getAmaalsRespectedDate() {
        IslamicDate currentIslamicDate=DateUtil.getCurrentIslamicDate(ContextService.getInstance().getContext(),preferences.getHijriDiff());
        // This value is sent as the API month and, minus one, used as an index into
        // arrMonthImages.
        monthNumber =currentIslamicDate.getMonth() ;
        toolbarTitleTextView.setText(currentIslamicDate.getMonthName());
    }

    private void getAllAmaal() {
        // The two requests are independent, and their responses can arrive in either order. Each
        // one is handled by its own setter.
        presenter.getAmaals(1, monthNumber);
        presenter.getAmaals(2, monthNumber);
    }

    private void initView() {
        monthToolbar = findViewById(R.id.month_toolbar);
        toolbarTitleTextView = findViewById(R.id.toolbar_Title_TextView);
        monthTabLayout = findViewById(R.id.month_TabLayout);
        ahkamRecyclerView = findViewById(R.id.ahkam_RecyclerView);
        waqiahRecyclerView = findViewById(R.id.waqiah_RecyclerView);
        noDataLayout = findViewById(R.id.no_data_Layout);
        noDataImageView = findViewById(R.id.no_data_ImageView);
        noDataTextView = findViewById(R.id.no_data_TextView);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        monthProgressBar = findViewById(R.id.month_ProgressBar);
        try {
            setSupportActionBar(monthToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        monthTabLayout.addOnTabSelectedListener(this);
        monthToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });
    }

    @Override
    public void showMessage(String string) {
        UIUtility.showToast(getContext(), string);
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void setAhkamAdapter(List<MonthsAmaalSuccess> monthsAhkamSuccessList) {
        // The list is stored only when it is non-empty. A null or empty result keeps the earlier
        // list for tab switching and shows the no-data panel. Nothing is drawn while the waqiyat
        // tab is open.
        if (selectedPos != 0) {
            if (monthsAhkamSuccessList != null && monthsAhkamSuccessList.size() > 0)
                this.monthsAhkamSuccessList = monthsAhkamSuccessList;
            return;
        }
        if (monthsAhkamSuccessList != null && monthsAhkamSuccessList.size() > 0) {
            this.monthsAhkamSuccessList = monthsAhkamSuccessList;
            ahkamRecyclerView.setVisibility(android.view.View.VISIBLE);
            waqiahRecyclerView.setVisibility(android.view.View.GONE);
            noDataLayout.setVisibility(android.view.View.GONE);
            ahkamRecyclerView.setVisibility(android.view.View.VISIBLE);
            // The listener reads the list that was passed in when this adapter was built, so a
            // tapped position maps to the list the adapter shows.
            ahkamAdapter = new MonthsAmaalAdapter(monthsAhkamSuccessList, preferences.getColorPrimary(), new CustomItemClickListener() {
                @Override
                public void onItemClick(android.view.View v, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_bundle_amaal", (Serializable) monthsAhkamSuccessList.get(position));
                    changeActivity(AmaalDetailActivity.class, bundle, false);

                }
            });
            // This is called on a new adapter before it is attached, so it only marks the data as
            // fresh. setAdapter below is what makes the rows appear.
            ahkamAdapter.notifyDataSetChanged();
            ahkamRecyclerView.setAdapter(ahkamAdapter);
            ahkamRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            noDataLayout.setVisibility(android.view.View.VISIBLE);
            ahkamRecyclerView.setVisibility(android.view.View.GONE);
            waqiahRecyclerView.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Month 1 maps to index 0 and month 12 to index 11. If monthNumber were outside 1 to 12,
        // this lookup would throw ArrayIndexOutOfBoundsException.
        noDataImageView.setImageResource(arrMonthImages[monthNumber - 1]);
    }

    @Override
    public void setWaqiyatAdapter(List<MonthsAmaalSuccess> monthsWaqiyatSuccessList) {
        // Unlike setAhkamAdapter, this stores the list even when it is null or empty, so a later
        // tab switch reuses it as is. It is drawn only while the waqiyat tab is open.
        monthswaiqiyatSuccessList = monthsWaqiyatSuccessList;
        if (selectedPos != 1)
            return;
        if (monthsWaqiyatSuccessList != null && monthsWaqiyatSuccessList.size() > 0) {
            // A non-empty list is drawn only after a tab selection has happened. Without one, the
            // stored list waits in monthswaiqiyatSuccessList.
            if (isClick) {
                waqiahRecyclerView.setVisibility(android.view.View.VISIBLE);
                ahkamRecyclerView.setVisibility(android.view.View.GONE);
                noDataLayout.setVisibility(android.view.View.GONE);
                waqiahRecyclerView.setVisibility(android.view.View.VISIBLE);
                waqiyatAdapter = new MonthsAmaalAdapter(monthsWaqiyatSuccessList, preferences.getColorPrimary(), new CustomItemClickListener() {
                    @Override
                    public void onItemClick(android.view.View v, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("key_bundle_amaal", (Serializable) monthsWaqiyatSuccessList.get(position));
                        changeActivity(AmaalDetailActivity.class, bundle, false);
                    }
                });
                waqiyatAdapter.notifyDataSetChanged();
                waqiahRecyclerView.setAdapter(waqiyatAdapter);
                waqiahRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        } else {
            // An empty or null waqiyat list shows the no-data panel over the open waqiyat tab.
            noDataLayout.setVisibility(android.view.View.VISIBLE);
            waqiahRecyclerView.setVisibility(android.view.View.GONE);
            ahkamRecyclerView.setVisibility(android.view.View.GONE);
        }


    }

    @Override
    public void hideNoData() {
        // The presenter calls this as soon as a request is enqueued, so any no-data panel from the
        // cache step disappears while the data loads.
        noDataLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each adapter setter draws only while its own tab is the selected one.
        isClick = true;
        // This position must be stored before the setter call below. Each setter checks
        // selectedPos, and with the old value it would return without drawing.
        selectedPos = tab.getPosition();
        if (tab.getPosition() == 0) {
            setAhkamAdapter(monthsAhkamSuccessList);
        } else {
            setWaqiyatAdapter(monthswaiqiyatSuccessList);
        }
        Log.d(getLocalClassName(), "onTabSelected: ");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
