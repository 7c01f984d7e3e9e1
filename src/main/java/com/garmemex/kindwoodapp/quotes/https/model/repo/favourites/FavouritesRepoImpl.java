/*
 * Pass-through from favourites operations to the DBHelper singleton, with no state of its own;
 * each method makes one DBHelper call and passes its arguments unchanged.
 */
package com.garmemex.kindwoodapp.quotes.https.model.repo.favourites;

import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;

public class FavouritesRepoImpl {

    public void insertFavourite(Dua dua) {
        DBHelper.getInstance().insertFavourite(dua);
    }

    public void deleteFavourite(int id, int type) {
        // Both id and type are passed to DBHelper to pick the favourite to delete.
        DBHelper.getInstance().deleteFavourite(id, type);
    }

    //LearnIslamDao is supposed to be containing arraylist of entries of a table
    public LearnIslamDao getFavourites(String[] columns, String selection, String[] selectionArgs) {
        return DBHelper.getInstance().getFavourites(columns, selection, selectionArgs);
    }

    public void deleteAllFavourites() {
        DBHelper.getInstance().deleteAllFavourites();
    }
}
