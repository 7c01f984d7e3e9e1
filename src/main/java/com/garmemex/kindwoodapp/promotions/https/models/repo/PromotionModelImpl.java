/*
 * Adapts PromotionModel onto PromotionRepoImpl, so inserts, reads and deletes go straight through
 * to the repository and the database behind it.
 */
package com.garmemex.kindwoodapp.promotions.https.models.repo;

import com.garmemex.kindwoodapp.promotions.contracts.PromotionModel;
import com.garmemex.kindwoodapp.promotions.https.models.dao.PromotionDAO;

import java.util.List;

public class PromotionModelImpl implements PromotionModel {

    private PromotionRepoImpl promotionRepoImpl;

    public PromotionModelImpl() {
        promotionRepoImpl = new PromotionRepoImpl();
    }

    @Override
    public void insertPromotions(PromotionDAO promotionDAO) {
        promotionRepoImpl.add(promotionDAO);
    }

    @Override
    public PromotionDAO getPromotions() {
        // Null arguments mean no projection or filter; query always returns a one-element list, so
        // index 0 is always present.
        List<PromotionDAO> promotionDAOList = promotionRepoImpl.query(null, null, null);

        return promotionDAOList.get(0);
    }

    @Override
    public void deletePromotions() {
        promotionRepoImpl.deleteAll();
    }
}
