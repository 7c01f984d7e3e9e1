/*
 * Stores promotions through the DBHelper singleton. add saves the DAO's success list, deleteAll
 * clears the stored promotions, and query rebuilds one DAO from the stored rows. update and
 * deleteQuery do nothing, and queryAll and queryWithoutList return null.
 */
package com.garmemex.kindwoodapp.promotions.https.models.repo;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.garmemex.kindwoodapp.promotions.https.models.dao.PromotionDAO;

import java.util.ArrayList;
import java.util.List;

public class PromotionRepoImpl implements BaseRepo<PromotionDAO> {
    @Override
    public void update(PromotionDAO promotionDAO) {

    }

    @Override
    public void add(PromotionDAO promotionDAO) {

        // Only getSuccess() is handed to the database.
        DBHelper.getInstance().insertAllPromotions(promotionDAO.getSuccess());

    }

    @Override
    public void deleteQuery(String[] projection, String selection, String[] selectionArgs) {

    }

    @Override
    public void deleteAll() {

        DBHelper.getInstance().deletePromotions();

    }

    @Override
    public List<PromotionDAO> queryAll() {
        return null;
    }

    @Override
    public PromotionDAO queryWithoutList(String[] projection, String selection, String[] selectionArgs) {
        return null;
    }

    @Override
    public List<PromotionDAO> query(String[] projection, String selection, String[] selectionArgs) {
        // Exactly one DAO is returned whatever the filter, so callers reading index 0 need no size
        // check even when nothing is stored.
        List<PromotionDAO> promotionsDAOList = new ArrayList<>();

        PromotionDAO promotionDAO = new PromotionDAO();
        promotionDAO.setSuccess(DBHelper.getInstance().getAllPromotions(projection, selection, selectionArgs));

        promotionsDAOList.add(promotionDAO);

        return promotionsDAOList;
    }
}
