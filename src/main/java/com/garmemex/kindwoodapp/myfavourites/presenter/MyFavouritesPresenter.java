/*
 * Loads favourites through a FavouritesModelImpl created in the constructor. The return value of
 * getFavourites is passed straight to the view's setCategoriesAdapter together with a color value
 * of 0. The view therefore receives the data before getFavouritesFromDB returns.
 */
package com.garmemex.kindwoodapp.myfavourites.presenter;

import com.garmemex.kindwoodapp.myfavourites.contracts.MyFavouritesView;
import com.garmemex.kindwoodapp.myfavourites.contracts.Presenter;
import com.garmemex.kindwoodapp.quotes.contracts.favourites.Model;
import com.garmemex.kindwoodapp.quotes.https.model.repo.favourites.FavouritesModelImpl;

public class MyFavouritesPresenter implements Presenter {

    private MyFavouritesView myFavouritesView;
    private Model myFavouritesModel;

    public MyFavouritesPresenter(MyFavouritesView myFavouritesView) {
        this.myFavouritesView = myFavouritesView;
        myFavouritesModel = new FavouritesModelImpl();
    }

    @Override
    public void getFavouritesFromDB() {
        myFavouritesView.setCategoriesAdapter(myFavouritesModel.getFavourites(), 0);
    }
}
