/*
 * Implements the Model contract by passing each call to a LiveStreamingRepoImpl created in the
 * constructor, so every instance gets its own repo.
 */
package com.garmemex.kindwoodapp.livestreaming.https.model.repos;

import com.garmemex.kindwoodapp.livestreaming.contracts.Model;
import com.garmemex.kindwoodapp.livestreaming.https.model.daos.LiveStreamingDao;

public class LiveStreamingModelImpl implements Model {
    private LiveStreamingRepoImpl liveStreamingRepo;

    public LiveStreamingModelImpl() {
        liveStreamingRepo = new LiveStreamingRepoImpl();
    }

    @Override
    public void insertLiveStreamingVideosDB(LiveStreamingDao data) {
        liveStreamingRepo.add(data);
    }

    @Override
    public LiveStreamingDao getLiveStreamingVideosDB() {
        // The repo receives null for columns, selection and args, so no filter is applied at this
        // level.
        return liveStreamingRepo.queryWithoutList(null, null, null);
    }

    @Override
    public void deleteLiveStreamingVideosDB() {
        liveStreamingRepo.deleteAll();
    }
}
