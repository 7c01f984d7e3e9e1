/*
 * Reads the bundled JSON asset of entries and splits them into a "Human Rights" group and a daily
 * group by first-level category. It then groups each part by second-level category into category
 * objects that carry a count and their entries. loadDataFromJson drives the whole pass and ends by
 * pushing both lists to the view given at construction, human-rights first and daily last.
 */
package com.garmemex.kindwoodapp.sunnah.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.sunnah.contracts.Presenter;
import com.garmemex.kindwoodapp.sunnah.contracts.View;
import com.garmemex.kindwoodapp.sunnah.model.wrapper.SunnahCategoryEnt;
import com.garmemex.kindwoodapp.sunnah.model.wrapper.SunnahEnt;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SunnahPresenter implements Presenter {

    private View sunnahView;

    public SunnahPresenter(View sunnahView) {
        this.sunnahView = sunnahView;
    }

    @Override
    public void loadDataFromJson() {
        // TypeToken keeps the generic List<SunnahEnt> type so Gson builds typed entries rather
        // than maps.
        Type sunnahListType = new TypeToken<List<SunnahEnt>>() {}.getType();
        List<SunnahEnt> sunnahEntList = new Gson().fromJson(
                loadJSONFromAsset(ContextService.getInstance().getContext()),
                sunnahListType
        );
        List<SunnahEnt> daily_sunnahEntList = new ArrayList<>();
        List<SunnahEnt> humanRights_sunnahEntList = new ArrayList<>();
        for (SunnahEnt sunnahEnt : sunnahEntList) {
            // Exact, case-sensitive match; every other first-level value falls into the daily
            // group.
            if (sunnahEnt.getCategoryLevel1().equals("Human Rights")) {
                humanRights_sunnahEntList.add(sunnahEnt);
            } else {
                daily_sunnahEntList.add(sunnahEnt);
            }
        }
        List<SunnahCategoryEnt> dailySunnahCategoryEntList = getSunnahCategoryList(daily_sunnahEntList);
        List<SunnahCategoryEnt> humanRightsSunnahCategoryEntList = getSunnahCategoryList(humanRights_sunnahEntList);
        // Daily is pushed last, so SunnahActivity re-attaches its selected tab's list after this
        // returns.
        sunnahView.setHumanRightsAdapter(humanRightsSunnahCategoryEntList);
        sunnahView.setDailySunnahAdapter(dailySunnahCategoryEntList);
    }

    /**
     * Builds one category per distinct second-level value, in first-seen order, with its count and
     * its entries in input order. Example: level-2 values [A, B, A] give A (count 2, entries 0 and
     * 2) and then B (count 1, entry 1). Each category rescans the whole list.
     */
    private List<SunnahCategoryEnt> getSunnahCategoryList(List<SunnahEnt> sunnahEntList) {
        List<SunnahCategoryEnt> sunnahCategoryEntList = new ArrayList<>();
        List<String> categoryLevel2List = new ArrayList<>();
        for (int i = 0; i < sunnahEntList.size(); i++) {
            categoryLevel2List.add(sunnahEntList.get(i).getCategoryLevel2());
        }
        // LinkedHashSet drops duplicates but keeps first-appearance order, which becomes the
        // display order.
        Set<String> distinctCatSet = new LinkedHashSet<>(categoryLevel2List);
        for (String cat : distinctCatSet) {
            sunnahCategoryEntList.add(new SunnahCategoryEnt(cat, Collections.frequency(categoryLevel2List, cat)));
        }
        for (int i = 0; i < sunnahCategoryEntList.size(); i++) {
            List<SunnahEnt> category_wise_sunnahEntList = new ArrayList<>();
            for (int j = 0; j < sunnahEntList.size(); j++) {
                if (sunnahEntList.get(j).getCategoryLevel2().equals(sunnahCategoryEntList.get(i).getName())) {
                    category_wise_sunnahEntList.add(sunnahEntList.get(j));
                }
            }
            sunnahCategoryEntList.get(i).setSunnahList(category_wise_sunnahEntList);
        }
        return sunnahCategoryEntList;
    }

    /**
     * Reads the whole asset in one buffer sized by available() and decodes it as UTF-8. On
     * IOException it prints the trace and returns null, which goes straight to Gson.
     */
    public String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("ica_sunnah.json");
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
