/*
 * Shows the membership terms text with accept and decline buttons. The terms come from a stored
 * preferences value that initViews reads once, and setUIData substitutes a fixed message when that
 * value is null or empty. Accept opens MembershipFormActivity through changeActivity, while
 * decline and the toolbar's navigation icon both close the screen. The root-view and progress-bar
 * methods only switch visibility for callers using the View contract.
 */
package com.garmemex.kindwoodapp.drawer.membership.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.membership.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.membership.contracts.View;
import com.garmemex.kindwoodapp.utilities.UIUtility;

/**
 * The implemented View is the membership contract's interface, which is why Android's View is
 * written fully qualified throughout this class.
 */
public class MembershipActivity extends BaseActivity implements View, android.view.View.OnClickListener {

    private Presenter membershipPresenter;

    private Toolbar membershipToolbar;
    private Button accept_Button;
    private Button decline_Button;
    private FrameLayout progressbarFrameLayout;
    private ScrollView rootScrollView;
    private TextView terms_TextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership);
        initViews();
        setListeners();
    }

    private void setListeners() {
        accept_Button.setOnClickListener(this);
        decline_Button.setOnClickListener(this);
        membershipToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    private void initViews() {
        membershipToolbar = findViewById(R.id.membership_Toolbar);
        accept_Button = findViewById(R.id.accept_Button);
        decline_Button = findViewById(R.id.decline_Button);
        terms_TextView = findViewById(R.id.terms_TextView);
        rootScrollView = findViewById(R.id.rootScrollView);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);

        // If getSupportActionBar returns null, the NullPointerException is caught and printed, so
        // the title setting is skipped without crashing.
        try {
            setSupportActionBar(membershipToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // This call must come after terms_TextView is looked up, because setUIData writes into it.
        setUIData(preferences.getMembershipSignupDesc());

    }

    @Override
    public void showRootView() {
        rootScrollView.setVisibility(android.view.View.VISIBLE);

    }

    @Override
    public void hideRootView() {
        // GONE removes the scroll view from layout entirely, rather than leaving empty space as
        // INVISIBLE would.
        rootScrollView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUIData(String data) {
        // A null or empty stored text gets the fallback text.
        if (!UIUtility.isEmptyOrNull(data)) {
            terms_TextView.setText(data);

        } else {
            terms_TextView.setText("No Terms & Conditions found");

        }
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }


    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.accept_Button:
                changeActivity(MembershipFormActivity.class, true);
                break;
            case R.id.decline_Button:
                // Declining closes the screen without setting any result.
                finish();
                break;
        }
    }
}
