/*
 * Turns gallery requests into database filters and hands them to its own GalleryRepoImpl. Cover
 * collections match on the collection name "cover", and album contents match on both the row id
 * and the name "images".
 */
package com.garmemex.kindwoodapp.drawer.gallery.http.model.repo;

import com.garmemex.kindwoodapp.drawer.gallery.contracts.GalleryModel;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.GalleryWrapper;

/**
 * <h1>GalleryModelImpl</h1>
 */
public class GalleryModelImpl implements GalleryModel {

    private GalleryRepoImpl galleryRepoImpl;

    public GalleryModelImpl()
    {
        galleryRepoImpl = new GalleryRepoImpl();
    }

    @Override
    public void insertGalleryData(GalleryWrapper galleryWrapper) {
        galleryRepoImpl.add(galleryWrapper);
    }

    @Override
    public GalleryWrapper getGalleryCover() {
        // Each ? is filled from args in order, so the two must line up.
        String where = "col_media_collection_name = ?";
        String[] args = new String[]{"cover"};
        return galleryRepoImpl.queryWithoutList(null,where,args);
    }

    @Override
    public GalleryWrapper getAlbumData(int album_id) {
        String where = "col_id = ? AND col_media_collection_name = ?";
        // Selection args are strings, so the id is concatenated, e.g. 7 becomes "7"; the order
        // matches col_id and then the collection name.
        String[] args = new String[]{album_id+"","images"};
        return galleryRepoImpl.queryWithoutList(null,where,args);
    }

    @Override
    public void deleteGalleryData() {
        galleryRepoImpl.deleteAll();
    }
}
