/*
 * View contract driven by the presenter and the web view client: web page, empty state, progress,
 * messages and snackbar.
 */
package com.garmemex.kindwoodapp.drawer.magazines.contracts;

public interface MagazinesView {
    void setUpWebView(String url);

    void setNoDataVis(int vis);

    void showProgressBar();

    void hideProgressBar();

    void showMessage(String errorBody);

    void showNoInternetSnackbar();
}
