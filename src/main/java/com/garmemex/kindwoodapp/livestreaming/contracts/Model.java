/*
 * Contract for a local cache of live-stream videos: store a wrapped list, read it back, or clear
 * it.
 */
package com.garmemex.kindwoodapp.livestreaming.contracts;

import com.garmemex.kindwoodapp.livestreaming.https.model.daos.LiveStreamingDao;

public interface Model {
    void insertLiveStreamingVideosDB(LiveStreamingDao data);

    LiveStreamingDao getLiveStreamingVideosDB();

    void deleteLiveStreamingVideosDB();
}
