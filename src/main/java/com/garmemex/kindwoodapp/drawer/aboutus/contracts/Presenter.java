/*
 * Presenter contract for the about-us screen: show stored masjid data, request fresh masjid
 * detail, and receive its success or failure.
 */
package com.garmemex.kindwoodapp.drawer.aboutus.contracts;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;

public interface Presenter {

    void setUpData();
    void getMashidDetailById();
    void onMasjidDetailSuccess(MasjidDetailWrapper masjidDetailWrapper);
    void onMasjidDetailFailure(String message);
}
