/*
 * Adapts the Model contract to the repository, which keeps the service list in the app database
 * through DBHelper.
 */
package com.garmemex.kindwoodapp.masjidservices.http.models.repos;

import com.garmemex.kindwoodapp.masjidservices.contracts.Model;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.MasjidServicesEnt;

public class MasjidServiceModelImpl implements Model {

    private MasjidServiceRepoImpl masjidServiceRepoImpl;

    public MasjidServiceModelImpl(){
        masjidServiceRepoImpl = new MasjidServiceRepoImpl();
    }

    @Override
    public void insertMasjidServiecs(MasjidServicesEnt masjidServicesEnt) {
        masjidServiceRepoImpl.add(masjidServicesEnt);
    }

    @Override
    public MasjidServicesEnt getMasjidServices() {
        // query always returns a one-element list, so get(0) does not throw even when nothing is
        // stored; the nulls go through to DBHelper's query.
        return masjidServiceRepoImpl.query(null, null, null).get(0);
    }

    @Override
    public void deleteMasjidServices() {
        masjidServiceRepoImpl.deleteAll();
    }
}
