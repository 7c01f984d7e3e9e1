/*
 * Lists the utilities in a vertical RecyclerView and opens a screen when an entry is tapped. The
 * entries are built in code in setUtilityAdapter, and onItemClick maps list positions to screens.
 * Their order must therefore stay in step: position 0 is the Qibla Direction entry, which opens
 * QiblaDirectionActivity.
 */
package com.garmemex.kindwoodapp.drawer.utilities.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.utilities.adapter.UtilitiesAdapter;
import com.garmemex.kindwoodapp.drawer.utilities.model.UtilityModel;
import com.garmemex.kindwoodapp.drawer.utilities.qibladirection.view.QiblaDirectionActivity;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class UtilitiesActivity extends BaseActivity implements CustomItemClickListener {

    private Toolbar utilities_Toolbar;
    private RecyclerView utilities_RecyclerView;

    private List<UtilityModel> utilityModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilities);
        // initViews must run first, because setListener and setUtilityAdapter use the toolbar and
        // RecyclerView it looks up.
        initViews();
        setListener();
        setUtilityAdapter();
    }

    private void setListener() {
        utilities_Toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setUtilityAdapter() {
        // The order of the add calls below fixes list positions: the Qibla Direction entry is 0
        // and the Zakat Calculator entry is 1, which onItemClick relies on.
        utilityModelList = new ArrayList<>();

        UtilityModel utilityModel1 = new UtilityModel();
        utilityModel1.setId(1);
        utilityModel1.setName("Qibla Direction");
        utilityModel1.setIcon(R.drawable.qibla_direction_icon);

        UtilityModel utilityModel2 = new UtilityModel();
        utilityModel2.setId(1);
        utilityModel2.setName("Zakat Calculator");
        utilityModel2.setIcon(R.drawable.zakat_calculator_icon);

        utilityModelList.add(utilityModel1);
        utilityModelList.add(utilityModel2);

        utilities_RecyclerView.setLayoutManager(new LinearLayoutManager(UtilitiesActivity.this));
        // The activity passes itself as the click listener, so row taps arrive in onItemClick with
        // the adapter's bind-time position.
        utilities_RecyclerView.setAdapter(new UtilitiesAdapter(UtilitiesActivity.this, utilityModelList, this));
    }

    private void initViews() {
        utilities_Toolbar = findViewById(R.id.utilities_Toolbar);
        utilities_RecyclerView = findViewById(R.id.utilities_RecyclerView);

        try {
            setSupportActionBar(utilities_Toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Position 0 is the first entry added in setUtilityAdapter, the Qibla Direction item.
        if(position == 0){
            changeActivity(QiblaDirectionActivity.class,false);
        }
    }
}
