package com.garmemex.kindwoodapp.quotes.sharecontroller.model;

import com.garmemex.kindwoodapp.R;

/**
 * Background images the share editor offers, in grid order.
 */
public class Model {

    /**
     * Grid positions index this array, and Utility.selectedImage starts on entry 0, so it must not
     * be empty.
     */
    public static int[] mThumbIds = {
            R.drawable.share_background_1,
            R.drawable.share_background_2,
            R.drawable.share_background_3,
            R.drawable.share_background_4,
            R.drawable.share_background_5,
            R.drawable.share_background_6
    };
}
