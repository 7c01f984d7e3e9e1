/*
 * Shows the magazine in a web view. On creation it binds its views, wires the toolbar's back
 * navigation, and loads the magazine link stored in preferences, showing the empty-state layout
 * instead when that link is not a valid URL. It also implements MagazinesView, so a presenter or
 * MyWebViewClient can drive the same screen through it: page loading, progress bar, error toast
 * with the empty state, and a no-internet snackbar.
 */
package com.garmemex.kindwoodapp.drawer.magazines.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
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
import com.garmemex.kindwoodapp.drawer.magazines.client.MyWebViewClient;
import com.garmemex.kindwoodapp.drawer.magazines.contracts.MagazinesView;
import com.garmemex.kindwoodapp.services.context.ContextService;

public class MagazinesActivity extends BaseActivity implements MagazinesView {

    private Toolbar magazines_Toolbar;
    private WebView magazineWebView;
    private CoordinatorLayout coordinator;
    private FrameLayout progressbarFrameLayout;
    private LinearLayout noDataLayout;
    private ImageView noDataImageView;
    private TextView nodataTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazines);
        initViews();
        setListener();
        // preferences comes from BaseActivity, and a null, empty or malformed link fails the check
        // below.
        String magazineUrl = preferences.getMagazineLink();
        if (URLUtil.isValidUrl(magazineUrl))
            setUpWebView(magazineUrl);
        else
            setNoDataVis(View.VISIBLE);
    }

    @Override
    public void setUpWebView(final String url) {
        final Activity activity = this;
        // JavaScript is switched on before loadUrl so that the page's scripts run on the first
        // load.
        magazineWebView.getSettings().setJavaScriptEnabled(true);

        magazineWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebView reports progress from 0 to 100, so a value of 42 is passed on as 42000.
                activity.setProgress(progress * 1000);
            }
        });

        // A new client per call, which shows the snackbar through this activity if loading is
        // slow, and shows load errors through showMessage.
        magazineWebView.setWebViewClient(new MyWebViewClient(this));
        magazineWebView.loadUrl(url);
        // These run after loadUrl is called, and they make the page use its own viewport and zoom
        // out so its width fits the screen.
        magazineWebView.getSettings().setLoadWithOverviewMode(true);
        magazineWebView.getSettings().setUseWideViewPort(true);
    }

    @Override
    public void setNoDataVis(int vis) {
        // vis takes a View visibility constant such as View.VISIBLE or View.GONE.
        noDataLayout.setVisibility(vis);
    }

    @Override
    public void showProgressBar() {
        // Delegates to BaseActivity's overload, passing the frame layout whose visibility it
        // toggles.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    private void initViews() {
        magazines_Toolbar = findViewById(R.id.magazine_Toolbar);
        magazineWebView = findViewById(R.id.magazineWebView);
        coordinator = findViewById(R.id.coordinator);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        noDataLayout = findViewById(R.id.no_data_Layout);
        noDataImageView = findViewById(R.id.no_data_ImageView);
        nodataTextView = findViewById(R.id.no_data_TextView);
        // getSupportActionBar can return null, and the catch logs that case and leaves the title
        // setting unapplied.
        try {
            setSupportActionBar(magazines_Toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        magazines_Toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation icon closes this screen.
                finish();
            }
        });
    }

    @Override
    public void showMessage(String errorBody) {
        Toast.makeText(this, errorBody, Toast.LENGTH_SHORT).show();
        // Besides the toast, an error shows the empty-state layout and its text view, while the
        // web view's visibility stays unchanged.
        setNoDataVis(View.VISIBLE);
        nodataTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoInternetSnackbar() {
        // Runs on the UI thread, posted by the web view client.
        Snackbar snackbar = Snackbar.make(coordinator,
                ContextService.getInstance().getContext().getString(R.string.err_internet_not_found),
                Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.show();
    }
}
