package com.garmemex.kindwoodapp.masjidservices.contracts;

import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success;

import java.util.List;

/**
 * The watch's services list screen (the Wear version of the phone's View, with its own no-data state).
 */
public interface View {

    void showProgressBar();

    void hideProgressBar();

    /**
     * Gets the list to show; the no-data state is switched separately by showNoData and
     * hideNoData.
     */
    void setAdapter(List<Success> masjidList);

    void hideNoData();

    void showNoData();

    void showMessage(String message);
    /**
     * Opens the detail screen for the tapped service.
     */
    void navigateToServiceDetail(Success success);
}
