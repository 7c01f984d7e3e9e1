/*
 * Storage contract for gallery data: saving a fetched GalleryWrapper, reading back the cover list
 * or one album's data by media id, and deleting stored data.
 */
package com.garmemex.kindwoodapp.drawer.gallery.contracts;

import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.GalleryWrapper;

public interface GalleryModel {
    void insertGalleryData(GalleryWrapper userDataWrapper);

    GalleryWrapper getGalleryCover();

    GalleryWrapper getAlbumData(int mediaId);

    void deleteGalleryData();
}
