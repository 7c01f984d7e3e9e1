/*
 * Implements BaseRepo for card wrappers by handing each call it serves to the DBHelper singleton,
 * which is fetched on every call and never stored here; add inserts, update upserts,
 * queryWithoutList reads back one wrapper and deleteQuery removes rows matching a selection.
 */
package com.garmemex.kindwoodapp.classified.http.model.repos;

import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.ClassifiedMobileCardsWrapper;
import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.List;

/**
 * Concrete CRUD implementation for Persistence DB Related to Cards
 */
public class ClassifiedCardsRepoImpl implements BaseRepo<ClassifiedMobileCardsWrapper> {
    @Override
    public void add(ClassifiedMobileCardsWrapper wrapper) {
        DBHelper.getInstance().insertClassifiedCards(wrapper);
    }

    @Override
    public void update(ClassifiedMobileCardsWrapper wrapper) {
        DBHelper.getInstance().upsertClassifiedCards(wrapper);
    }

    @Override
    public List<ClassifiedMobileCardsWrapper> query(String[] projection, String selection, String[] selectionArgs) {
        return null;
    }

    @Override
    public ClassifiedMobileCardsWrapper queryWithoutList(String[] projection, String selection, String[] selectionArgs) {
        // Only selection and selectionArgs reach DBHelper; projection is dropped.
        return DBHelper.getInstance().getClassifiedCards(selection, selectionArgs);
    }

    @Override
    public List<ClassifiedMobileCardsWrapper> queryAll() {
        return null;
    }


    @Override
    public void deleteAll() {
    }

    @Override
    public void deleteQuery(String[] firstColumName, String secondColumName, String[] selectionArgs) {
        // The first argument is dropped; the second is passed on as the selection string together
        // with its args, for example "category_id = ? " with {"12"}.
        DBHelper.getInstance().deleteClassifiedCategories(secondColumName, selectionArgs);
    }
}
