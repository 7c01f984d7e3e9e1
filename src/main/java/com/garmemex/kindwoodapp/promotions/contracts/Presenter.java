/*
 * Declares the presenter's steps: load stored promotions, fetch them remotely, then receive the
 * parsed result or an error message.
 */
package com.garmemex.kindwoodapp.promotions.contracts;

import com.garmemex.kindwoodapp.promotions.https.models.wrappers.PromotionsWrapper;

public interface Presenter {
    void getPromotionsFromLocal();

    void getPromotions();

    void onGetPromotionsSuccess(PromotionsWrapper promotionWrapper);

    void onGetPromotionsFailure(String errMsg);
}
