package com.garmemex.kindwoodapp;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

/** Home's option tiles, tapped as a user does: swipe the options pager to the page, tap the tile with the label. */
public class HomeTiles
{
    /** Opens the tile labelled label on options page page (0 or 1) of Home, which must be in front. */
    public static Activity open(AppHost host, int page, String label)
    {
        ViewPager pager = host.front().findViewById(R.id.options_ViewPager);
        pager.setCurrentItem(page, false);
        host.run(Duration.ofMillis(300));
        View tile = null;
        for (int i = 0; i < pager.getChildCount() && tile == null; i++)
        {
            tile = Views.find(pager.getChildAt(i), label);
        }
        if (tile == null)
        {
            throw new AssertionError("No Home tile labelled " + label);
        }
        ((View) tile.getParent()).performClick();
        return host.run(Duration.ofSeconds(3));
    }
}
