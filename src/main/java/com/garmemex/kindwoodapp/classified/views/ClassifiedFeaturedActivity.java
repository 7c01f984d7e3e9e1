/*
 * Shows the media of one classified category: featured media in a pager with dot indicators, and
 * the rest in a vertical list. The category id comes from the intent extra
 * KEY_CLASSIFIED_CATEGORY_ID. The presenter answers through onClassifiedCardsSuccess or showError,
 * and both hide the progress overlay shown in onCreate. onDestroy detaches both adapters.
 */
package com.garmemex.kindwoodapp.classified.views;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayoutMediator;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.classified.adapters.ClassifiedRecyclerAdapter;
import com.garmemex.kindwoodapp.classified.adapters.ClassifiedViewPagerAdapter;
import com.garmemex.kindwoodapp.classified.contracts.View;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.SuccessItem;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.MobileCard;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedTemplate.Medium;
import com.garmemex.kindwoodapp.classified.presenter.ClassifiedMobileCardsPresenterImpl;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.databinding.ActivityClassifiedFeaturedBinding;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClassifiedFeaturedActivity extends BaseActivity implements View {

    private ClassifiedMobileCardsPresenterImpl presenter = new ClassifiedMobileCardsPresenterImpl(this);

    ActivityClassifiedFeaturedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classified_featured);
        initToolbar();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        showProgressbar();
        // Without the extra, the id defaults to 0.
        presenter.getClassifiedCards(getIntent().getIntExtra("KEY_CLASSIFIED_CATEGORY_ID", 0));
    }

    private void initToolbar() {
        binding.toolbarTitleTextView.setText(getString(R.string.promotions));
        try {
            setSupportActionBar(binding.toolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        binding.toolbar.setNavigationOnClickListener((v) -> finish());
    }

    @Override
    public void onClassifiedCardsSuccess(List<MobileCard> classifiedCards) {
        List<Medium> normalMediumList = new ArrayList<>();
        List<Medium> featuredMediumList = new ArrayList<>();
        for (MobileCard card : classifiedCards) {
            // Each card's media go wholly to one list, keeping card order. For example, featured
            // card X with x1 and x2 plus plain card Y with y1 gives pager [x1, x2] and list [y1].
            if (card.getOtherProperties().getIsFeatured()) {
                featuredMediumList.addAll(card.getMedia());
            } else {
                normalMediumList.addAll(card.getMedia());
            }
        }

        ClassifiedViewPagerAdapter viewPagerAdapter = new ClassifiedViewPagerAdapter(featuredMediumList, binding.viewPager, this);
        binding.viewPager.setAdapter(viewPagerAdapter);

        ClassifiedRecyclerAdapter adapter = new ClassifiedRecyclerAdapter(normalMediumList, this);
        binding.recyclerView.setAdapter(adapter);

        // One tab per pager page. The empty configure callback leaves every tab without text or
        // icon. attach() must come after setAdapter, because TabLayoutMediator fails on a pager
        // with no adapter.
        new TabLayoutMediator(binding.viewPagerDots, binding.viewPager, (tab, position) -> {

        }).attach();

        // the tab dots are page indicators only
        for (android.view.View tabslayoutChild : binding.viewPagerDots.getTouchables()) {
            tabslayoutChild.setClickable(false);
        }

        hideProgressbar();
    }

    /**
     * Dropping the adapters recycles the cards, releasing their video players, and stops the
     * pager's timers.
     */
    @Override
    protected void onDestroy() {
        // Adapters are cleared before super.onDestroy() so the views are still alive while they
        // are dropped.
        binding.viewPager.setAdapter(null);
        binding.recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        hideProgressbar();
        UIUtility.showToast(this, error);
    }

    /**
     * No-op, because this screen only requests cards.
     */
    @Override
    public void onAllClassifiedCategoriesSuccess(List<SuccessItem> classifiedCategoriesList) {

    }

    /**
     * Toggles visibility directly on the overlay.
     */
    protected void showProgressbar() {
        binding.progressbarFrameLayout.setVisibility(android.view.View.VISIBLE);
    }

    protected void hideProgressbar() {
        // GONE also removes the overlay from layout, so it takes no space.
        binding.progressbarFrameLayout.setVisibility(android.view.View.GONE);
    }
}
