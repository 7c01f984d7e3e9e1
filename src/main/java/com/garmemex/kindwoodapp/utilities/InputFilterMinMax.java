/*
 * Android InputFilter that accepts an edit only when the whole field, as it would read afterwards,
 * parses as an integer between min and max inclusive. filter rebuilds that text and returns null
 * to keep the edit or "" to drop the typed characters.
 */
package com.garmemex.kindwoodapp.utilities;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Integer.parseInt throws NumberFormatException here when either string is not a whole number.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would read after the edit, putting the new text between dstart and dend.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) { }
        // Each keystroke is judged on its own: with the range 10–100, an empty field rejects a
        // first "5", because 5 is below 10. For a deletion the source is already empty, so
        // returning "" still lets it through.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // The bounds may come in either order; (1, 10) and (10, 1) both accept 1 through 10.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
