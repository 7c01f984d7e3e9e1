/*
 * Forwards the categories model contract to a ClassifiedCategoriesRepoImpl made in the
 * constructor: inserts go to add, reads take the success list out of the one stored wrapper, and
 * deletes clear every stored category with no filter.
 */
package com.garmemex.kindwoodapp.classified.http.model.repos;

import com.garmemex.kindwoodapp.classified.contracts.CategoriesModel;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.AllClassifiedCategoriesWrapper;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.SuccessItem;

import java.util.List;

/**
 * Concrete implementation of Categories CRUD
 */
public class ClassifiedCategoriesModelImpl implements CategoriesModel {

    /*
    * Member Variables
    * */
    private ClassifiedCategoriesRepoImpl classifiedCategoriesRepo;

    /**
     * Constructs a {@link ClassifiedCategoriesModelImpl}.
     */
    public ClassifiedCategoriesModelImpl() {
        classifiedCategoriesRepo = new ClassifiedCategoriesRepoImpl();
    }

    @Override
    public void insertClassifiedCategoriesInDB(AllClassifiedCategoriesWrapper wrapper) {
        classifiedCategoriesRepo.add(wrapper);
    }

    @Override
    public List<SuccessItem> getClassifiedCategoriesFromDB() {
        // The repo ignores all three arguments, so these nulls filter nothing; the items returned
        // are those of the single wrapper that DBHelper reads back.
        return classifiedCategoriesRepo.queryWithoutList(null, null, null).getSuccess();
    }

    @Override
    public void deleteClassifiedCategoriesFromDB() {
        classifiedCategoriesRepo.deleteAll();
    }
}
