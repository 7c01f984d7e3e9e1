package com.garmemex.kindwoodapp;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

/**
 * Opens a screen from Home as a user does: swipes the options pager to the page holding the tile, taps the tile
 * with the given name and runs until the screen it starts is in front.
 */
public final class HomeTile
{
    private HomeTile()
    {
    }

    public static void open(AppHost host, int page, int name)
    {
        // name is a string resource id, resolved in the activity in front.
        open(host, page, host.front().getString(name));
    }

    public static void open(AppHost host, int page, String text)
    {
        home(host);
        ViewPager pager = host.front().findViewById(R.id.options_ViewPager);
        // Without smooth scrolling, the page is in place after one short run.
        pager.setCurrentItem(page, false);
        host.run(Duration.ofMillis(200));
        View tile = Views.withText(pager, text);
        if (tile == null)
        {
            throw new AssertionError("no Home tile named " + text);
        }
        ((View) tile.getParent()).performClick();
        host.run(Duration.ofSeconds(2));
    }

    /** Runs until Home is in front: on a busy machine signing in may take a while. */
    public static void home(AppHost host)
    {
        // Up to 100 rounds of 300 ms of looper time each. If Home never shows, this returns
        // quietly and the next lookup yields null.
        for (int waited = 0; host.front().findViewById(R.id.options_ViewPager) == null && waited < 100; waited++)
        {
            host.run(Duration.ofMillis(200));
        }
    }
}
