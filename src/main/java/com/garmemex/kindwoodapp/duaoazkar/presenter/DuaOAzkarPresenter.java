/*
 * Reads the bundled dua and azkar JSON asset, splits its entries into dua and azkar, groups each
 * side by second-level category and hands both category lists to the View. loadDataFromJson drives
 * the whole path: loadJSONFromAsset supplies the text, Gson parses it, getDuaCategoryList builds
 * the groups, and setAzkarIds numbers the azkar items. The only state is the View given to the
 * constructor, which receives both results on the calling thread.
 */
package com.garmemex.kindwoodapp.duaoazkar.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garmemex.kindwoodapp.duaoazkar.contracts.Presenter;
import com.garmemex.kindwoodapp.duaoazkar.contracts.View;
import com.garmemex.kindwoodapp.duaoazkar.model.wrappers.DuaAzkarCategoryEnt;
import com.garmemex.kindwoodapp.duaoazkar.model.wrappers.DuaOAzkarEnt;
import com.garmemex.kindwoodapp.services.context.ContextService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class DuaOAzkarPresenter implements Presenter {

    private View duaOAzkarView;

    public DuaOAzkarPresenter(View view) {this.duaOAzkarView = view;}

    /**
     * this method loads the data from the json file and separate it
     */
    public void loadDataFromJson() {

        Type listType = new TypeToken<List<DuaOAzkarEnt>>() {}.getType();
        List<DuaOAzkarEnt> duaOAzkarEnts = new Gson().fromJson(
                loadJSONFromAsset(ContextService.getInstance().getContext()),
                listType);

        List<DuaOAzkarEnt> duaList = new ArrayList<>();
        List<DuaOAzkarEnt> azkarList = new ArrayList<>();
        for (DuaOAzkarEnt duaOAzkarEnt : duaOAzkarEnts) {
            // Entries whose first-level category is exactly "Masnoon Dua" go to the dua list and
            // every other value goes to azkar. A dua with an empty second-level category is
            // renamed "Masnoon Dua", so such entries share one group instead of forming a group
            // with an empty name.
            if (duaOAzkarEnt.getCategoryLevel1().equals("Masnoon Dua")) {
                if (duaOAzkarEnt.getCategoryLevel2().equals("")) {
                    duaOAzkarEnt.setCategoryLevel2("Masnoon Dua");
                }
                duaList.add(duaOAzkarEnt);
            } else {
                azkarList.add(duaOAzkarEnt);
            }
        }
        List<DuaAzkarCategoryEnt> duaCategoryEnts = getDuaCategoryList(duaList);
        List<DuaAzkarCategoryEnt> azkarCategoryEnts = getDuaCategoryList(azkarList);
        // Only azkar get new ids, and they are set after grouping so the numbering follows
        // category order rather than file order.
        setAzkarIds(azkarCategoryEnts);

        duaOAzkarView.setAzkarAdapter(azkarCategoryEnts);
        duaOAzkarView.setDuaAdapter(duaCategoryEnts);
    }

    /**
     * Numbers azkar items consecutively from 1 across all categories in list order; with
     * categories of 2 and 3 items, the first gets ids 1-2 and the second gets 3-5.
     */
    private void setAzkarIds(List<DuaAzkarCategoryEnt> azkarCategoryEnts) {
        int azkarId = 1;
        for (int i = 0; i < azkarCategoryEnts.size(); i++) {
            for (int j = 0; j < azkarCategoryEnts.get(i).getDuaList().size(); j++) {
                azkarCategoryEnts.get(i).getDuaList().get(j).setId(azkarId);
                azkarId++;
            }
        }
    }

    /**
     * this method separates the quranEnts list into individual categories
     *
     * @param quranEnts list to separate
     */
    private List<DuaAzkarCategoryEnt> getDuaCategoryList(List<DuaOAzkarEnt> quranEnts) {
        List<DuaAzkarCategoryEnt> duaCategoryEnts = new ArrayList<>();
        List<String> categoryNames = new ArrayList<>();

        for (int i = 0; i < quranEnts.size(); i++) {
            categoryNames.add(quranEnts.get(i).getCategoryLevel2());
        }

        // The LinkedHashSet drops duplicate names but keeps first-appearance order, and the
        // frequency becomes each category's count, so names [A, B, A] give A with count 2, then B
        // with count 1.
        for (String name : new LinkedHashSet<String>(categoryNames)) {

            duaCategoryEnts.add(new DuaAzkarCategoryEnt(name, Collections.frequency(categoryNames, name)));
        }

        // Each category then collects the entries whose second-level name matches exactly, in
        // input order, so for [A, B, A] category A holds the first and third entries.
        for (int i = 0; i < duaCategoryEnts.size(); i++) {

            List<DuaOAzkarEnt> tempList = new ArrayList<>();
            for (int j = 0; j < quranEnts.size(); j++) {
                if (quranEnts.get(j).getCategoryLevel2().equals(duaCategoryEnts.get(i).getName())) {

                    tempList.add(quranEnts.get(j));
                }
            }

            duaCategoryEnts.get(i).setDuaList(tempList);
        }
        return duaCategoryEnts;
    }

    /**
     * this method loads json file from the assets
     */

    public String loadJSONFromAsset(Context context) {

        String json = null;
        try {
            InputStream is = context.getAssets().open("ica_dua_o_azkar.json");

            // The buffer is sized from available() and filled by one read, then decoded as UTF-8;
            // an IOException is printed and null is returned instead of text.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
