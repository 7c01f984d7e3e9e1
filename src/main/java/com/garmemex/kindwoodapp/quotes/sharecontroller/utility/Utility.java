package com.garmemex.kindwoodapp.quotes.sharecontroller.utility;

import com.garmemex.kindwoodapp.quotes.sharecontroller.model.Model;

/**
 * Shared state of the share editor.
 */
public class Utility {

    /**
     * Drawable id of the chosen background; filters are applied to this image. It starts on the
     * first background so the filter strip has an image before any choice is made.
     */
    public static int selectedImage = Model.mThumbIds[0];

    /**
     * Colours offered for the text and its shadow, as "#RRGGBB" strings.
     */
    public static String[] COLORS = {
            "#FFFFFF", "#000000", "#FFEBEE", "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3",
            "#00BCD4", "#009688", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"
    };
}
