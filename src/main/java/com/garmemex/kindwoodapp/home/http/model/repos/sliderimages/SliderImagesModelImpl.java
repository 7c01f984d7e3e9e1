/*
 * Implements the home Model contract for slider images by passing calls to a SliderImagesRepoImpl
 * that each instance constructs itself. Inserts pass the DAO straight through, reads run a query
 * with no columns or filter, and deletes remove all stored slider data.
 */
package com.garmemex.kindwoodapp.home.http.model.repos.sliderimages;

import com.garmemex.kindwoodapp.home.contracts.Model;
import com.garmemex.kindwoodapp.home.http.model.daos.SliderImagesDao;

import java.util.List;

public class SliderImagesModelImpl implements Model {

    private SliderImagesRepoImpl sliderImagesRepo;

    public SliderImagesModelImpl() {
        sliderImagesRepo = new SliderImagesRepoImpl();
    }

    @Override
    public void insertSliderInfoInDB(SliderImagesDao sliderImagesDao) {
        sliderImagesRepo.add(sliderImagesDao);
    }

    @Override
    public List<SliderImagesDao> getSliderInfoFromDB() {
        List<SliderImagesDao> sliderImagesDaoList = sliderImagesRepo.query(null, null, null);

        // A null list from the repository comes back as null, and any other list, empty included,
        // is returned as it is.
        if (sliderImagesDaoList != null) {
            return sliderImagesDaoList;
        }
        return null;
    }

    @Override
    public void deleteSliderInfoFromDB() {
        sliderImagesRepo.deleteAll();
    }
}
