/*
 * Retrofit endpoint that fetches the magazine record with a GET on masjid-magazine, parsed into
 * MagazineWrapper.
 */
package com.garmemex.kindwoodapp.drawer.magazines.http.api;

import com.garmemex.kindwoodapp.drawer.magazines.http.wrappers.MagazineWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MagazinesAPI {

    @GET("masjid-magazine")
    Call<MagazineWrapper> getMagazines();
}
