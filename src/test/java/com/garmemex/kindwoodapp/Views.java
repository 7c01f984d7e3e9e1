package com.garmemex.kindwoodapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding shown text in a screen and tapping it, as a user does. */
public class Views
{
    /** The shown TextView under root whose text is text, or null. */
    public static TextView find(View root, String text)
    {
        if (root.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
        {
            return (TextView) root;
        }
        if (root instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
            {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text: the click goes to the nearest view holding it that takes clicks. */
    public static void tap(View root, String text)
    {
        View view = find(root, text);
        if (view == null)
        {
            throw new AssertionError("Not shown: " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View)
        {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
