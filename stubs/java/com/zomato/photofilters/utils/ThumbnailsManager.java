// Stand-in for com.zomato.photofilters.utils.ThumbnailsManager (the photofilters library is not
// served): collects preview items and renders each one through its filter.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailsManager {

    private static final int THUMBNAIL_SIZE = 100;

    private static List<ThumbnailItem> filterThumbs = new ArrayList<>();
    private static List<ThumbnailItem> processedThumbs = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        filterThumbs.add(thumbnailItem);
    }

    /**
     * Gives each added item a square preview of its own image with its filter applied, then
     * returns the processed items and empties the pending list.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        for (ThumbnailItem thumb : filterThumbs) {
            Bitmap preview = Bitmap.createScaledBitmap(thumb.image, THUMBNAIL_SIZE, THUMBNAIL_SIZE, false)
                    .copy(Bitmap.Config.ARGB_8888, true);
            thumb.image = thumb.filter.processFilter(preview);
            processedThumbs.add(thumb);
        }
        filterThumbs.clear();
        return processedThumbs;
    }

    public static void clearThumbs() {
        filterThumbs = new ArrayList<>();
        processedThumbs = new ArrayList<>();
    }
}
