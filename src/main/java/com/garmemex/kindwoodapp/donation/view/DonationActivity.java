/*
 * Donation screen. On creation it loads the donation link cached in preferences into a
 * JavaScript-enabled WebView, or shows the no-data layout when the link is not a valid URL. As a
 * DonationView it also accepts calls to load a URL, toggle the spinner or placeholder, and report
 * errors through a toast or a snackbar.
 */
package com.garmemex.kindwoodapp.donation.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.donation.contracts.DonationView;
import com.garmemex.kindwoodapp.services.context.ContextService;

public class DonationActivity extends BaseActivity implements DonationView {

    private WebView donationWebView;
    private Toolbar donation_Toolbar;
    private CoordinatorLayout coordinator;
    private FrameLayout progressbarFrameLayout;
    private LinearLayout noDataLayout;
    private ImageView noDataImageView;
    private TextView nodataTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation);
        // initViews must run before setListener and setUpWebView, because both use the toolbar and
        // web view fields it assigns.
        initViews();
        setListener();
        // preferences comes from BaseActivity; the link is read from local storage, and onCreate
        // makes no network request.
        String url = preferences.getDonationLink();
        if (URLUtil.isValidUrl(url)) {
            setUpWebView(url);
        } else {
            setNoDataVis(View.VISIBLE);
        }


    }

    @Override
    public void setUpWebView(String url) {

        // JavaScript is enabled before the loadUrl call at the end of this method, so the first
        // page already runs with it.
        donationWebView.getSettings().setJavaScriptEnabled(true);
        final Activity activity = this;
        donationWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                activity.setProgress(progress * 1000);
            }
        });
        donationWebView.setWebViewClient(new WebViewClient() {
            // Uses the onReceivedError signature with an integer code and a description; the
            // description goes to showMessage, which also reveals the no-data layout.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showMessage(description);
            }
        });

        donationWebView.loadUrl(url);
    }

    @Override
    public void setNoDataVis(int visibility) {
        noDataLayout.setVisibility(visibility);
    }


    @Override
    public void showProgressBar() {
        // Delegates to the BaseActivity overload that takes the container to show; hideProgressBar
        // passes the same frame.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    //region Init / Set Listeners Methods Members

    private void initViews() {
        donation_Toolbar = findViewById(R.id.donation_Toolbar);
        donationWebView = findViewById(R.id.donationWebView);
        coordinator = findViewById(R.id.coordinator);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        noDataLayout = findViewById(R.id.no_data_Layout);
        noDataImageView = findViewById(R.id.no_data_ImageView);
        nodataTextView = findViewById(R.id.no_data_TextView);
        // If getSupportActionBar returns null, the NullPointerException is caught and logged, and
        // the title display setting is left unchanged.
        try {
            setSupportActionBar(donation_Toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        // The toolbar's navigation button closes the screen with finish().
        donation_Toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void showMessage(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
        // Besides the toast, the no-data layout and its text view are made visible, so each error
        // also reveals the placeholder.
        setNoDataVis(View.VISIBLE);
        nodataTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoInternetSnackbar() {
        // The snackbar is anchored to the coordinator layout with the long duration; its text is
        // read through the context held by ContextService.
        Snackbar snackbar = Snackbar
                .make(coordinator, ContextService.getInstance().getContext().getString(R.string.err_internet_not_found), Snackbar.LENGTH_LONG);

        snackbar.setActionTextColor(Color.YELLOW);

        snackbar.show();
    }


}
