/*
 * Implements Model by forwarding each call to the WearDBHelper singleton, and keeps no state of
 * its own. Inserting stores only the wrapper's success part. Reading builds a fresh
 * MasjidServicesEnt with only that part set from the database.
 */
package com.garmemex.kindwoodapp.masjidservices.http.models.repos;

import com.garmemex.kindwoodapp.masjidservices.contracts.Model;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.MasjidServicesEnt;
import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;

/**
 * The watch's cache of the masjid services, in WearDBHelper.
 */
public class WearMasjidServiceModelImpl implements Model {

    @Override
    public void insertMasjidServiecs(MasjidServicesEnt masjidServicesEnt) {
        WearDBHelper.getInstance().insertMasjidServices(masjidServicesEnt.getSuccess());
    }

    @Override
    public MasjidServicesEnt getMasjidServices() {
        MasjidServicesEnt masjidServicesEnt = new MasjidServicesEnt();
        // Passes null for all three query arguments.
        masjidServicesEnt.setSuccess(WearDBHelper.getInstance().getMasjidServices(null, null, null));
        return masjidServicesEnt;
    }

    @Override
    public void deleteMasjidServices() {
        WearDBHelper.getInstance().deleteMasjidServices();
    }
}
