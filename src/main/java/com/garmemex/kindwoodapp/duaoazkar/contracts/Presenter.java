package com.garmemex.kindwoodapp.duaoazkar.contracts;

/**
 * Implemented by the presenter that reads the bundled dua and azkar data and hands it to the View.
 */
public interface Presenter {
    /**
     * this method loads the data from the json file and separate it
     */
    void loadDataFromJson();

}
