/*
 * Warns about a likely lost connection when a page loads slowly. Each page start spawns a thread
 * that waits one second. If onPageFinished has not yet cleared the shared timeout flag by then,
 * the thread asks the donation view to show its no-internet snackbar.
 */
package com.garmemex.kindwoodapp.donation.client;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garmemex.kindwoodapp.donation.contracts.DonationView;

public class MyWebViewClient extends WebViewClient {

    /**
     * Set to true only by the constructor that takes a view and cleared by onPageFinished; nothing
     * sets it back to true, so once a page has finished, later page starts never trigger the
     * snackbar.
     */
    private boolean timeout;
    private DonationView donationView;

    public MyWebViewClient() {

    }

    public MyWebViewClient(DonationView donationView) {
        timeout = true;
        this.donationView = donationView;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Show the no-internet snackbar if the page hasn't finished loading after a second
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Example: a page that finishes at 400 ms clears the flag before this check runs
                // at 1000 ms, so no snackbar appears; a page still loading at 1000 ms gets one.
                if (timeout)
                donationView.showNoInternetSnackbar();

            }

        }).start();

    }


    @Override
    public void onPageFinished(WebView view, String url) {
        timeout = false;

    }

}
