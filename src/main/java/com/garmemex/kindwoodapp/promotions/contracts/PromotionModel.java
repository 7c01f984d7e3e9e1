/*
 * Declares storage of promotions data: insert a record, read it back, or delete all stored
 * promotions.
 */
package com.garmemex.kindwoodapp.promotions.contracts;

import com.garmemex.kindwoodapp.promotions.https.models.dao.PromotionDAO;

public interface PromotionModel {
    void insertPromotions(PromotionDAO promotionDAO);

    PromotionDAO getPromotions();

    void deletePromotions();
}
