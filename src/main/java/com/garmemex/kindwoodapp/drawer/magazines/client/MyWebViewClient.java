package com.garmemex.kindwoodapp.drawer.magazines.client;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garmemex.kindwoodapp.drawer.magazines.contracts.MagazinesView;

/**
 * Shows the no-internet snackbar when a page has not finished loading within about one second of
 * starting.
 */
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
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Read off the main thread with no synchronization, so a finish just before the
                // check may still trigger the snackbar.
                if (timeout) {
                    magazinesView.showNoInternetSnackbar();
                }
            }
        }).start();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Once cleared, the flag stays false, so later page loads in the same client never show
        // the snackbar.
        timeout = false;
    }
}
