/*
 * Contract for a two-tab category screen that gets the daily and "Human Rights" category lists
 * separately, shows messages and opens one category's items.
 */
package com.garmemex.kindwoodapp.sunnah.contracts;

import com.garmemex.kindwoodapp.sunnah.model.wrapper.SunnahCategoryEnt;

import java.util.List;

public interface View {

    void showMessage(String defaultMSG);

    void setDailySunnahAdapter(List<SunnahCategoryEnt> sunnahCategoryEntList);

    void setHumanRightsAdapter(List<SunnahCategoryEnt> sunnahCategoryEntList);

    void navigateToCategoryItems(SunnahCategoryEnt sunnahCategoryEnt);
}
