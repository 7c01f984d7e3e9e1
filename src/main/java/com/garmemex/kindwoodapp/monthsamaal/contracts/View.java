/*
 * Declares what the screen must offer the presenter: messages, progress bar control, hiding the
 * no-data state, and filling two lists.
 */
package com.garmemex.kindwoodapp.monthsamaal.contracts;

import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalSuccess;

import java.util.List;

public interface View {


    void showMessage(String message);
    void hideProgressBar();
    void showProgressBar();
    void setAhkamAdapter(List<MonthsAmaalSuccess> ahkamAdapter);

    void hideNoData();
    void setWaqiyatAdapter(List<MonthsAmaalSuccess> waqiyatAdapter);
}
