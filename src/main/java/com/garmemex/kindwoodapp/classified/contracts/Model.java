/*
 * Declares local storage for classified mobile cards: insert or upsert a fetched wrapper, and
 * delete or read back the cards stored for a given integer id.
 */
package com.garmemex.kindwoodapp.classified.contracts;

import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.ClassifiedMobileCardsWrapper;

public interface Model {
    void insertClassifiedCardsInDB(ClassifiedMobileCardsWrapper classifiedMobileCardsWrapper);

    void upsertClassifiedCardsInDB(ClassifiedMobileCardsWrapper classifiedMobileCardsWrapper);

    void deleteAllClassifiedCards(int id);

    ClassifiedMobileCardsWrapper getClassifiedCardsFromDB(int id);

}
