// Stand-in for com.zomato.photofilters.utils.ThumbnailItem (the photofilters library is not
// served): one preview of the filter strip. A new item carries the plain filter.
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {

    public String filterName;
    public Bitmap image;
    public Filter filter;

    public ThumbnailItem() {
        image = null;
        filter = new Filter();
    }
}
