package com.garmemex.kindwoodapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Finds what the user sees: the view showing a text, in a screen or under a view. */
public final class Views
{
    private Views()
    {
    }

    public static TextView withText(Activity screen, String text)
    {
        return withText(screen.getWindow().getDecorView(), text);
    }

    public static TextView withText(View view, String text)
    {
        // Only shown views match: the view and every ancestor must be visible and attached.
        // contentEquals compares characters, so styled text matches too.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()))
        {
            return (TextView) view;
        }
        if (view instanceof ViewGroup)
        {
            // Searches depth-first, and the first match in child order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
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
        View view = withText(root, text);
        if (view == null)
        {
            throw new AssertionError("Not shown: " + text);
        }
        // Climbs to the first view with a click listener. If there is none, the click goes to the
        // root view.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View)
        {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** In the dialog in front, picks the list row at the given place, then taps the dialog's OK. */
    public static void choose(int row)
    {
        // The latest dialog must be an androidx AlertDialog, or the cast throws.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The row is passed as both the position and the id, with no view.
        dialog.getListView().performItemClick(null, row, row);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The items the dialog in front lists. */
    public static List<String> dialogItems()
    {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++)
        {
            // Each item is shown as String.valueOf gives it.
            items.add(String.valueOf(dialog.getListView().getAdapter().getItem(i)));
        }
        return items;
    }

    /** Taps the list row (its root is row_LinearLayout) showing the text, then runs the looper. */
    public static void tapRow(AppHost host, String text)
    {
        View view = withText(host.front(), text);
        if (view == null)
        {
            throw new AssertionError("no row " + text);
        }
        // Without a row_LinearLayout ancestor, the climb reaches a parent that is not a View and
        // the cast throws.
        while (view.getId() != R.id.row_LinearLayout)
        {
            view = (View) view.getParent();
        }
        view.performClick();
        host.run(Duration.ofMillis(500));
    }

    /** Runs the looper until the screen in front shows the text (a reply may take a while on a busy machine). */
    public static View await(AppHost host, String text)
    {
        // After waiting, the text is searched again to return its view.
        await(host, () -> withText(host.front(), text) != null);
        return withText(host.front(), text);
    }

    /** Runs the looper until the condition holds, for up to 20 seconds. */
    public static void await(AppHost host, BooleanSupplier ready)
    {
        // Gives up after 100 rounds of run(200 ms).
        for (int waited = 0; !ready.getAsBoolean(); waited++)
        {
            if (waited == 100)
            {
                throw new AssertionError("still waiting after 20 s");
            }
            host.run(Duration.ofMillis(200));
        }
    }
}
