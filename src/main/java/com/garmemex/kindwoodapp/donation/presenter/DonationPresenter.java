/*
 * Connects the donation screen to the server. getDonationUrl starts an asynchronous request and
 * shows the spinner. The callbacks come back to onDonationSuccess or onDonationFailure, and each
 * hides the spinner first. A valid URL is loaded into the web view; anything else shows the
 * no-data layout.
 */
package com.garmemex.kindwoodapp.donation.presenter;

import android.view.View;
import android.webkit.URLUtil;

import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.donation.contracts.DonationView;
import com.garmemex.kindwoodapp.donation.contracts.Presenter;
import com.garmemex.kindwoodapp.donation.http.api.DonationAPI;
import com.garmemex.kindwoodapp.donation.http.callbacks.DonationCallbacks;
import com.garmemex.kindwoodapp.donation.http.wrappers.DonationWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;

public class DonationPresenter implements Presenter {
    private DonationView donationView;
    private DonationAPI donationAPIClient;

    public DonationPresenter(DonationView donationView) {
        this.donationView = donationView;
        // The Retrofit service is built once per presenter, with the stored authentication token
        // passed to ICAClient.getInstance.
        TokenModelImpl tokenModel = new TokenModelImpl();
        donationAPIClient = ICAClient.getInstance(tokenModel.getAuthenticationToken()).getRetrofit().create(DonationAPI.class);
    }

    @Override
    public void getDonationUrl() {
        donationAPIClient.getDonation().enqueue(new DonationCallbacks(this));
        // enqueue returns without waiting for the reply, so the spinner shows while the request
        // runs.
        donationView.showProgressBar();
    }

    @Override
    public void onDonationSuccess(DonationWrapper donationWrapper) {
        donationView.hideProgressBar();
        // A null body or success part leaves the url null.
        String url = donationWrapper != null && donationWrapper.getSuccess() != null
                ? donationWrapper.getSuccess().getValue() : null;
        // URLUtil.isValidUrl returns false for null, so a missing body or value falls to the
        // no-data layout, as does text such as "abc" with no recognised scheme.
        if (URLUtil.isValidUrl(url)) {
            donationView.setUpWebView(url);
        } else {
            donationView.setNoDataVis(View.VISIBLE);
        }

    }

    @Override
    public void onDonationFailure(String message) {
        donationView.hideProgressBar();
        donationView.showMessage(message);
    }
}
