/*
 * Two-tab screen that shows dua categories on the first tab and azkar categories on any other,
 * both in one RecyclerView, and opens a category's items screen on request. The presenter is
 * created in onCreate and reloads data on every onResume, calling back setAzkarAdapter and
 * setDuaAdapter; tab selection then swaps the attached adapter by calling those same setters with
 * null. navigateToCategoryItems converts a category's entries into Dua objects and sends them,
 * with a tab flag, to CategoryItemsActivity.
 */
package com.garmemex.kindwoodapp.duaoazkar.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.duaoazkar.contracts.Presenter;
import com.garmemex.kindwoodapp.duaoazkar.contracts.View;
import com.garmemex.kindwoodapp.duaoazkar.model.wrappers.DuaAzkarCategoryEnt;
import com.garmemex.kindwoodapp.duaoazkar.model.wrappers.DuaOAzkarEnt;
import com.garmemex.kindwoodapp.duaoazkar.presenter.DuaOAzkarPresenter;
import com.garmemex.kindwoodapp.myfavourites.models.CategoryEnt;
import com.garmemex.kindwoodapp.myfavourites.view.CategoryItemsActivity;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Audio;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Type;
import com.garmemex.kindwoodapp.sunnah.adapter.SunnahCategoriesAdapter;

import java.util.ArrayList;
import java.util.List;

public class DuaOAzkarActivity extends BaseActivity implements View, TabLayout.OnTabSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dua_o_azkar);
        initViews();
        setListener();
        duaPresenter = new DuaOAzkarPresenter(this);
    }

    private void setListener() {
        sunnah_TabLayout.addOnTabSelectedListener(this);

        sunnah_toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });

    }

    private TabLayout sunnah_TabLayout;
    private Toolbar sunnah_toolbar;
    private RecyclerView sunnahRecyclerView;

    private void initViews() {
        sunnah_toolbar = findViewById(R.id.dua_toolbar);
        sunnahRecyclerView = findViewById(R.id.dua_RecyclerView);
        sunnah_TabLayout = findViewById(R.id.dua_TabLayout);

        try {
            //actionbar
            setSupportActionBar(sunnah_toolbar);
            // getSupportActionBar can return null; the catch keeps a missing action bar from
            // ending onCreate.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading calls setAzkarAdapter and then setDuaAdapter, which leaves the dua adapter
        // attached, so the check below reattaches the adapter that matches the selected tab.
        duaPresenter.loadDataFromJson();

        if (sunnah_TabLayout.getSelectedTabPosition() == 0) {
            setDuaAdapter(null);
        } else {
            setAzkarAdapter(null);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private Presenter duaPresenter;
    private SunnahCategoriesAdapter dailySunnahAdapter;

    @Override
    public void setDuaAdapter(List<DuaAzkarCategoryEnt> duaAzkarCategoryEnts) {

        // An adapter is built only from the first non-null list; later calls, including the
        // presenter's on each resume and the null calls from tab changes, keep the existing
        // adapter and just reattach it with a fresh layout manager.
        if (dailySunnahAdapter == null && duaAzkarCategoryEnts != null)
            dailySunnahAdapter = new SunnahCategoriesAdapter(DuaOAzkarActivity.this, duaAzkarCategoryEnts, preferences.getColorPrimary(), null, this);
        dailySunnahAdapter.notifyDataSetChanged();
        sunnahRecyclerView.setAdapter(dailySunnahAdapter);
        sunnahRecyclerView.setLayoutManager(new LinearLayoutManager(DuaOAzkarActivity.this));

    }

    private SunnahCategoriesAdapter humanRightsAdapter;

    @Override
    public void setAzkarAdapter(List<DuaAzkarCategoryEnt> duaAzkarCategoryEnts) {

        // Same rule as the dua adapter: created once from the first azkar list, then reused on
        // every later call.
        if (humanRightsAdapter == null && duaAzkarCategoryEnts != null)
            humanRightsAdapter = new SunnahCategoriesAdapter(DuaOAzkarActivity.this, duaAzkarCategoryEnts, preferences.getColorPrimary(), null, this);
        humanRightsAdapter.notifyDataSetChanged();
        sunnahRecyclerView.setAdapter(humanRightsAdapter);
        sunnahRecyclerView.setLayoutManager(new LinearLayoutManager(DuaOAzkarActivity.this));

    }

    @Override
    public void navigateToCategoryItems(DuaAzkarCategoryEnt duaAzkarCategoryEnt) {

        // Nothing happens for a category without an entry list. The Bundle carries the converted
        // category under "categoryEnt" and "isAzkar", which is true whenever the last selected tab
        // is not position 0.
        if (duaAzkarCategoryEnt.getDuaList() != null) {
            List<Dua> wrappedList = getWrappedList(duaAzkarCategoryEnt.getDuaList());
            CategoryEnt categoryEnt = new CategoryEnt(duaAzkarCategoryEnt.getName(), duaAzkarCategoryEnt.getCount());
            categoryEnt.setDuaList(wrappedList);
            Bundle bundle = new Bundle();
            bundle.putSerializable("categoryEnt", categoryEnt);
            bundle.putBoolean("isAzkar",currentPos!=0);
            changeActivity(CategoryItemsActivity.class, bundle, false);
        }

    }

    /**
     * Maps each DuaOAzkarEnt to a Dua, copying the text fields, the audio file name and the
     * second-level category, and filling the fields the entry lacks with empty strings, zeros and
     * an empty Type.
     */
    private List<Dua> getWrappedList(List<DuaOAzkarEnt> duaList) {

        List<Dua> duas = new ArrayList<>();

        for (DuaOAzkarEnt duaEnt : duaList) {

            Dua dua = new Dua();
            Audio audio = new Audio();

            dua.setId(duaEnt.getId());
            dua.setHash("");
            dua.setTypeId(0);
            dua.setCategoryMapId(0);
            dua.setOrder(0);
            // The title falls back from the entry's own title to its third-level and then
            // second-level category, taking the first one that is not empty; if all three are
            // empty the title stays unset.
            if (!duaEnt.getTitle().equals(""))
                dua.setTitle(duaEnt.getTitle());
            else if (!duaEnt.getCategoryLevel3().equals(""))
                dua.setTitle(duaEnt.getCategoryLevel3());
            else if (!duaEnt.getCategoryLevel2().equals(""))
                dua.setTitle(duaEnt.getCategoryLevel2());
            dua.setQuranArabic("");
            dua.setQuranTranslation("");
            dua.setArabic(duaEnt.getArabic());
            dua.setRoman(duaEnt.getRoman());
            dua.setTranslation(duaEnt.getTranslation());
            dua.setHadith(duaEnt.getHadith());
            dua.setFazail(duaEnt.getFacial());
            dua.setDescription(duaEnt.getDescription());
            dua.setWaqiah(duaEnt.getWaqiah());
            dua.setReference(duaEnt.getReference());

            audio.setFilename(duaEnt.getAudio());
            dua.setAudio(audio);

            dua.setEnabled(0);
            dua.setType(new Type());
            dua.setDate("");
            dua.setCategory(duaEnt.getCategoryLevel2());

            duas.add(dua);
        }

        return duas;
    }

    /**
     * Last selected tab position, starting at 0 for the dua tab; it is read only when building the
     * isAzkar flag.
     */
    private int currentPos = 0;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passing null makes the setter reuse the adapter built at load time instead of creating a
        // new one.
        if (tab.getPosition() == 0) {
            setDuaAdapter(null);
        } else {
            setAzkarAdapter(null);
        }
        currentPos = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
