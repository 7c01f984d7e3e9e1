package com.garmemex.kindwoodapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds what the user sees: the view showing a text, in a screen or under a view. */
public final class Views
{
    private Views()
    {
    }

    public static View withText(Activity screen, String text)
    {
        return withText(screen.getWindow().getDecorView(), text);
    }

    public static View withText(View view, String text)
    {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()))
        {
            return view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
