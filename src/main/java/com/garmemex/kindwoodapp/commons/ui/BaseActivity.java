/*
 * Shared state and helpers for the phone screens. Each screen instance gets its own preferences
 * object. Location screens write mLastLocation and mLocationRequest here, so the fields last only
 * as long as the activity.
 */
package com.garmemex.kindwoodapp.commons.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.google.android.gms.location.LocationRequest;

/**
 * Parent of every phone screen: holds the preferences, the last known location and the location
 * request some screens fill in, and the navigation, progress and keyboard helpers they share.
 */
public class BaseActivity extends AppCompatActivity
{
    protected IcaPreferences preferences = new IcaPreferences();
    /**
     * Written by subclasses when a fix arrives; null until then.
     */
    protected Location mLastLocation;
    /**
     * Filled by subclasses before they ask for updates; null until then.
     */
    protected LocationRequest mLocationRequest;

    public Context getContext()
    {
        return this;
    }

    /**
     * Starts the given screen; finishCurrent also closes this one.
     */
    public <T> void changeActivity(Class<T> activity, boolean finishCurrent)
    {
        changeActivity(activity, null, finishCurrent);
    }

    /**
     * Starts the given screen with the extras; finishCurrent also closes this one.
     */
    public <T> void changeActivity(Class<T> activity, Bundle extras, boolean finishCurrent)
    {
        Intent intent = new Intent(this, activity);
        // Null extras are skipped, so the plain overload starts the screen with no extras.
        if (extras != null)
        {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Finishes only after startActivity, so the new screen has been asked for before this one
        // closes.
        if (finishCurrent)
        {
            finish();
        }
    }

    public void showProgressBar(View progressView)
    {
        if (progressView != null)
        {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar(View progressView)
    {
        if (progressView != null)
        {
            progressView.setVisibility(View.GONE);
        }
    }

    public void hideSoftKeyboard()
    {
        View focused = getCurrentFocus();
        // Without a focused view, the decor view's token is used so the keyboard can still be
        // hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
        {
            inputMethodManager.hideSoftInputFromWindow(
                    focused != null ? focused.getWindowToken() : getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard()
    {
        View focused = getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
        {
            // Shows the keyboard for the focused view; with none, forces it open with a toggle.
            if (focused != null)
            {
                inputMethodManager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
            }
            else
            {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }
}
