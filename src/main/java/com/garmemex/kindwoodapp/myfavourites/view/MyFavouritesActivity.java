/*
 * Lists the user's favourite items grouped by category, with three tabs for duas, sunnah and
 * quotes. onCreate binds the views and listeners, then creates a MyFavouritesPresenter with this
 * activity as its view and asks it to load favourites from the database. setCategoriesAdapter
 * caches the Success payload from the delivered LearnIslamDao and groups the list for the selected
 * tab into CategoryEnt entries via getCategoriesEnt. It then shows those entries in the
 * RecyclerView, or shows the empty-state layout when the tab has none. A tab change calls
 * setCategoriesAdapter again with a null DAO so the cached payload is regrouped, and a tapped
 * category opens CategoryItemsActivity with that category.
 */
package com.garmemex.kindwoodapp.myfavourites.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.myfavourites.adapters.MyFavouritesCategoriesAdapter;
import com.garmemex.kindwoodapp.myfavourites.contracts.MyFavouritesView;
import com.garmemex.kindwoodapp.myfavourites.models.CategoryEnt;
import com.garmemex.kindwoodapp.myfavourites.presenter.MyFavouritesPresenter;
import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Success;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyFavouritesActivity extends BaseActivity implements MyFavouritesView, TabLayout.OnTabSelectedListener {

    private RecyclerView favourites_RecyclerView;
    private Toolbar my_favourites_Toolbar;
    private LinearLayout no_data_LinearLayout;

    private TabLayout learnIslamTabLayout;

    /**
     * Position of the selected tab; 0, 1 and 2 map to duas, sunnah and quotes, and any other value
     * leaves the list unchanged.
     */
    private int currentTabPos = 0;
    private MyFavouritesPresenter presenter;
    /**
     * Last Success payload received; a call with a null DAO reuses it, so an earlier call with a
     * non-null DAO must have set it before any tab change reaches setCategoriesAdapter.
     */
    private Success myFavouritesSuccess;

    /**
     * Kept across calls: when the chosen tab is empty it is not replaced, so the previous tab's
     * adapter stays attached behind the hidden list.
     */
    private MyFavouritesCategoriesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favourites);

        initViews();
        setListener();

        presenter = new MyFavouritesPresenter(this);
        presenter.getFavouritesFromDB();

    }

    @Override
    public void showMessage(String message) {

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void initViews() {

        my_favourites_Toolbar = findViewById(R.id.my_favourites_Toolbar);
        favourites_RecyclerView = findViewById(R.id.favourites_RecyclerView);
        learnIslamTabLayout = findViewById(R.id.my_favourites_TabLayout);
        no_data_LinearLayout = findViewById(R.id.no_data_LinearLayout);

        try {
            setSupportActionBar(my_favourites_Toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListener() {

        my_favourites_Toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        learnIslamTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void setCategoriesAdapter(LearnIslamDao learnIslamDao, int tabSelectedPosition) {

        // A null DAO means "redraw from the cached payload" rather than clearing it.
        if (learnIslamDao != null) {
            myFavouritesSuccess = learnIslamDao.getSuccess();
        }

        // All three groupings run on every call even though only one is shown; a null list gives
        // no categories.
        List<CategoryEnt> categoriesDuas = getCategoriesEnt(myFavouritesSuccess.getDua());
        List<CategoryEnt> categoriesSunnah = getCategoriesEnt(myFavouritesSuccess.getSunnah());
        List<CategoryEnt> categoriesQuotes = getCategoriesEnt(myFavouritesSuccess.getQuote());

        if (tabSelectedPosition == 0) {

            if (myFavouritesSuccess.getDua() != null && myFavouritesSuccess.getDua().size() > 0) {

                adapter = new MyFavouritesCategoriesAdapter(this, categoriesDuas, this);
                favourites_RecyclerView.setVisibility(View.VISIBLE);
                no_data_LinearLayout.setVisibility(View.GONE);
            } else {

                favourites_RecyclerView.setVisibility(View.GONE);
                no_data_LinearLayout.setVisibility(View.VISIBLE);
            }

        } else if (tabSelectedPosition == 1) {

            if (myFavouritesSuccess.getSunnah() != null && myFavouritesSuccess.getSunnah().size() > 0) {

                adapter = new MyFavouritesCategoriesAdapter(this, categoriesSunnah, this);
                favourites_RecyclerView.setVisibility(View.VISIBLE);
                no_data_LinearLayout.setVisibility(View.GONE);
            } else {

                favourites_RecyclerView.setVisibility(View.GONE);
                no_data_LinearLayout.setVisibility(View.VISIBLE);
            }

        } else if (tabSelectedPosition == 2) {

            if (myFavouritesSuccess.getQuote() != null && myFavouritesSuccess.getQuote().size() > 0) {

                adapter = new MyFavouritesCategoriesAdapter(this, categoriesQuotes, this);
                favourites_RecyclerView.setVisibility(View.VISIBLE);
                no_data_LinearLayout.setVisibility(View.GONE);
            } else {

                favourites_RecyclerView.setVisibility(View.GONE);
                no_data_LinearLayout.setVisibility(View.VISIBLE);
            }
        }

        // Null only until some tab with data has been shown, and until then nothing is attached.
        // Each redraw also installs a fresh LinearLayoutManager.
        if (adapter != null) {

            adapter.notifyDataSetChanged();
            favourites_RecyclerView.setAdapter(adapter);
            favourites_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void navigateToCategoryItems(CategoryEnt categoryEnt) {

        // Entries built by getCategoriesEnt always carry a list. The "categoryEnt" key matches the
        // one CategoryItemsActivity reads, and isAzkar is not sent, so that screen falls back to
        // false.
        if (categoryEnt.getDuaList() != null) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("categoryEnt", categoryEnt);

            changeActivity(CategoryItemsActivity.class, bundle, false);
        }
    }

    // groups the duas by their category
    private List<CategoryEnt> getCategoriesEnt(List<Dua> duaList) {

        // Example: duas with categories [A, B, A] give duaCategories [A, B, A] and the set {A, B}.
        // That yields entry A with count 2 and entry B with count 1; A then gets the first and
        // third dua and B the second. Entry order follows HashSet iteration, not input order.
        List<CategoryEnt> categoriesEnt = new ArrayList<>();
        List<String> duaCategories = new ArrayList<>();

        if (duaList == null) {

            return categoriesEnt;
        }

        for (int i = 0; i < duaList.size(); i++) {

            duaCategories.add(duaList.get(i).getCategory());
        }

        Set<String> categorySet = new HashSet<>(duaCategories);

        for (String category : categorySet) {

            categoriesEnt.add(new CategoryEnt(category, Collections.frequency(duaCategories, category)));
        }

        for (int i = 0; i < categoriesEnt.size(); i++) {

            List<Dua> categoryItems = new ArrayList<>();

            // Each dua's category must be non-null here, since equals is called on it; the nested
            // scan costs categories times duas comparisons.
            for (int j = 0; j < duaList.size(); j++) {

                if (duaList.get(j).getCategory().equals(categoriesEnt.get(i).getName())) {

                    categoryItems.add(duaList.get(j));
                }
            }

            categoriesEnt.get(i).setDuaList(categoryItems);
        }

        return categoriesEnt;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        currentTabPos = tab.getPosition();
        learnIslamTabLayout.addOnTabSelectedListener(this);
        // Null tells setCategoriesAdapter to regroup the cached payload for the new tab.
        setCategoriesAdapter(null, currentTabPos);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
