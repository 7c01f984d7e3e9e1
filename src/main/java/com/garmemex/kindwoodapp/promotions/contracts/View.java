/*
 * Declares what a promotions screen must offer: messages, hiding the no-data state, showing
 * promotion items and a progress indicator.
 */
package com.garmemex.kindwoodapp.promotions.contracts;

import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success;

import java.util.List;

public interface View {
    void showMessage(String msg);

    void hideNoData();

    void setAdapter(List<Success> promotions);

    void showProgressBar();

    void hideProgressBar();
}
