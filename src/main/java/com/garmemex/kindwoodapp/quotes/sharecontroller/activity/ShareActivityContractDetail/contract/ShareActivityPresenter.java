/*
 * Lists the editing actions of the share screen: background grid, text size, font, colour, blur
 * and shadow, the filter pager, and the tab panels. The screen calls these, and the implementation
 * answers by pushing the computed results back to its view.
 */
package com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.contract;

import android.content.res.Resources;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public interface ShareActivityPresenter {

    void OnGridChangeAdapter();

    void OnGridImageChange(int index, Resources resources);

    void OnTextSizeChange(int progress, TextView textview, int containerw);

    void OnFontHorizontalRecycle();

    void OnColorHorizontalRecycle();

    void OnTextFontChange(int font_position);

    void OnColorChange(int color_position, TabLayout tabLayout);

    void OnTextBlurAndShadow(int fortext);

    void OnTabChanges(TabLayout tabLayout);

    void OnViewPagerFragment();

    void OnTabChangeVisibility(TabLayout tabLayout);

    void OnTabThreeContent();
}
