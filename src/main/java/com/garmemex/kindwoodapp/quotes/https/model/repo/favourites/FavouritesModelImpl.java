/*
 * Favourites model that forwards each call to its own FavouritesRepoImpl, which in turn calls the
 * DBHelper singleton.
 */
package com.garmemex.kindwoodapp.quotes.https.model.repo.favourites;

import com.garmemex.kindwoodapp.quotes.contracts.favourites.Model;
import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;

public class FavouritesModelImpl implements Model {

    private FavouritesRepoImpl favouritesRepo;

    public FavouritesModelImpl() {
        favouritesRepo = new FavouritesRepoImpl();
    }

    @Override
    public void insertFavourite(Dua dua) {
        favouritesRepo.insertFavourite(dua);
    }

    @Override
    public void deleteFavourite(int id, int type) {
        favouritesRepo.deleteFavourite(id, type);
    }

    @Override
    public LearnIslamDao getFavourites() {
        // Null columns, selection and arguments give DBHelper no filter; its single LearnIslamDao
        // result is returned unchanged.
        return favouritesRepo.getFavourites(null, null, null);
    }

    @Override
    public void deleteAllFavourites() {
        favouritesRepo.deleteAllFavourites();
    }

}
