/*
 * Presenter contract for the service list: fetch remotely, receive the outcome, or load the stored
 * copy.
 */
package com.garmemex.kindwoodapp.masjidservices.contracts;

import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.MasjidServicesEnt;

public interface Presenter {
    void getMasjidServices();
    void onMasjidServicesSuccess(MasjidServicesEnt masjidObj);
    void onMasjidServicesFailure(String errorMsg);
    void getMasjidServicesFromLocal();
}
