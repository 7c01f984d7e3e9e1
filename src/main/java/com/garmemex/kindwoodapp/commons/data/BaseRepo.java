/*
 * Declares a generic store contract for items of type T: add, update, query, delete. Filters are
 * passed as projection, selection and selection-argument arrays in the style of Android content
 * queries.
 */
package com.garmemex.kindwoodapp.commons.data;

import java.util.List;

public interface BaseRepo<T> {

    void add(T item);
    
    void update(T item);

    List<T> query(String[] projection, String selection,
                  String[] selectionArgs);
    
    T queryWithoutList(String[] projection, String selection,
                          String[] selectionArgs);

    List<T> queryAll();
    
    void deleteQuery(String[] projection, String selection,
                     String[] selectionArgs);

    void deleteAll();
}
