/*
 * Lists the calls the share-screen presenter makes to update the screen. These cover the
 * background image or filtered bitmap, text size, typeface, colour, blur and shadow, the
 * horizontal font and colour lists, the filter pager, and which of four tab panels is visible. The
 * presenter builds every adapter and value, and the view only applies them.
 */
package com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.contract;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.ColorAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.FontAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.ImageAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.ShareViewPagerAdapter;

public interface ShareActivityView {

    void setGridImageAdapter(ImageAdapter imageAdapter);

    void setContainerImage(Drawable drawable); //set selected image to layout

    void setContainerTextSize(int textsize); //change text fontsize of userinput text

    /**
     * The presenter builds the adapter, a horizontal layout manager, the animator and the divider,
     * and the view only has to attach all four to its list.
     */
    void setFontHorizontalRecycleView(FontAdapter fontAdapter, RecyclerView.LayoutManager layoutManager, DefaultItemAnimator defaultItemAnimator, DividerItemDecoration dividerItemDecoration);

    void setColorHorizontalRecycleView(ColorAdapter colorAdapter, RecyclerView.LayoutManager layoutManager, DefaultItemAnimator defaultItemAnimator, DividerItemDecoration dividerItemDecoration);

    void setTextFont(Typeface tf);

    void setTextColor(int color);

    void setTextBlur(float blur);

    void setTextShadow(float blur, float x, float y, int color);

    /**
     * One slider serves both the text-blur tab and the shadow tab, and the presenter moves it to
     * the saved progress of whichever tab is selected.
     */
    void setTextAndShaddowProgress(int value);

    void setTabChangeColor();

    void setViewpagerFragmentAdapter(ShareViewPagerAdapter viewPager);

    /**
     * The presenter calls this twice, with index 0 for the "Text" header and index 1 for the
     * "Shadow" header.
     */
    void setInflateTabThreeContent(int postition, LinearLayout layout);

    void setTabFourVisibility(int visibility);

    void setTabThreeVisibility(int visibility);

    void setTabTwoVisibility(int visibility);

    void setTabOneVisibility(int visibility);

    int getLastProgress();

    /**
     * The presenter passes the selected font position here, not a slider value.
     */
    void setlastProgress(int value);

    void setBitmapImage(Bitmap bitmapImage);
}
