/*
 * Screen callbacks for the service list: loading state, showing services or a message, and opening
 * a chosen service.
 */
package com.garmemex.kindwoodapp.masjidservices.contracts;

import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success;

import java.util.List;

public interface View {

    void showProgressBar();

    void hideProgressBar();

    void setAdapter(List<Success> masjidList);

    void hideNoData();

    void showMessage(String message);
    void navigateToServiceDetail(Success success);
}
