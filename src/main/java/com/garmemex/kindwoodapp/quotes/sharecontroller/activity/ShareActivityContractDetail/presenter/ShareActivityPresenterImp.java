/*
 * Holds the editing logic for the share screen. Each On... method computes values or builds
 * adapters and pushes them to the ShareActivityView given through setView. Editing state lives in
 * static fields. Utility.selectedImage holds the chosen background resource id, which
 * onFilterSelected decodes later. Shadow holds the active colour tab, the text and shadow colours,
 * and each tab's slider progress, so the colour, blur and tab calls depend on what earlier calls
 * stored there. The font and colour lists are rebuilt on every call, so a position always indexes
 * the same fixed order.
 */
package com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.contract.ShareActivityPresenter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.contract.ShareActivityView;
import com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.view.ShareActivity;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.ColorAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.FontAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.ImageAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.ShareViewPagerAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.fragments.FiltersListFragment;
import com.garmemex.kindwoodapp.quotes.sharecontroller.model.Fonts;
import com.garmemex.kindwoodapp.quotes.sharecontroller.model.Model;
import com.garmemex.kindwoodapp.quotes.sharecontroller.model.ShareColor;
import com.garmemex.kindwoodapp.quotes.sharecontroller.utility.Shadow;
import com.garmemex.kindwoodapp.quotes.sharecontroller.utility.Utility;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the filter list fragment's listener; OnViewPagerFragment registers it, so filter
 * picks arrive at onFilterSelected.
 */
public class ShareActivityPresenterImp implements ShareActivityPresenter, FiltersListFragment.FiltersListFragmentListener {


    private ShareActivityView shareActivityView;
    private Context context;

    public ShareActivityPresenterImp(Context context) {
        this.context = context;

    }

    /**
     * This must run before any On... method, because every one of them calls shareActivityView.
     */
    public void setView(ShareActivityView shareActivityView) { //in on create initilize param first
        this.shareActivityView = shareActivityView;
    }


    @Override
    public void OnGridChangeAdapter() {
        shareActivityView.setGridImageAdapter(new ImageAdapter(ShareActivity.context));

    }

    @Override
    public void OnGridImageChange(int position, Resources resources) {

        // The resource id is stored, not the drawable, so that onFilterSelected can decode the
        // same image again. position must be a valid index into Model.mThumbIds.
        Utility.selectedImage = Model.mThumbIds[position];

        shareActivityView.setContainerImage(resources.getDrawable(Model.mThumbIds[position]));

    }

    @Override
    public void OnTextSizeChange(int progress, TextView textview, int containerw) {


        // The slider progress maps to 16 + progress, capped at 30. For example, progress 5 gives
        // 21, and progress 20 gives 36, which is cut to 30.
        int textsize = 16 + progress;
        if (textsize >= 30) {
            textsize = 30;
        }
        int containerWidth = containerw;
        String text = textview.getText().toString();
        // Measures how tall the text would be at the new size when wrapped to the container width.
        int textheight = getHeight(ShareActivity.context, text, textsize, containerWidth);
        int container_Height = textview.getMeasuredHeight();

        // The new size is applied only if that height fits within the TextView's current measured
        // height. Otherwise the call does nothing, and the previous size stays.
        if (textheight <= container_Height) {
            shareActivityView.setContainerTextSize(textsize);
        }

    }

    @Override
    public void OnFontHorizontalRecycle() {
        // The adapter gets a freshly built font list in prepareFontData order, so list positions
        // match those used by OnTextFontChange.
        FontAdapter mAdapterFont = new FontAdapter(prepareFontData());
        // horizontal RecyclerView
        LinearLayoutManager LayoutManagerFont = new LinearLayoutManager(
                ShareActivity.context,
                LinearLayoutManager.HORIZONTAL,
                false);
        DefaultItemAnimator itemAnimatorFont = new DefaultItemAnimator();
        // The divider uses the same horizontal orientation as the layout manager, so separators
        // fall between items in the row.
        DividerItemDecoration dividerItemDecorationFont = new DividerItemDecoration(ShareActivity.context, LinearLayoutManager.HORIZONTAL);
        shareActivityView.setFontHorizontalRecycleView(mAdapterFont, LayoutManagerFont, itemAnimatorFont, dividerItemDecorationFont);
    }

