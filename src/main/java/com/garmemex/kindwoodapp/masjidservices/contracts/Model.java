/*
 * Local storage contract for the service list: save a fetched result, read it back, or clear it.
 */
package com.garmemex.kindwoodapp.masjidservices.contracts;

import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.MasjidServicesEnt;

public interface Model {

    void insertMasjidServiecs(MasjidServicesEnt masjidServicesEnt);

    MasjidServicesEnt getMasjidServices();

    void deleteMasjidServices();
}
