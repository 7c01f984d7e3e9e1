/*
 * Shows the duas of one category in a vertical list and opens the detail screen for a tapped item.
 * onCreate inflates the layout, binds the views and the back-navigation listener, and reads the
 * isAzkar flag. It then takes the CategoryEnt passed under "categoryEnt" and, if one is present,
 * sets the toolbar title and builds the adapter. The adapter gets this activity as its
 * CategoryItemsView, so item taps come back through navigateToDuaDetail, which forwards the chosen
 * Dua and the same isAzkar flag to QuoteDetailActivity.
 */
package com.garmemex.kindwoodapp.myfavourites.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.myfavourites.adapters.CategoryItemAdapter;
import com.garmemex.kindwoodapp.myfavourites.contracts.CategoryItemsView;
import com.garmemex.kindwoodapp.myfavourites.models.CategoryEnt;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;
import com.garmemex.kindwoodapp.quotes.view.QuoteDetailActivity;

import java.util.List;

public class CategoryItemsActivity extends BaseActivity implements CategoryItemsView {

    private Toolbar categoryItemsToolbar;
    private RecyclerView category_Item_RecyclerView;
    private TextView toolbar_Title_TextView;

    /**
     * Stays null when the category carries no dua list; setAdapter then receives null.
     */
    private List<Dua> duaItems;
    private CategoryEnt categoryEnt;

    private boolean isAzkar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_items);


        initViews();
        setListeners();

        // Read before setUIData builds the adapter, which styles azkar rows by it.
        isAzkar = getIntent().getBooleanExtra("isAzkar", false);

        // Without a "categoryEnt" extra the title keeps its layout text and no adapter is
        // attached, so the list shows nothing.
        if ((categoryEnt = (CategoryEnt) getIntent().getSerializableExtra("categoryEnt")) != null) {

            setUIData();
        }

    }

    private void setUIData() {

        // set toolbar title
        if (categoryEnt.getName() != null && !categoryEnt.getName().equals("")) {

            toolbar_Title_TextView.setText(categoryEnt.getName());
        }

        if (categoryEnt.getDuaList() != null) {

            duaItems = categoryEnt.getDuaList();
        }

        setAdapter(duaItems);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // init views
    private void initViews() {

        categoryItemsToolbar = findViewById(R.id.category_item_detail_Toolbar);
        toolbar_Title_TextView = findViewById(R.id.toolbar_title);
        category_Item_RecyclerView = findViewById(R.id.category_Item_RecyclerView);

        // If the support action bar is null, the next call throws; the exception is only printed,
        // so the screen still opens.
        try {
            setSupportActionBar(categoryItemsToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {

        // Relies on initViews having run first, since it dereferences the toolbar found there.
        categoryItemsToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    public void setAdapter(List<Dua> duas) {

        // The activity is passed both as context and as the click callback; the colour comes from
        // the preferences field inherited from BaseActivity.
        CategoryItemAdapter adapter = new CategoryItemAdapter(this, duas, preferences.getColorPrimary(), this, isAzkar);
        category_Item_RecyclerView.setAdapter(adapter);
        category_Item_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void navigateToDuaDetail(Dua dua) {

        Bundle bundle = new Bundle();
        // The keys duaItem, isAzkar and quote are the ones the detail activity has to read, so
        // renaming one here needs the same change there.
        bundle.putSerializable("duaItem", dua);
        bundle.putBoolean("isAzkar", isAzkar);
        bundle.putBoolean("quote", false);
        changeActivity(QuoteDetailActivity.class, bundle, false);
    }
}
