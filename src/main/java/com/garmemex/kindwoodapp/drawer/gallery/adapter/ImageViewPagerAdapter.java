/*
 * Supplies a ViewPager with one zoomable PhotoView page per image URL in a list. instantiateItem
 * inflates a page, starts loading its URL, adds the page to the container and returns the page
 * itself as the key object. That lets isViewFromObject compare by identity and lets destroyItem
 * cast the key back to a View to remove it.
 */
package com.garmemex.kindwoodapp.drawer.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> imageList;

    public ImageViewPagerAdapter(Context context, List<String> imageList) {
        this.mContext = context;
        this.imageList = imageList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

        ViewGroup itemView = (ViewGroup) mLayoutInflater.inflate(R.layout.image_viewer_item, container, false);

        PhotoView imageView = itemView.findViewById(R.id.image_View);

        // No progress view is passed for pager pages, only the placeholder.
        UIUtility.setImageWithProgress(imageView, imageList.get(position), R.drawable.image_placeholder, null);

        // The pager does not attach the page itself, so it must be added to the container before
        // it is returned.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
