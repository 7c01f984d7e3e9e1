/*
 * Parses two colour strings once in the constructor. Each getRandomGradientDrawable call then
 * returns a new linear GradientDrawable between them, in an Orientation value chosen at random.
 */
package com.garmemex.kindwoodapp.utilities.ThemeUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;

import java.util.Random;

/**
 * Builds a gradient between two theme colours (given as "#rrggbb") for header backgrounds; each
 * call picks a random direction, which callers may override.
 */
public class GradientGenerator {

    private static final GradientDrawable.Orientation[] ORIENTATIONS = GradientDrawable.Orientation.values();

    private final Point size;
    private final int startColor;
    private final int endColor;
    private final Random random = new Random();

    public GradientGenerator(Context context, Point size, String startColorHex, String endColorHex) {
        this.size = size;
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // colour fails here rather than at draw time.
        this.startColor = Color.parseColor(startColorHex);
        this.endColor = Color.parseColor(endColorHex);
    }

    public GradientDrawable getRandomGradientDrawable() {
        GradientDrawable drawable = new GradientDrawable(
                ORIENTATIONS[random.nextInt(ORIENTATIONS.length)],
                new int[]{startColor, endColor});
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Without a positive size, the drawable has no intrinsic size and takes whatever bounds
        // its view gives it.
        if (size != null && size.x > 0 && size.y > 0) {
            drawable.setSize(size.x, size.y);
        }
        return drawable;
    }
}
