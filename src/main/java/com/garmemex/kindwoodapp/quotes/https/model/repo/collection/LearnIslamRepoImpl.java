/*
 * BaseRepo implementation for the collection that forwards add, query and deleteAll to the
 * DBHelper singleton. query wraps DBHelper's single result in a new list, so callers get a
 * one-element list. queryAll and queryWithoutList return null, and update and deleteQuery do
 * nothing.
 */
package com.garmemex.kindwoodapp.quotes.https.model.repo.collection;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;

import java.util.ArrayList;
import java.util.List;

public class LearnIslamRepoImpl implements BaseRepo<LearnIslamDao> {

    @Override
    public void add(LearnIslamDao learnIslamDao) {
        DBHelper.getInstance().insertLearnIslamColletion(learnIslamDao);
    }

    @Override
    public List<LearnIslamDao> query(String[] columns, String selection, String[] selectionArgs) {
        //this is a single row query
        List<LearnIslamDao> learnIslamDaos = new ArrayList<>();
        // The element is added even if DBHelper returns null, so the list size is always one.
        learnIslamDaos.add(DBHelper.getInstance().getLearnIslamCollection(columns, selection, selectionArgs));
        return learnIslamDaos;
    }

    /**
     * Returns null rather than an empty list, so callers must not iterate the result.
     */
    @Override
    public List<LearnIslamDao> queryAll() {
        //not supported
        return null;
    }

    @Override
    public LearnIslamDao queryWithoutList(String[] columns, String selection, String[] selectionArgs) {
        //not supported
        return null;
    }

    @Override
    public void update(LearnIslamDao learnIslamDao) {
    }

    @Override
    public void deleteQuery(String[] columns, String selection, String[] selectionArgs) {

    }

    @Override
    public void deleteAll() {
        //reserved for delete all
        DBHelper.getInstance().deleteLearnIslamCollection();
    }

}
