/*
 * Screen-side contract that the presenter drives: it shows cover items, toggles a progress bar,
 * shows messages and hides the no-data state.
 */
package com.garmemex.kindwoodapp.drawer.gallery.contracts;

import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success;

import java.util.List;

public interface GalleryView {
    void setCoverData(List<Success> summaries);

    void showProgressBar();

    void hideProgressBar();

    void showMessage(String message);

    void hideNoData();
}
