/*
 * Callbacks for the favourites screen: receive the DAO together with a color value, open a
 * category, and show a message.
 */
package com.garmemex.kindwoodapp.myfavourites.contracts;

import com.garmemex.kindwoodapp.myfavourites.models.CategoryEnt;
import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;

public interface MyFavouritesView {

    void setCategoriesAdapter(LearnIslamDao myFavouritesDBDao,int colorPrimary);
    void navigateToCategoryItems(CategoryEnt categoryEnt);
    void showMessage(String message);

}
