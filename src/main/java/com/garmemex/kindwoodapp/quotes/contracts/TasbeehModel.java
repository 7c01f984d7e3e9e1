/*
 * Storage contract for integer counts keyed by id: insert, read, delete one, delete all.
 */
package com.garmemex.kindwoodapp.quotes.contracts;

public interface TasbeehModel {
    void insertCount(int id, int count);

    int getCount(int id);

    void deleteCount(int id);

    void deleteAll();
}
