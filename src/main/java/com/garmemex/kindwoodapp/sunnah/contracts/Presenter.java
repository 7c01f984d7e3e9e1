/*
 * Single entry point that loads the entry data and hands it to its view.
 */
package com.garmemex.kindwoodapp.sunnah.contracts;

public interface Presenter {

    void loadDataFromJson();
}
