package com.garmemex.kindwoodapp.utilities.recyclerviewutils;

import android.view.View;

/**
 * Row click callback handed from screens to their list adapters.
 */
public interface CustomItemClickListener {
    /**
     * Receives the clicked view and the position the adapter passes.
     */
    void onItemClick(View v, int position);
}
