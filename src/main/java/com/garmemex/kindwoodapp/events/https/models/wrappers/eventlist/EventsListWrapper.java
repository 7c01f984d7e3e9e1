package com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of GET event, also used to hand the cached events around; "success" stays null when
 * the key is absent.
 */
public class EventsListWrapper {

    @SerializedName("success")
    @Expose
    private List<Success> success = null;

    public List<Success> getSuccess() {
        return success;
    }

    /**
     * Also used to wrap the events read back from the watch database.
     */
    public void setSuccess(List<Success> success) {
        this.success = success;
    }
}
