/*
 * Steps of the donation flow: start the URL request, then receive either the parsed response or a
 * failure message.
 */
package com.garmemex.kindwoodapp.donation.contracts;

import com.garmemex.kindwoodapp.donation.http.wrappers.DonationWrapper;

public interface Presenter {
    void getDonationUrl();
    void onDonationSuccess(DonationWrapper donationWrapper);
    void onDonationFailure(String message);
}
