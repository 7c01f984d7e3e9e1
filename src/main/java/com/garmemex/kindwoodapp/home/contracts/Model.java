/*
 * Declares storage operations for slider image records: insert one record, read all of them back,
 * delete them.
 */
package com.garmemex.kindwoodapp.home.contracts;

import com.garmemex.kindwoodapp.home.http.model.daos.SliderImagesDao;

import java.util.List;

public interface Model {

    void insertSliderInfoInDB(SliderImagesDao sliderImagesDao);
    List<SliderImagesDao> getSliderInfoFromDB();
    void deleteSliderInfoFromDB();
}
