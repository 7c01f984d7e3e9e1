/*
 * Adapts the generic BaseRepo interface to the shared DBHelper instance for live-stream data.
 * Inserting, reading and clearing all go through that one helper, so every repo object works on
 * the same stored data.
 */
package com.garmemex.kindwoodapp.livestreaming.https.model.repos;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.livestreaming.https.model.daos.LiveStreamingDao;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.List;

public class LiveStreamingRepoImpl implements BaseRepo<LiveStreamingDao> {
    @Override
    public void add(LiveStreamingDao data) {
        // Only the wrapper's success list is handed to DBHelper, not the wrapper itself; a null
        // data argument throws here.
        DBHelper.getInstance().insertLiveStreamingData(data.getSuccess());
    }

    @Override
    public LiveStreamingDao queryWithoutList(String[] columns, String selection, String[] args) {
        // The table name is fixed here, so the caller's columns, selection and args always apply
        // to tbl_live_streaming_videos.
        return DBHelper.getInstance().getLiveStreamingData("tbl_live_streaming_videos", columns, selection, args);
    }

    @Override
    public void deleteAll() {
        // Clears all stored live-stream data through the same helper.
        DBHelper.getInstance().deleteLiveStreamingData();
    }

    @Override
    public void update(LiveStreamingDao data) {
    }

    @Override
    public void deleteQuery(String[] columns, String selection, String[] args) {
    }

    @Override
    public List<LiveStreamingDao> query(String[] columns, String selection, String[] args) {
        return null;
    }

    @Override
    public List<LiveStreamingDao> queryAll() {
        return null;
    }
}
