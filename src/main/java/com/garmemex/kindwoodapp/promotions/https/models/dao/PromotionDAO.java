package com.garmemex.kindwoodapp.promotions.https.models.dao;

import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success;

import java.util.List;

/**
 * Holder for every stored promotion group, passed between model, repository and presenter.
 */
public class PromotionDAO {

    /**
     * Null until setSuccess is called; the constructor sets nothing.
     */
    private List<Success> success;

    public PromotionDAO() {
    }

    public List<Success> getSuccess() {
        return success;
    }

    public void setSuccess(List<Success> success) {
        this.success = success;
    }
}
