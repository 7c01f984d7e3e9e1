/*
 * Plain holder for the list of live-stream items passed to and from the local database; the list
 * is null until set.
 */
package com.garmemex.kindwoodapp.livestreaming.https.model.daos;

import com.garmemex.kindwoodapp.livestreaming.https.model.wrappers.LiveStreamingSuccess;

import java.util.List;

public class LiveStreamingDao {
    private List<LiveStreamingSuccess> success;

    public List<LiveStreamingSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<LiveStreamingSuccess> success) {
        this.success = success;
    }
}
