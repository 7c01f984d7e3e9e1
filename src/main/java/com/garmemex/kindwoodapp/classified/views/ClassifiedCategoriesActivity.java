/*
 * Shows a horizontal strip of classified categories above a list of promotion media, and lets a
 * category tap scroll that list. onCreate asks the presenter for all categories. On success, the
 * activity fills the strip and flattens every category's mobile cards' media into one list, tagged
 * by category. That list feeds the sticky promotions adapter. The same list, held in mediumList,
 * is what onClassifiedCategoryClick searches to find where to scroll.
 */
package com.garmemex.kindwoodapp.classified.views;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.classified.adapters.ClassifiedCategoriesAdapter;
import com.garmemex.kindwoodapp.classified.adapters.PromotionsStickyAdapter;
import com.garmemex.kindwoodapp.classified.contracts.View;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.SuccessItem;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.MobileCard;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedTemplate.Medium;
import com.garmemex.kindwoodapp.classified.presenter.ClassifiedMobileCardsPresenterImpl;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.databinding.ActivityClassifiedCategoriesBinding;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClassifiedCategoriesActivity extends BaseActivity implements View, ClassifiedCategoriesAdapter.OnItemClickListener {

    private ActivityClassifiedCategoriesBinding binding;
    /**
     * Created with this activity as its View before onCreate runs, while the callbacks it triggers
     * use binding, which is only set in onCreate.
     */
    private ClassifiedMobileCardsPresenterImpl presenter = new ClassifiedMobileCardsPresenterImpl(this);
    /**
     * Null until the first successful load. After that it holds media in the order categories,
     * cards and media arrive.
     */
    private List<Medium> mediumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classified_categories);
        // Horizontal, because this list is the category strip.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        setupToolbar();
        // The presenter reports back through onAllClassifiedCategoriesSuccess or showError, at once
        // when offline. Both of those hide the progress bar shown first.
        showProgressBar(binding.progressbarFrameLayout);
        presenter.getAllClassifiedCategories();
    }

    private void setupToolbar() {
        try {
            setSupportActionBar(binding.toolbar);
            // A missing action bar becomes a NullPointerException that is caught below, so the
            // title text and back navigation are still set up.
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        binding.toolbarTitleTextView.setText(R.string.promotions);

        binding.toolbar.setNavigationOnClickListener((v) -> finish());
    }

    @Override
    public void onAllClassifiedCategoriesSuccess(List<SuccessItem> classifiedCategoriesList) {
        // Each success builds a new adapter and replaces any earlier one.
        ClassifiedCategoriesAdapter adapter = new ClassifiedCategoriesAdapter(this);
        adapter.setDataAndNotifyDatasetChanged(classifiedCategoriesList);
        binding.recyclerView.setAdapter(adapter);

        // Rebuilt on each success, so clicks search only the latest data. For example, category A
        // with media a1 and a2 and category B with b1 gives [a1, a2, b1].
        mediumList = new ArrayList<>();
        for (SuccessItem item : classifiedCategoriesList) {
            for (MobileCard card : item.getMobileCards()) {
                for (Medium medium : card.getMedia()) {
                    // tag each medium with its category name so a category click can find it
                    medium.setName(item.getName());
                    mediumList.add(medium);
                }
            }
        }

        PromotionsStickyAdapter promotionsAdapter = new PromotionsStickyAdapter(this, mediumList);
        binding.promotionsListView.setAdapter(promotionsAdapter);

        hideProgressBar(binding.progressbarFrameLayout);
    }

    @Override
    public void showError(String error) {
        UIUtility.showToast(this, error);
        hideProgressBar(binding.progressbarFrameLayout);
    }

    @Override
    public void onClassifiedCategoryClick(SuccessItem category, int position) {
        // Before any load, or when no category has media, a click does nothing.
        if (mediumList == null || mediumList.size() <= 0)
            return;

        // Stays 0 when no medium carries the category's name, so the list scrolls to the top.
        int listPosition = 0;
        for (int i = 0; i < mediumList.size(); i++) {
            // The first match wins. In the example [a1, a2, b1], clicking B stops at index 2. With
            // duplicate category names, the earlier category's media is the target.
            if (category.getName().equals(mediumList.get(i).getName())) {
                listPosition = i;
                break;
            }
        }
        binding.promotionsListView.smoothScrollToPosition(listPosition);
    }

    /**
     * No-op, because this screen only requests categories.
     */
    @Override
    public void onClassifiedCardsSuccess(List<MobileCard> classifiedCards) {
    }
}
