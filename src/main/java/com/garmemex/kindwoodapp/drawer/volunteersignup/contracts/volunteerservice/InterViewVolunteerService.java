/*
 * View contract for the volunteer service list: it receives entries for the adapter and toggles
 * the progress bar, messages and the no-data state.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteerservice;

import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success;

import java.util.List;

public interface InterViewVolunteerService {

    void setAdapter(List<Success> susList);
    void showProgressBar();
    void hideProgressBar();
    void showMessage(String msg);
    void hideNoData();

}