    @Override
    public void OnColorHorizontalRecycle() {
        ColorAdapter mAdapterColor = new ColorAdapter(prepareColorData());
        // horizontal RecyclerView
        LinearLayoutManager LayoutManagerColor = new LinearLayoutManager(
                ShareActivity.context,
                LinearLayoutManager.HORIZONTAL,
                false);
        DefaultItemAnimator itemAnimatorColor = new DefaultItemAnimator();
        DividerItemDecoration dividerItemDecorationColor = new DividerItemDecoration(ShareActivity.context, LinearLayoutManager.HORIZONTAL);
        shareActivityView.setColorHorizontalRecycleView(mAdapterColor, LayoutManagerColor, itemAnimatorColor, dividerItemDecorationColor);
    }

    @Override
    public void OnTextFontChange(int font_position) {

        // font_position indexes the fixed list from prepareFontData (0 is "casual", 7 is
        // "serif-monospaced"). A position outside 0–7 throws IndexOutOfBoundsException.
        Fonts selected_font = prepareFontData().get(font_position);
        shareActivityView.setlastProgress(font_position);
        //Change text font
        shareActivityView.setTextFont(Typeface.create(selected_font.getTitle(), Typeface.NORMAL));

    }

    @Override
    public void OnColorChange(int color_position, TabLayout tabLayout) {


        // Tab 0 edits the text colour and tab 1 the shadow colour; each takes effect at once, the
        // shadow with its current blur.
        if (Shadow.selectTab != true) {
            // color_position indexes prepareColorData, which follows the order of Utility.COLORS.
            ShareColor selected_color = prepareColorData().get(color_position);
            // The trimmed string is kept in Shadow so that changeTabColor and OnTabThreeContent
            // show the same colour. Color.parseColor throws IllegalArgumentException if the string
            // is not a colour it can parse.
            Shadow.currenttextColor = selected_color.getColorname().toString().trim();
            shareActivityView.setTextColor(Color.parseColor(Shadow.currenttextColor));
        } else {

            ShareColor selected_shadow = prepareColorData().get(color_position);
            Shadow.currenttextShadow = selected_shadow.getColorname().toString().trim();
            // Redraws the shadow using the saved shadow progress: the radius is progress × 0.039
            // and the offset is dx 2, dy 1. For example, progress 50 gives a radius of 1.95.
            shareActivityView.setTextShadow(getConvertedValue(Shadow.currentprogressFortextShadow, 0.039f), 2, 1, Color.parseColor(Shadow.currenttextShadow));
        }

        // Repaints both header swatches, so the swatch for whichever colour just changed stays in
        // step.
        changeTabColor(tabLayout);
    }

