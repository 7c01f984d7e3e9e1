/*
 * Presenter-side contract to store, read and delete an integer count by id.
 */
package com.garmemex.kindwoodapp.quotes.contracts;

public interface TasbeehPresenter {
    void insertCount(int id, int count);

    int getCount(int id);

    void deleteCount(int id);
}
