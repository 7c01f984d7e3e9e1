/*
 * Shows either the privacy policy or the terms and conditions as HTML in a WebView, chosen by the
 * boolean "isPrivacy" intent extra. onCreate binds the views and makes the toolbar the action bar,
 * makes the toolbar's navigation button close the screen, and configures the WebView. Only then
 * does it read the extra, set the toolbar title and load the matching markup from the inherited
 * preferences. initViews has to run first, because setListener and setUpWebview use the view
 * fields it fills.
 */
package com.garmemex.kindwoodapp.drawer.settings.termsncons.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;

public class TermsAndConditionsActivity extends BaseActivity {


    private Toolbar termsToolbar;
    private WebView terms_webView;
    private TextView toolbar_Title_TextView;
    boolean isPrivacy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        initViews();
        setListener();
        setUpWebview();

        // If the extra is missing this defaults to false, so the terms and conditions are shown.
        isPrivacy = getIntent().getBooleanExtra("isPrivacy", false);

        if (isPrivacy) {
            toolbar_Title_TextView.setText(
                    ContextService.getInstance().getContext().getString(R.string.privacy_policy));
            String privacyPolicyUrl = preferences.getPrivacyPolicy();
            // The stored preference is passed as HTML markup, not fetched as a URL; with a base
            // URL the markup is not URL-decoded, so '#' and '%' in it are kept.
            terms_webView.loadDataWithBaseURL(null, privacyPolicyUrl != null ? privacyPolicyUrl : "", "text/html", "UTF-8", null);
        } else {
            toolbar_Title_TextView
                    .setText(ContextService.getInstance().getContext().getString(R.string.terms_con));
            String termsUrl = preferences.getTermsConditions();
            // The terms markup is loaded like the privacy markup, with no base URL.
            terms_webView.loadDataWithBaseURL(null, termsUrl, "text/html", "UTF-8", null);
        }

    }

    private void setUpWebview(){
        // Enable Javascript
        WebSettings webSettings = terms_webView.getSettings();
        // Scripts inside the stored markup run only because JavaScript is enabled here.
        webSettings.setJavaScriptEnabled(true);

        // Report loading progress to the activity and show load errors as a toast
        final Activity activity = this;
        terms_webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                activity.setProgress(progress * 1000);
            }
        });
        terms_webView.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The WebView's error description is shown briefly, and the WebView keeps whatever
                // it last displayed.
                Toast.makeText(TermsAndConditionsActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListener() {
        termsToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns the user to the screen below it on the back stack.
                finish();
            }
        });
    }

    private void initViews() {
        termsToolbar = findViewById(R.id.terms_toolbar);
        terms_webView = findViewById(R.id.terms_webView);
        toolbar_Title_TextView = findViewById(R.id.toolbar_Title_TextView);
        // The toolbar must be set as the action bar before getSupportActionBar is used; a null
        // action bar is caught and logged here.
        try {
            setSupportActionBar(termsToolbar);
            // The built-in title is hidden because the layout's own TextView carries the title.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
}
