/*
 * Holds the parsed reply of the nearby-masjids search. The selection screen copies its "success"
 * list of masjids, and treats a null wrapper or a null list as no results.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjidnearby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the nearby-masjids request.
 */
public class GetMasjidsByCoordinatesEnt {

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
