package com.garmemex.kindwoodapp.events.contracts;

import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success;

import java.util.List;

/**
 * The watch's events list screen (the Wear version of the phone's events View, with its own no-data state).
 */
public interface View {
    void hideNoData();
    void showNoData();
    void setAdapter(List<Success> success);
    void showProgressBar();
    void hideProgressBar();
    void navigateToEventDetail(Success success);
    void showMessage(String message);
}
