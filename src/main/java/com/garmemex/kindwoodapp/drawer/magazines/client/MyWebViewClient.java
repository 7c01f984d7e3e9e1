/*
 * Reports slow or failed page loads in a web view to a MagazinesView. Each page start sets a
 * shared flag and posts a one-second check, and finishing the page clears that flag, so the
 * no-internet snackbar appears only if the page has not finished within a second. Load errors pass
 * their description to the view's message display.
 */
package com.garmemex.kindwoodapp.drawer.magazines.client;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garmemex.kindwoodapp.drawer.magazines.contracts.MagazinesView;

public class MyWebViewClient extends WebViewClient {

    private boolean timeout;
    private MagazinesView magazinesView;

    public MyWebViewClient(MagazinesView magazinesView) {
        timeout = true;
        this.magazinesView = magazinesView;
    }

    public MyWebViewClient() {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each load starts unfinished; the check runs one second later on the UI thread.
        timeout = true;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeout) {
                    magazinesView.showNoInternetSnackbar();
                }
            }
        }, 1000);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        timeout = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        magazinesView.showMessage(description);
    }
}
