/*
 * Storage contract for favourites: add a Dua, remove one by id and type, read all favourites as
 * one LearnIslamDao, and clear them all.
 */
package com.garmemex.kindwoodapp.quotes.contracts.favourites;

import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;

public interface Model {
    void insertFavourite(Dua dua);

    void deleteFavourite(int id, int type);

    LearnIslamDao getFavourites();

    void deleteAllFavourites();
}
