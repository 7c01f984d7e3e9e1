package com.garmemex.kindwoodapp.utilities;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; debug lines are written only while AppConstants.DEBUG is on.
 */
public class Applog {

    public static void debug(String tag, String message) {
        if (com.garmemex.kindwoodapp.persistent.AppConstants.DEBUG) {
            // String.valueOf turns a null message into the text "null", which Log accepts.
            Log.d(tag, String.valueOf(message));
        }
    }

    /**
     * Errors are logged whether DEBUG is on or off.
     */
    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
