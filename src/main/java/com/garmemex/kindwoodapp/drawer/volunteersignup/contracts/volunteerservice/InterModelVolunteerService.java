/*
 * Contract for a local copy of the volunteer services response: reading it back, inserting one and
 * deleting it.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteerservice;

import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.VolunteerServicesEnt;

public interface InterModelVolunteerService {

    VolunteerServicesEnt getMasjidServices();

    void insertMasjidServiecs(VolunteerServicesEnt masjidServicesEnt);

    void deleteMasjidServices();

}
