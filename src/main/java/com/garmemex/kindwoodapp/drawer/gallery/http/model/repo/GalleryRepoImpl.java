/*
 * Reads and writes gallery data through the DBHelper singleton. add stores a wrapper's Success
 * list, queryWithoutList wraps the matching rows in a fresh GalleryWrapper, and deleteAll clears
 * the gallery data, which is what the model calls before each reinsert.
 */
package com.garmemex.kindwoodapp.drawer.gallery.http.model.repo;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.GalleryWrapper;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>GalleryRepoImpl</h1>
 */
public class GalleryRepoImpl implements BaseRepo<GalleryWrapper> {

    @Override
    public void add(GalleryWrapper galleryWrapper) {
        // Only the Success list is handed to DBHelper by this method; no other field of the
        // wrapper is passed on.
        DBHelper.getInstance().insertGalleryData(galleryWrapper.getSuccess());
    }

    @Override
    public void update(GalleryWrapper galleryWrapper) {

    }

    @Override
    public List<GalleryWrapper> query(String[] columns, String selection, String[] selectionArgs) {
        return null;
    }

    /**
     * Returns a new wrapper, never null, whatever the query finds; its Success list is whatever
     * DBHelper returns for the selection. Passing a null order leaves the row order to
     * getGalleryData, and null columns are passed through as given.
     */
    @Override
    public GalleryWrapper queryWithoutList(String[] columns, String selection, String[] selectionArgs) {
        List<GalleryWrapper> galleryList = new ArrayList<>();
        GalleryWrapper galleryWrapper = new GalleryWrapper();
        List<Success> mSuccess = DBHelper.getInstance().getGalleryData(columns,selection,selectionArgs,null);
        galleryWrapper.setSuccess(mSuccess);
        galleryList.add(galleryWrapper);
        return galleryList.get(0);
    }

    /**
     * Same as the three-argument form, except that orderBy is passed through to DBHelper instead
     * of null.
     */
    public GalleryWrapper queryWithoutList(String[] columns, String selection, String[] selectionArgs, String orderBy) {
        List<GalleryWrapper> galleryList = new ArrayList<>();
        GalleryWrapper galleryWrapper = new GalleryWrapper();
        List<Success> mSuccess = DBHelper.getInstance().getGalleryData(columns,selection,selectionArgs,orderBy);
        galleryWrapper.setSuccess(mSuccess);
        galleryList.add(galleryWrapper);
        return galleryList.get(0);
    }

    @Override
    public List<GalleryWrapper> queryAll() {
        return null;
    }

    @Override
    public void deleteQuery(String[] columns, String selection, String[] selectionArgs) {

    }

    @Override
    public void deleteAll() {
        DBHelper.getInstance().deleteGalleryData();
    }
}
