/*
 * Maps the BaseRepo operations onto DBHelper for the service list. Writes store only the wrapper's
 * success list, reads wrap whatever DBHelper returns in a fresh MasjidServicesEnt, and deleteAll
 * clears the stored services.
 */
package com.garmemex.kindwoodapp.masjidservices.http.models.repos;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.MasjidServicesEnt;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class MasjidServiceRepoImpl implements BaseRepo<MasjidServicesEnt> {
    @Override
    public void add(MasjidServicesEnt masjidServicesEnt) {
        // Only the success list is persisted; any other fields of the wrapper are not passed to
        // DBHelper.
        DBHelper.getInstance().insertMasjidServices(masjidServicesEnt.getSuccess());
    }

    @Override
    public void update(MasjidServicesEnt masjidServicesEnt) {

    }

    @Override
    public void deleteQuery(String[] params1, String param2, String[] params3) {

    }

    @Override
    public List<MasjidServicesEnt> query(String[] params1, String params2, String[] params3) {
        // The result always holds exactly one entry, even when the database holds no services, so
        // callers can read index 0.
        List<MasjidServicesEnt> masjidServicesEnt = new ArrayList<>();

        MasjidServicesEnt temp = new MasjidServicesEnt();
        // The three parameters go to DBHelper unchanged; the model passes all nulls.
        temp.setSuccess(DBHelper.getInstance().getMasjidServices(params1, params2, params3));

        masjidServicesEnt.add(temp);

        return masjidServicesEnt;
    }

    @Override
    public MasjidServicesEnt queryWithoutList(String[] params1, String params2, String[] params3) {
        return null;
    }

    @Override
    public List<MasjidServicesEnt> queryAll() {
        return null;
    }

    @Override
    public void deleteAll() {
        DBHelper.getInstance().deleteMasjidServices();
    }
}
