package com.garmemex.kindwoodapp.quotes.https.model;

import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Success;

/**
 * Holder for one collection (quote, dua and sunnah lists), as stored locally or as favourites.
 */
public class LearnIslamDao {

    /**
     * Null until setSuccess is called; the constructor sets nothing.
     */
    private Success success;

    public LearnIslamDao() {
    }

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
