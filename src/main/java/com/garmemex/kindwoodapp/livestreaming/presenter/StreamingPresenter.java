/*
 * Loads live streaming entries from the local store or from the remote API and pushes them to the
 * view. getLiveStreamingDataFromLocal shows cached rows, or the progress bar when there are none.
 * getLiveStreamingDataFromAPI enqueues an async request, and its callback answers through
 * onLiveStreamingAPISuccess or onLiveStreamingAPIFailure. On success the stored rows are replaced
 * by the new list, and on either outcome the progress bar is hidden. isYoutubePlayerNull decides
 * whether the view should start a selected video.
 */
package com.garmemex.kindwoodapp.livestreaming.presenter;

import com.google.android.youtube.player.YouTubePlayer;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.livestreaming.contracts.Model;
import com.garmemex.kindwoodapp.livestreaming.contracts.Presenter;
import com.garmemex.kindwoodapp.livestreaming.contracts.View;
import com.garmemex.kindwoodapp.livestreaming.https.api.StreamingAPI;
import com.garmemex.kindwoodapp.livestreaming.https.callbacks.LiveStreamingCallback;
import com.garmemex.kindwoodapp.livestreaming.https.model.daos.LiveStreamingDao;
import com.garmemex.kindwoodapp.livestreaming.https.model.repos.LiveStreamingModelImpl;
import com.garmemex.kindwoodapp.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.List;

public class StreamingPresenter implements Presenter {

    private View streamingView;
    private Model streamingModel;
    private StreamingAPI streamingAPIClient;
    private LiveStreamingDao liveStreamingDao;

    public StreamingPresenter(View streamingView) {
        this.streamingView = streamingView;

        // The authentication token is read once, when the presenter is built, and the Retrofit
        // service is created from the client returned for it.
        streamingAPIClient = ICAClient.getInstance(
                new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(StreamingAPI.class);

        streamingModel = new LiveStreamingModelImpl();
    }

    @Override
    public void onLiveStreamingAPISuccess(List<LiveStreamingSuccess> liveStreamingSuccessList) {
        liveStreamingDao = new LiveStreamingDao();
        liveStreamingDao.setSuccess(liveStreamingSuccessList);

        // The view gets the fresh list before the store is rewritten, so the rows appear without
        // waiting on the database work.
        streamingView.setAdapter(liveStreamingSuccessList);

        // Delete runs before insert so that the stored set holds only the latest response.
        streamingModel.deleteLiveStreamingVideosDB();
        streamingModel.insertLiveStreamingVideosDB(liveStreamingDao);
        streamingView.hideProgressBar();
    }

    @Override
    public void onLiveStreamingAPIFailure(String message) {
        streamingView.showMessage(message);
        streamingView.hideProgressBar();
    }

    @Override
    public void getLiveStreamingDataFromAPI() {
        // Offline, no request is made: the user gets the no-internet message and the spinner is
        // hidden.
        if(UIUtility.isNetworkAvailable()){
            streamingAPIClient.getLiveStreamingData().enqueue(new LiveStreamingCallback(this));
            // This runs right after enqueueing, before any response has arrived.
            streamingView.hideNoData();
        }else{
            streamingView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
            streamingView.hideProgressBar();
        }
    }

    @Override
    public void getLiveStreamingDataFromLocal() {
        liveStreamingDao = streamingModel.getLiveStreamingVideosDB();
        // A null dao, a null list and an empty list all count as nothing cached, so the spinner is
        // shown while the API call is awaited.
        if(liveStreamingDao != null && liveStreamingDao.getSuccess() != null && liveStreamingDao.getSuccess().size() > 0){
            streamingView.setAdapter(liveStreamingDao.getSuccess());
        }else{
            streamingView.showProgressBar();
        }
    }

    @Override
    public void isYoutubePlayerNull(IcaPreferences icaPreferences, YouTubePlayer youTubePlayer,
                                    int position, String videoId, List<LiveStreamingSuccess> streamingSuccessList, boolean isAdapterClick) {
        // An automatic selection plays only when the autoplay preference is on, while a tap plays
        // regardless; both need an initialized player and a non-empty list. For example, with
        // autoplay off, setAdapter's call for position 0 plays nothing, but tapping row 2 plays
        // row 2.
        if(!isAdapterClick){
            if(icaPreferences.getVideoAutoplayEnabled() && youTubePlayer != null && streamingSuccessList.size() > 0){
                streamingView.playVideo(position,videoId);
            }
        }else{
            if(youTubePlayer != null && streamingSuccessList.size() > 0){
                streamingView.playVideo(position,videoId);
            }
        }
    }
}
