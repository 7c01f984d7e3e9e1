package com.garmemex.kindwoodapp.home.http.model.daos;

import com.garmemex.kindwoodapp.home.http.model.wrappers.Success;
import java.util.List;

/**
 * Slider entries as stored in the local database.
 */
public class SliderImagesDao {

    /**
     * Same list type as SliderImagesWrapper.success, so a reply is stored without conversion.
     */
    private List<Success> success;

    public List<Success> getSuccess() {
        return success;
    }

    public void setSuccess(List<Success> success) {
        this.success = success;
    }
}
