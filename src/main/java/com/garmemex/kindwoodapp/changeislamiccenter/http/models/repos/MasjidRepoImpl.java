/*
 * Stores one masjid's details in the database through the DBHelper singleton and keeps its imams
 * in a separate store. add writes both stores, deleteAll clears both, and query reads the masjid
 * and reattaches its imams. update and deleteQuery do nothing, and queryWithoutList and queryAll
 * return null.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class MasjidRepoImpl implements BaseRepo<MasjidDao> {

    @Override
    public void add(MasjidDao masjidDao) {
        DBHelper.getInstance().insertMasjid(masjidDao);
        // The imams are read from the nested MasjidDto, so success must be set before add is
        // called; with a null success this line throws a NullPointerException.
        DBHelper.getInstance().insertMasjidImams(masjidDao.getSuccess().getImams());
    }

    @Override
    public void update(MasjidDao masjidDao) {
        //not implemented
    }

    @Override
    public void deleteQuery(String[] projection, String selection, String[] selectionArgs) {
        //not implemented
    }

    @Override
    public void deleteAll() {
        // Both stores are cleared together so that a later query cannot attach imams left over
        // from an earlier masjid to a newly stored one.
        DBHelper.getInstance().deleteMasjid();
        DBHelper.getInstance().deleteMasjidImams();
    }

    @Override
    public MasjidDao queryWithoutList(String[] projection, String selection, String[] selectionArgs) {
        return null;
    }

    @Override
    public List<MasjidDao> query(String[] projection, String selection, String[] selectionArgs) {
        List<MasjidDao> list = new ArrayList<>();
        // The same projection, selection and arguments go to both the masjid read and the imam
        // read; MasjidModelImpl passes null for all three.
        MasjidDao masjidDao = DBHelper.getInstance().getMasjidInfo(projection, selection, selectionArgs);
        // Reattaches the imams stored separately by add. With no masjid stored yet the details
        // are empty rather than missing.
        if (masjidDao.getSuccess() == null) masjidDao.setSuccess(new MasjidDto());
        masjidDao.getSuccess().setImams(DBHelper.getInstance().getMasjidImams(projection, selection, selectionArgs));
        list.add(masjidDao);
        return list;
    }

    @Override
    public List<MasjidDao> queryAll() {
        return null;
    }
}
