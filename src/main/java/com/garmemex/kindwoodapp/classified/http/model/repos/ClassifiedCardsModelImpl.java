/*
 * Forwards the cards model contract to a ClassifiedCardsRepoImpl created in the constructor, one
 * repo call per method; the lookup and the delete by category turn the id into the only argument
 * of a "category_id = ? " selection.
 */
package com.garmemex.kindwoodapp.classified.http.model.repos;

import com.garmemex.kindwoodapp.classified.contracts.Model;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.ClassifiedMobileCardsWrapper;

/**
 * Concrete implementation for cards
 */
public class ClassifiedCardsModelImpl implements Model {

    /*
    * Member Variables.
    * */
    private ClassifiedCardsRepoImpl repo;

    /***
     * Constructs a {@link ClassifiedCardsModelImpl}.
     */
    public ClassifiedCardsModelImpl() {
        repo = new ClassifiedCardsRepoImpl();
    }

    @Override
    public void insertClassifiedCardsInDB(ClassifiedMobileCardsWrapper wrapper) {
        repo.add(wrapper);
    }

    @Override
    public void upsertClassifiedCardsInDB(ClassifiedMobileCardsWrapper wrapper) {
        repo.update(wrapper);
    }

    @Override
    public ClassifiedMobileCardsWrapper getClassifiedCardsFromDB(int categoryId) {
        // Projection is null because the repo does not pass it on; a categoryId of 12 becomes
        // selection args {"12"}.
        return repo.queryWithoutList(null, "category_id = ? ", new String[]{String.valueOf(categoryId)});
    }

    @Override
    public void deleteAllClassifiedCards(int catId) {
        repo.deleteQuery(null, "category_id = ? ", new String[]{String.valueOf(catId)});
    }
}