    void changeTabColor(TabLayout tabLayout) {
        // This loop expects tabs 0 and 1 to have custom views whose root is a LinearLayout with a
        // RelativeLayout swatch at child index 1. Tab 0 gets the text colour and tab 1 the shadow
        // colour.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            LinearLayout relativeLayout = (LinearLayout) tab.getCustomView();
            if (i == 0) {
                RelativeLayout textColorContainer = (RelativeLayout) relativeLayout.getChildAt(1);
                textColorContainer.setBackgroundColor(Color.parseColor(Shadow.currenttextColor));
            }

            if (i == 1) {
                RelativeLayout shadowContainer = (RelativeLayout) relativeLayout.getChildAt(1);
                shadowContainer.setBackgroundColor(Color.parseColor(Shadow.currenttextShadow));
            }

        }

    }

    /**
     * One slider drives the text blur on tab 0 and the shadow radius on tab 1. The value is saved
     * per tab in Shadow so that OnTabChanges can restore it. Text blur uses a factor of 0.0039
     * (progress 100 gives 0.39), and the shadow uses 0.039 (progress 100 gives 3.9).
     */
    @Override
    public void OnTextBlurAndShadow(int fortext) {
        if (Shadow.selectTab != true) {
            Shadow.currentprogressFortextColor = fortext;
            shareActivityView.setTextBlur(getConvertedValue(fortext, 0.0039f));
        } else {
            Shadow.currentprogressFortextShadow = fortext;

            shareActivityView.setTextShadow(getConvertedValue(fortext, 0.039f), 2, 1, Color.parseColor(Shadow.currenttextShadow));
        }
    }

    @Override
    public void OnTabChanges(TabLayout tabLayout) {

        // Setting Shadow.selectTab decides where the later OnColorChange and OnTextBlurAndShadow
        // calls write. The slider then jumps to that tab's saved progress, and the effect is
        // reapplied. Tab positions other than 0 and 1 change nothing.
        if (tabLayout.getSelectedTabPosition() == 0) {
            Shadow.selectTab = false;
            shareActivityView.setTextAndShaddowProgress(Shadow.currentprogressFortextColor);
            shareActivityView.setTextBlur(getConvertedValue(Shadow.currentprogressFortextColor, 0.0039f));

        } else if (tabLayout.getSelectedTabPosition() == 1) {
            Shadow.selectTab = true;
            shareActivityView.setTextAndShaddowProgress(Shadow.currentprogressFortextShadow);
            shareActivityView.setTextShadow(getConvertedValue(Shadow.currentprogressFortextShadow, 0.039f), 2, 1, Color.parseColor(Shadow.currenttextShadow));
        }


    }

    @Override
    public void OnViewPagerFragment() { //filter part: pager adapter holding the filters list fragment

        // The adapter is built on the static ShareActivity.fragmentManager.
        ShareViewPagerAdapter adapter = new ShareViewPagerAdapter(ShareActivity.fragmentManager);
        FiltersListFragment filtersListFragment = new FiltersListFragment();
        // Without this listener, filter picks in the fragment would never reach onFilterSelected.
        filtersListFragment.setListener(this);
        // The pager holds a single page, the filter list, under the title "wwww".
        adapter.addFragment(filtersListFragment, "wwww");
        shareActivityView.setViewpagerFragmentAdapter(adapter);

    }

    @Override
    public void OnTabChangeVisibility(TabLayout tabLayout) { //show only selected layout
        // For a selected position from 0 to 3, exactly one of the four panels is shown. Any other
        // position leaves every panel's visibility as it was.
        if (tabLayout.getSelectedTabPosition() == 0) {
            shareActivityView.setTabOneVisibility(View.VISIBLE);
            shareActivityView.setTabTwoVisibility(View.GONE);
            shareActivityView.setTabThreeVisibility(View.GONE);
            shareActivityView.setTabFourVisibility(View.GONE);
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            shareActivityView.setTabOneVisibility(View.GONE);
            shareActivityView.setTabTwoVisibility(View.VISIBLE);
            shareActivityView.setTabThreeVisibility(View.GONE);
            shareActivityView.setTabFourVisibility(View.GONE);
        } else if (tabLayout.getSelectedTabPosition() == 2) {
            shareActivityView.setTabOneVisibility(View.GONE);
            shareActivityView.setTabTwoVisibility(View.GONE);
            shareActivityView.setTabThreeVisibility(View.VISIBLE);
            shareActivityView.setTabFourVisibility(View.GONE);
        } else if (tabLayout.getSelectedTabPosition() == 3) {
            shareActivityView.setTabOneVisibility(View.GONE);
            shareActivityView.setTabTwoVisibility(View.GONE);
            shareActivityView.setTabThreeVisibility(View.GONE);
            shareActivityView.setTabFourVisibility(View.VISIBLE);
        }
    }


    @Override
    public void OnTabThreeContent() {
        // Builds two tab header views, each with a label and a colour swatch. Index 0 is labelled
        // "Text" and shows the current text colour; index 1 is labelled "Shadow" and shows the
        // shadow colour. Each view goes to the view together with its index.
        for (int i = 0; i < 2; i++) {
            // Inflating with a null parent returns an unattached view, which the ShareActivityView
            // is then free to place.
            LinearLayout relativeLayout = (LinearLayout) LayoutInflater.from(ShareActivity.context).inflate(R.layout.text_tab_layout, null);
            TextView tabTextView = relativeLayout.findViewById(R.id.tabtextid);
            RelativeLayout colorContainer = relativeLayout.findViewById(R.id.colorContainer);

            if (i == 0) {
                tabTextView.setText("Text");
                colorContainer.setBackgroundColor(Color.parseColor(Shadow.currenttextColor));
            } else {
                tabTextView.setText("Shadow");
                colorContainer.setBackgroundColor(Color.parseColor(Shadow.currenttextShadow));
            }

            shareActivityView.setInflateTabThreeContent(i, relativeLayout);
        }
    }





    /**
     * Returns the pixel height a new TextView would need to show the given string at the given sp
     * size. The text is wrapped to at most width pixels and always set in the "casual" family. The
     * UNSPECIFIED height spec leaves the height unconstrained, so the result is the text's full
     * wrapped height. The parameter named id carries the text itself.
     */
    public int getHeight(Context c, String id, int size, int width) {
        TextView text = new TextView(c);
        text.setText(id);
        text.setTypeface(Typeface.create("casual", Typeface.NORMAL));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        int WidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int HeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0/*unused*/, View.MeasureSpec.UNSPECIFIED);
        text.measure(WidthMeasureSpec, HeightMeasureSpec);
        return text.getMeasuredHeight();
    }


    /**
     * The order of this list defines what each font_position means in OnTextFontChange, so
     * reordering or inserting entries changes which font each position selects.
     */
    private List<Fonts> prepareFontData() {
        // preparing Font list
        List<Fonts> fontlist = new ArrayList<>();
        Fonts fontCasual = new Fonts("casual");
        fontlist.add(fontCasual);

        Fonts fontCursive = new Fonts("cursive");
        fontlist.add(fontCursive);

        Fonts fontLight = new Fonts("monospace");
        fontlist.add(fontLight);

        Fonts fontNormal = new Fonts("sans-serif");
        fontlist.add(fontNormal);

        Fonts fontBold = new Fonts("sans-serif-condensed");
        fontlist.add(fontBold);

        Fonts fontBlack = new Fonts("sans-serif-smallcaps");
        fontlist.add(fontBlack);

        Fonts fontCondensed = new Fonts("serif");
        fontlist.add(fontCondensed);

        Fonts fontThin = new Fonts("serif-monospaced");
        fontlist.add(fontThin);

        return fontlist;
    }

    private List<ShareColor> prepareColorData() {
        // Builds one ShareColor per entry of Utility.COLORS, in the same order and trimmed, and
        // color_position in OnColorChange indexes this list.
        List<ShareColor> colorlist = new ArrayList<>();
        int l = Utility.COLORS.length;
        for (int i = 0; i < l; i++) {
            ShareColor color = new ShareColor(Utility.COLORS[i].toString().trim());
            colorlist.add(color);
        }
        return colorlist;
    }


    @Override
    public void onFilterSelected(Filter filter, Resources resources) {
        Log.e("MVP", "hello filter in MagazinesPresenter Implimentation");

        // Each call decodes the original resource chosen in OnGridImageChange again, so each
        // filter starts from the original image rather than from the previous result.
        Bitmap selectedImage = BitmapFactory.decodeResource(resources, Utility.selectedImage);
        // The filter is given a mutable ARGB_8888 copy instead of the bitmap that was just
        // decoded.
        Bitmap copyBitmap = selectedImage.copy(Bitmap.Config.ARGB_8888, true);
        shareActivityView.setBitmapImage(filter.processFilter(copyBitmap));

    }

    /**
     * Scales a slider value linearly. For example, 40 × 0.039 gives 1.56, and 40 × 0.0039 gives
     * 0.156.
     */
    public float getConvertedValue(int intVal, float range) {
        return intVal * range;
    }

    public float getConvertedValueForRadius(int intVal) {
        // Gives the same result as getConvertedValue(intVal, 0.039f). For example, 10 gives 0.39.
        float newVal = 0.039f * intVal;
        return newVal;
    }
}
