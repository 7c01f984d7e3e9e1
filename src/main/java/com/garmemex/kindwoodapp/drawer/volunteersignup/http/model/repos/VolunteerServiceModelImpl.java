/*
 * Model layer for volunteer services, backed by a single VolunteerServiceRepoImpl created in the
 * constructor. Each call delegates to it, so the presenter never touches the repository or
 * database directly.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.repos;

import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteerservice.InterModelVolunteerService;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.VolunteerServicesEnt;

public class VolunteerServiceModelImpl implements InterModelVolunteerService {
    private VolunteerServiceRepoImpl volunteerServiceRepoImpl;

    public VolunteerServiceModelImpl() {
        this.volunteerServiceRepoImpl = new VolunteerServiceRepoImpl();
    }

    @Override
    public void insertMasjidServiecs(VolunteerServicesEnt servicesEnt) {
        volunteerServiceRepoImpl.add(servicesEnt);
    }

    @Override
    public VolunteerServicesEnt getMasjidServices() {
        // Passing all nulls asks for every stored row. The repository's query always returns a
        // one-element list, so get(0) cannot fail on an empty list.
        return volunteerServiceRepoImpl.query(null,null,null).get(0);
    }

    @Override
    public void deleteMasjidServices() {
        volunteerServiceRepoImpl.deleteAll();
    }
}
