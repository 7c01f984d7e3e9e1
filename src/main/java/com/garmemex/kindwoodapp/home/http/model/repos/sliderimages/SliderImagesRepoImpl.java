/*
 * Maps BaseRepo operations for slider images onto the DBHelper singleton. add saves the DAO's
 * success payload, query reads the home_slider_images table with the caller's columns, where
 * clause and arguments, and deleteAll clears the slider image data.
 */
package com.garmemex.kindwoodapp.home.http.model.repos.sliderimages;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.home.http.model.daos.SliderImagesDao;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.List;

public class SliderImagesRepoImpl implements BaseRepo<SliderImagesDao> {

    @Override
    public void add(SliderImagesDao data) {
        // Only the payload from getSuccess is passed on, and a null DAO fails here before DBHelper
        // is called.
        DBHelper.getInstance().insertSliderImages(data.getSuccess());
    }

    @Override
    public List<SliderImagesDao> queryAll() {
        return null;
    }

    @Override
    public SliderImagesDao queryWithoutList(String[] column, String where, String[] selectionArgs) {
        return null;
    }

    @Override
    public List<SliderImagesDao> query(String[] column, String where, String[] selectionArgs) {
        return DBHelper.getInstance().getSliderImages("home_slider_images", column,
                where, selectionArgs);
    }

    @Override
    public void deleteAll() {
        DBHelper.getInstance().deleteSliderImagesData();
    }

    @Override
    public void deleteQuery(String[] column, String where, String[] selectionArgs) {

    }

    @Override
    public void update(SliderImagesDao sliderImagesDao) {

    }
}
