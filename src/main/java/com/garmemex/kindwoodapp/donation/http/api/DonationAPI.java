/*
 * Retrofit description of the single GET request to the masjid-donation path, whose reply is read
 * as a DonationWrapper.
 */
package com.garmemex.kindwoodapp.donation.http.api;

import com.garmemex.kindwoodapp.donation.http.wrappers.DonationWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DonationAPI {
    @GET("masjid-donation")
    Call<DonationWrapper> getDonation();
}
