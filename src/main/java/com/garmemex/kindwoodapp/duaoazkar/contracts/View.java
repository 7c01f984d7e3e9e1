package com.garmemex.kindwoodapp.duaoazkar.contracts;

import com.garmemex.kindwoodapp.duaoazkar.model.wrappers.DuaAzkarCategoryEnt;

import java.util.List;

/**
 * Callbacks the presenter and adapters use to push category lists to the screen and to open a
 * category.
 */
public interface View {

    /**
     * this method shows a message
     *
     * @param message to show
     */
    void showMessage(String message);

    /**
     * this method sets the adapter for dua
     *
     * @param duaAzkarCategoryEnts to show
     */
    void setDuaAdapter(List<DuaAzkarCategoryEnt> duaAzkarCategoryEnts);

    /**
     * this method sets the adapter for Azkar
     *
     * @param duaAzkarCategoryEnts to show
     */
    void setAzkarAdapter(List<DuaAzkarCategoryEnt> duaAzkarCategoryEnts);

    /**
     * this method navigates to the CategoryItemsActivity(MyFavourites)
     *
     * @param duaAzkarCategoryEnt to set in the CategoryEnt list
     */
    void navigateToCategoryItems(DuaAzkarCategoryEnt duaAzkarCategoryEnt);
}
