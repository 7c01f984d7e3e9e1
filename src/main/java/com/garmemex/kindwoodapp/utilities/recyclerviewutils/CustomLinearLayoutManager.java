package com.garmemex.kindwoodapp.utilities.recyclerviewutils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for nested lists whose data is swapped on every bind: predictive item
 * animations are turned off, so a stale pre-layout position cannot point past the new data.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * orientation is LinearLayoutManager.VERTICAL or HORIZONTAL.
     */
    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips the pre-layout pass for item changes.
        return false;
    }
}
