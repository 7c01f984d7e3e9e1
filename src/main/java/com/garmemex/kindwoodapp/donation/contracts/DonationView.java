/*
 * Operations the donation presenter and web view client call to drive the donation screen's page,
 * placeholder, spinner and messages.
 */
package com.garmemex.kindwoodapp.donation.contracts;

public interface DonationView {
    void setUpWebView(String url);
    void setNoDataVis(int visibility);
    void showProgressBar();
    void hideProgressBar();
    void showMessage(String message);
    void showNoInternetSnackbar();
}
