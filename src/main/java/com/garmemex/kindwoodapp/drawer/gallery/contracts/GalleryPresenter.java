/*
 * Presenter contract for the gallery screen: it starts a network fetch or local reads, and
 * receives each fetch outcome as either a GalleryWrapper or an error message.
 */
package com.garmemex.kindwoodapp.drawer.gallery.contracts;

import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.GalleryWrapper;

public interface GalleryPresenter {
    void onGallerySuccess(GalleryWrapper gallery);

    void onGalleryFailure(String errMsg);

    void getGalleryData();

    void getGalleryDataFromLocal();

    void getAlbumDataFromLocal(int position);
}
