/*
 * Declares the presenter side of this screen: a fetch by month and category, local reads for two
 * lists, and success and failure handlers for each list.
 */
package com.garmemex.kindwoodapp.monthsamaal.contracts;

import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalWrapper;

public interface Presenter {

    void getAmaals(int month, int cat);
    void getAhkamFromLocal();
    void onAhkamSuccess(MonthsAmaalWrapper monthsAmaalWrapper);
    void onAhkamFailure(String message);
    void getWaqiyatFromLocal();
    void onWaqiyatSuccess(MonthsAmaalWrapper monthsAmaalWrapper);
    void onWaqiyatFailure(String message);


}
