/*
 * Presenter contract: one call starts the magazine request, and two callbacks receive its success
 * or its failure text.
 */
package com.garmemex.kindwoodapp.drawer.magazines.contracts;

import com.garmemex.kindwoodapp.drawer.magazines.http.wrappers.MagazineWrapper;

public interface MagazinesPresenter {
    void getMagazineUrl();

    void onMagazineSuccess(MagazineWrapper magazineWrapper);

    void onMagazineFailure(String errorBody);
}
