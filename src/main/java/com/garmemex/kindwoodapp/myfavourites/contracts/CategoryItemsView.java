/*
 * Lets the category items screen receive its Dua list and open one Dua in detail.
 */
package com.garmemex.kindwoodapp.myfavourites.contracts;

import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;

import java.util.List;

public interface CategoryItemsView {

    void setAdapter(List<Dua> categoryEntList);
    void navigateToDuaDetail(Dua duaModel);
}
