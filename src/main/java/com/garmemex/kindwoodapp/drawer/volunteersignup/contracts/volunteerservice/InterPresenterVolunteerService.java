/*
 * Presenter contract for the volunteer service list: it starts a remote or a local load and
 * receives the outcome through the success and failure callbacks.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteerservice;

import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.VolunteerServicesEnt;

public interface InterPresenterVolunteerService {
    void onMasjidServicesSuccess(VolunteerServicesEnt masjidServicesEnt);
    void getMasjidServices();
    void getMasjidServicesFromLocal();
    void onMasjidServicesFailure(String msg);


}
