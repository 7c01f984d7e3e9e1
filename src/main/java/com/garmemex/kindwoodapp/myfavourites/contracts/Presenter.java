/*
 * Single entry point that asks a presenter to load favourites from storage.
 */
package com.garmemex.kindwoodapp.myfavourites.contracts;

public interface Presenter {

        void getFavouritesFromDB();
}
