/*
 * Screen contract the presenter drives: navigation to home or to the selection list of fetched
 * nearby masjids, progress and error display, and view setup steps.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.contracts;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;

public interface View {
    void navigateToHome();

    void navigateToMasjidsSelection(GetMasjidsByCoordinatesEnt getMasjidsByCoordinatesEnt);

    void stopAnimationThread();

    void showProgressBar();

    void hideProgressBar();

    void showError(String message);

    void setGradientProgrammatically();

    void setRecyclerAdapter();
}
