/*
 * Repository that maps volunteer-service entities to the shared DBHelper singleton. Only add,
 * query and deleteAll touch the database. Storage holds just the entity's success payload, and
 * reads rebuild a fresh wrapper around whatever DBHelper returns.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.repos;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.VolunteerServicesEnt;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class VolunteerServiceRepoImpl implements BaseRepo<VolunteerServicesEnt> {
    @Override
    public void add(VolunteerServicesEnt volunteerServicesEnt) {
        // Only the success payload is persisted, so any other field on the wrapper is lost on a
        // round trip.
        DBHelper.getInstance().insertVolunteerServices(volunteerServicesEnt.getSuccess());
    }

    @Override
    public void update(VolunteerServicesEnt volunteerServicesEnt) {

    }

    @Override
    public List<VolunteerServicesEnt> queryAll() {
        return null;
    }

    @Override
    public List<VolunteerServicesEnt> query(String[] projection, String selection, String[] selectionArgs) {
        // The result is always a one-element list. The success payload may be empty or null when
        // nothing is stored, which is why callers test getSuccess() rather than the list size.
        List<VolunteerServicesEnt> servicesEnts = new ArrayList<>();
        VolunteerServicesEnt servicesEnt = new VolunteerServicesEnt();
        // The projection, selection and arguments are passed unchanged to DBHelper. The model
        // passes all nulls.
        servicesEnt.setSuccess(DBHelper.getInstance().getVolunteerServices(projection,selection,selectionArgs));
        servicesEnts.add(servicesEnt);
        return servicesEnts;
    }

    @Override
    public VolunteerServicesEnt queryWithoutList(String[] projection, String selection, String[] selectionArgs) {
        return null;
    }

    @Override
    public void deleteAll() {
        // Clears the stored services. The services presenter calls this before inserting a fresh
        // response, so the table never mixes old and new rows.
        DBHelper.getInstance().deleteVolunteerService();
    }

    @Override
    public void deleteQuery(String[] projection, String selection, String[] selectionArgs) {
    }
}
