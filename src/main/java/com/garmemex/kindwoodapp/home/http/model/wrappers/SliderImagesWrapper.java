/*
 * Gson body of the slider reply: the list under the success key. HomePresenter replaces a null
 * list with an empty one.
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the slider request.
 */
public class SliderImagesWrapper {

    @SerializedName("success")
    @Expose
    private List<Success> success;

    public List<Success> getSuccess() {
        return success;
    }

    public void setSuccess(List<Success> success) {
        this.success = success;
    }
}
