/*
 * PagerAdapter that shows one page per Dua, with a title, a formatted date and a body text.
 * instantiateItem inflates a page and takes its title from the title, or else the reference. The
 * body comes from the first non-empty text among Quran Arabic, Arabic, Hadith and description,
 * each with its own text style. On screens 1024 pixels tall or shorter, the body is capped in
 * lines. The share icon reports the page to customItemClickListener, and tapping the page asks
 * learnIslamView to open the detail.
 */
package com.garmemex.kindwoodapp.quotes.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.quotes.contracts.collection.LearnIslamView;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;
import com.garmemex.kindwoodapp.quotes.presenter.LearnIslamPresenter;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class ViewPagerAdapter<T> extends PagerAdapter {

    private Context mContext;
    private List<Dua> mListData;
    private String colorPrimary;
    private LearnIslamPresenter learnIslamPresenter;
    private LearnIslamView learnIslamView;
    private CustomItemClickListener customItemClickListener;
    private boolean isQuote;

    public ViewPagerAdapter(Context mContext, List<Dua> listData, LearnIslamPresenter learnIslamPresenter, LearnIslamView learnIslamView, boolean isQuote, String colorPrimary, CustomItemClickListener customItemClickListener) {
        this.mContext = mContext;
        this.mListData = listData;
        this.learnIslamPresenter = learnIslamPresenter;
        this.learnIslamView = learnIslamView;
        this.isQuote = isQuote;
        this.colorPrimary = colorPrimary;
        this.customItemClickListener = customItemClickListener;

        // Screen height in pixels, read once here, decides whether body text is truncated in
        // instantiateItem.
        height = mContext.getResources().getDisplayMetrics().heightPixels;
        Log.d("Display Metrics", "Device Height in px : " + height);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key object, so an identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pairs with the addView at the end of instantiateItem; the key object is the inflated
        // page.
        container.removeView((View) object);
    }


    /**
     * Device height in pixels, set in the constructor.
     */
    private int height;

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        ViewGroup itemView = (ViewGroup) mLayoutInflater.inflate(R.layout.learn_islam_item, container, false);

        TextView title_TextView = itemView.findViewById(R.id.title_TextView);
        TextView date_TextView = itemView.findViewById(R.id.date_TextView);
        TextView desc_TextView = itemView.findViewById(R.id.desc_TextView);
        LinearLayout title_Layout = itemView.findViewById(R.id.title_Layout);
        ImageView shareImageView = itemView.findViewById(R.id.share_ImageView);

        // isArabic is a field shared by all pages, so it must be reset before each page picks its
        // body text, or a previous Arabic page would shorten this one.
        isArabic = false;

        // If both title and reference are null or empty, the title view keeps whatever text the
        // layout gives it.
        if (mListData.get(position).getTitle() != null && !mListData.get(position).getTitle().equals("")) {
            title_TextView.setText(mListData.get(position).getTitle());
        } else if (mListData.get(position).getReference() != null && !mListData.get(position).getReference().equals("")) {
            title_TextView.setText(mListData.get(position).getReference());
        }

        if (mListData.get(position).getDate() != null && !mListData.get(position).getDate().equals("")) {
            // Reparses a 12-hour "yyyy-MM-dd hh:mm:ss" value into day, full month name and year
            // for display.
            date_TextView.setText(DateUtil.changeFormattedDate(mListData.get(position).getDate(), "yyyy-MM-dd hh:mm:ss", "dd MMMM yyyy"));
        }

        // Only the first non-empty source is shown. The two Arabic sources use the TextViewNHLarge
        // style and mark the page as Arabic; Hadith and description use TextViewLarge.
        if (mListData.get(position).getQuranArabic() != null && !mListData.get(position).getQuranArabic().equals("")) {
            desc_TextView.setText(mListData.get(position).getQuranArabic());
            desc_TextView.setTextAppearance(mContext, R.style.TextViewNHLarge);
            isArabic = true;
        } else if (mListData.get(position).getArabic() != null && !mListData.get(position).getArabic().equals("")) {
            desc_TextView.setText(mListData.get(position).getArabic());
            desc_TextView.setTextAppearance(mContext, R.style.TextViewNHLarge);
            isArabic = true;
        } else if (mListData.get(position).getHadith() != null && !mListData.get(position).getHadith().equals("")) {
            desc_TextView.setText(mListData.get(position).getHadith());
            desc_TextView.setTextAppearance(mContext, R.style.TextViewLarge);
        } else if (mListData.get(position).getDescription() != null && !mListData.get(position).getDescription().equals("")) {
            desc_TextView.setText(mListData.get(position).getDescription());
            desc_TextView.setTextAppearance(mContext, R.style.TextViewLarge);
        } else {
            desc_TextView.setText("");
        }

        // For example, a 1024 px tall screen limits Arabic bodies to 3 lines and others to 6,
        // ending with an ellipsis; a 1920 px screen gets no limit.
        if (height <= 1024) {
            if (isArabic) {
                desc_TextView.setMaxLines(3);
            } else {
                desc_TextView.setMaxLines(6);
            }
            desc_TextView.setEllipsize(TextUtils.TruncateAt.END);
        }


        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the pager container rather than the page view, along with the page
                // position captured when the page was built.
                customItemClickListener.onItemClick(container, position);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail for the Dua at this page's position, looked up when the tap
                // happens.
                learnIslamView.navigateToLearnIslamDetail(mListData.get(position));
            }
        });

        // The page must be added to the container before it is returned, since destroyItem later
        // removes the same object.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Scratch flag written while one page is built and read by its line-limit step.
     */
    private boolean isArabic;

    @Override
    public int getCount() {
        // One page per list entry.
        return mListData.size();
    }
}
