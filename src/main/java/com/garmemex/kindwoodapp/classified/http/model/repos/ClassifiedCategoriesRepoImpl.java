/*
 * Implements BaseRepo for the full categories wrapper through the DBHelper singleton: add inserts
 * the whole wrapper, queryWithoutList reads it back as one object, and deleteAll wipes all stored
 * categories.
 */
package com.garmemex.kindwoodapp.classified.http.model.repos;

import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.AllClassifiedCategoriesWrapper;
import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.List;

/**
 * Concrete implementation for Categories CRUD
 */
public class ClassifiedCategoriesRepoImpl implements BaseRepo<AllClassifiedCategoriesWrapper> {

    @Override
    public void add(AllClassifiedCategoriesWrapper wrapper) {
        DBHelper.getInstance().insertAllClassifiedCategories(wrapper);
    }

    @Override
    public List<AllClassifiedCategoriesWrapper> query(String[] projection, String selection, String[] selectionArgs) {
        return null;
    }

    @Override
    public AllClassifiedCategoriesWrapper queryWithoutList(String[] projection, String selection, String[] selectionArgs) {
        // Projection, selection and args are all ignored, so each call returns the stored
        // categories as a whole, never a filtered subset.
        return DBHelper.getInstance().getClassifiedCategories();
    }

    @Override
    public List<AllClassifiedCategoriesWrapper> queryAll() {
        return null;
    }

    @Override
    public void update(AllClassifiedCategoriesWrapper wrapper) {
    }

    @Override
    public void deleteAll() {
        // No selection is taken; the presenter calls this just before each insert, so the stored
        // set is replaced rather than added to.
        DBHelper.getInstance().deleteAllClassifiedCategories();
    }

    @Override
    public void deleteQuery(String[] firstColumName, String secondColumName, String[] selectionArgs) {
    }
}
