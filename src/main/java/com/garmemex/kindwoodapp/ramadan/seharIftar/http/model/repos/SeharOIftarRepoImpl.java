/*
 * Adapts DBHelper's sehar/iftar table to the generic BaseRepo shape. Inserts unwrap the dao's
 * list, deletes pass the selection straight through, and query wraps whatever DBHelper returns in
 * one dao inside a one-element list.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.repos;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.daos.SeharOIftarDaysDao;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;

import java.util.ArrayList;
import java.util.List;

public class SeharOIftarRepoImpl implements BaseRepo<SeharOIftarDaysDao> {

    @Override
    public void add(SeharOIftarDaysDao item) {
        DBHelper.getInstance().insertSaherOIftarDaysData(item.getSuccess());
    }

    @Override
    public void update(SeharOIftarDaysDao item) {

    }

    @Override
    public List<SeharOIftarDaysDao> query(String[] projection, String selection, String[] selectionArgs) {

        List<SeharOIftarDaysDao> seharOIftarDaysDaoList = new ArrayList<SeharOIftarDaysDao>();
        // query always returns exactly one dao, even when no rows match, so element 0 always
        // exists for callers; the rows themselves sit in that dao's success list.
        SeharOIftarDaysDao seharOIftarDaysDao = new SeharOIftarDaysDao();
        List<SeharOIftarSuccess> seharOIftarSuccessList = DBHelper.getInstance().getSeharOIftarDaysData(projection, selection, selectionArgs);
        seharOIftarDaysDao.setSuccess(seharOIftarSuccessList);
        seharOIftarDaysDaoList.add(seharOIftarDaysDao);
        return seharOIftarDaysDaoList;
    }

    @Override
    public List<SeharOIftarDaysDao> queryAll() {
        return null;
    }

    @Override
    public SeharOIftarDaysDao queryWithoutList(String[] projection, String selection, String[] selectionArgs) {
        return null;
    }

    @Override
    public void deleteAll() {
        // Passes null for projection, selection and arguments, leaving DBHelper without a filter.
        DBHelper.getInstance().deleteSaherOIftarDays(null, null, null);
    }

    @Override
    public void deleteQuery(String[] projection, String selection, String[] selectionArgs) {
        DBHelper.getInstance().deleteSaherOIftarDays(projection, selection, selectionArgs);
    }


}
