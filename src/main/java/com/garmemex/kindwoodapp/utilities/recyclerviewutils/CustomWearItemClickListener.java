package com.garmemex.kindwoodapp.utilities.recyclerviewutils;

import android.view.View;

/**
 * Row click callback handed from the watch's screens to their list adapters.
 */
public interface CustomWearItemClickListener {
    /**
     * Receives the clicked view and the position the adapter passes.
     */
    void onItemClick(View v, int position);
}
