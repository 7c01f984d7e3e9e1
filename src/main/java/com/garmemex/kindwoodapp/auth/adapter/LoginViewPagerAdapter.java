/*
 * Supplies a pager in which each page shows one string from the given list in an inflated row
 * layout. The page count is the list size, so an empty list shows no pages.
 */
package com.garmemex.kindwoodapp.auth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garmemex.kindwoodapp.R;

import java.util.List;

public class LoginViewPagerAdapter extends PagerAdapter {

    /**
     * global variable
     */
    private Context mContext;
    private List<String> contentList;

    public LoginViewPagerAdapter(Context mContext, List<String> contentList) {
        this.mContext = mContext;
        this.contentList = contentList;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without attaching, so the layout can be added to the container explicitly
        // below.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.row_login_view_pager, container, false);

        TextView descText = layout.findViewById(R.id.viewPager_textView);
        descText.setText(contentList.get(position));

        container.addView(layout);

        // The page view itself is the key object. That is why isViewFromObject compares by
        // identity and destroyItem removes that same object as a view.
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView( (View)object);
    }

    @Override
    public int getCount() {
        return contentList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
