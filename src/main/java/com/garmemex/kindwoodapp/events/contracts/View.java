/*
 * Operations the event-list presenter calls on the list screen: fill the list with Success items,
 * toggle progress and no-data views, and show messages.
 */
package com.garmemex.kindwoodapp.events.contracts;

import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success;

import java.util.List;

public interface View {
    void hideNoData();
    void setAdapter(List<Success> success);
    void showProgressBar();
    void hideProgressBar();
    void navigateToEventDetail(Success success);
    void showMessage(String message);
}
