package com.garmemex.kindwoodapp.drawer;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;

import java.time.Duration;

/** Small view steps the drawer's tests share. */
public final class Views
{
    private Views()
    {
    }

    public static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at a position of a list, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position)
    {
        // EXACTLY specs give a fixed 1080×2000 px area whatever the list's own params; only
        // positions that fit it get a holder, otherwise this returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the back arrow of a screen's toolbar. */
    public static Activity back(Activity activity, int toolbarId, AppHost host)
    {
        // Clicks every ImageButton child, the navigation arrow included; any other image button in
        // the toolbar would be clicked as well.
        Toolbar toolbar = activity.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            if (toolbar.getChildAt(i) instanceof ImageButton)
            {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Returns the activity in front one second after the tap.
        return host.run(Duration.ofSeconds(1));
    }

    /** Picks an item of a spinner. */
    public static void pick(Activity activity, int spinnerId, int position, AppHost host)
    {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // Leaves time for the selection listener to react before the caller checks the result.
        host.run(Duration.ofMillis(300));
    }
}
