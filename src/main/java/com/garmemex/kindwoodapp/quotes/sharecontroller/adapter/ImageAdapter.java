/*
 * Builds the background-picker cells. Each cell is one square, center-cropped ImageView per
 * drawable id, sized from a dimension resource and reused when the grid recycles a cell.
 */
package com.garmemex.kindwoodapp.quotes.sharecontroller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.quotes.sharecontroller.model.Model;

/**
 * Grid of the background images in Model.mThumbIds; the screen handles the taps.
 */
public class ImageAdapter extends BaseAdapter {

    private Context mContext;

    public ImageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return Model.mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        return Model.mThumbIds[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, matching the index into Model.mThumbIds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled cell already has the size and scale type it got when it was built, so only
        // its image needs setting again.
        if (convertView == null) {
            int size = mContext.getResources().getDimensionPixelSize(R.dimen.islamic_share_thumb_size);
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        // The image is set on both paths so a reused cell never keeps the previous position's
        // picture.
        imageView.setImageResource(Model.mThumbIds[position]);
        return imageView;
    }
}
