/*
 * Screen that plays live streaming videos in an embedded YouTube player above a list of entries.
 * onCreate binds the views, starts player initialization with the API key from preferences, and
 * wires the toolbar back button. onResume builds a fresh presenter, shows cached entries, then
 * asks for a network fetch. Entries arrive through setAdapter, which fills the list and offers the
 * first video to the presenter, and the presenter calls playVideo when playback should start. The
 * player and the list can become ready in either order, so both setAdapter and
 * onInitializationSuccess hand the current state to the presenter.
 */
package com.garmemex.kindwoodapp.livestreaming.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.livestreaming.adapters.LiveStreamingAdapter;
import com.garmemex.kindwoodapp.livestreaming.contracts.Presenter;
import com.garmemex.kindwoodapp.livestreaming.contracts.View;
import com.garmemex.kindwoodapp.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.garmemex.kindwoodapp.livestreaming.presenter.StreamingPresenter;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamingActivity extends YouTubeBaseActivity implements View, YouTubePlayer.OnInitializedListener, CustomItemClickListener {

    /**
     * Request code for the recovery error dialog; onActivityResult matches it to retry
     * initialization.
     */
    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    private Presenter streamingPresenter;
    private FrameLayout progressbarFrameLayout;
    private TextView videoTitleTextView;
    private LinearLayout playerLayout;
    /**
     * Currently selected video. It is set by setAdapter, playVideo and onItemClick, and cued once
     * the player finishes initializing.
     */
    private String videoId;
    private TextView videoAuthorTextView;
    private RecyclerView videosRecyclerView;
    private LinearLayout noDataLayout;
    private Toolbar streamingToolbar;
    private android.view.View historyView;
    private ImageView noDataImageView;
    /**
     * Null until onInitializationSuccess delivers the player; the presenter refuses to play while
     * it is null.
     */
    private YouTubePlayer youTubePlayer;
    private LiveStreamingAdapter liveStreamingAdapter;
    /**
     * Starts empty so that initialization has a list before any data arrives; setAdapter replaces
     * it with the list it receives.
     */
    private List<LiveStreamingSuccess> streamingSuccessList = new ArrayList<>();
    private MyPlayerStateChangeListener playerStateChangeListener;
    private MyPlaybackEventListener playbackEventListener;
    /**
     * Source of the API key and of the autoplay flag.
     */
    IcaPreferences icaPreferences = new IcaPreferences();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streaming);
        initViews();
        initializePlayer();
        setListeners();
    }

    private void setListeners() {
        streamingToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                LiveStreamingActivity.this.finish();
            }
        });
    }

    private void initViews() {
        youTubeView = findViewById(R.id.youtube_view);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        videoTitleTextView = findViewById(R.id.video_title_TextView);
        playerLayout = findViewById(R.id.player_Layout);
        videoAuthorTextView = findViewById(R.id.video_author_TextView);
        videosRecyclerView = findViewById(R.id.videos_recyclerView);
        noDataLayout = findViewById(R.id.no_data_Layout);
        streamingToolbar = findViewById(R.id.streaming_Toolbar);
        historyView = findViewById(R.id.history_View);
        noDataImageView = findViewById(R.id.no_data_ImageView);
    }

    private void initializePlayer() {
        // Without an API key the player is never initialized, so youTubePlayer stays null and no
        // video plays, though the list still loads.
        if (!UIUtility.isEmptyOrNull(icaPreferences.getApiKey()))
            youTubeView.initialize(icaPreferences.getApiKey(), this);
        else{
            UIUtility.showToast(this,"Live Streaming has not been configured by the admin");
            Log.d(LiveStreamingActivity.class.getSimpleName(),"initializePlayer: icaPreferences.getApiKey() returns \"" + icaPreferences.getApiKey() + "\"");
        }

        // The listeners are created even when initialization was skipped; they are attached only
        // in onInitializationSuccess.
        playerStateChangeListener = new MyPlayerStateChangeListener();
        playbackEventListener = new MyPlaybackEventListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is made on every resume, so it reads the current token each time.
        streamingPresenter = new StreamingPresenter(this);
        // Cached rows are shown first; the network result then replaces them through setAdapter.
        streamingPresenter.getLiveStreamingDataFromLocal();
        if (UIUtility.isNetworkAvailable()) {
            streamingPresenter.getLiveStreamingDataFromAPI();
        } else {
            // getLiveStreamingDataFromLocal shows the spinner when nothing is cached, so offline
            // it must be hidden again here.
            hideProgressBar();
        }
    }

    @Override
    public void hideNoData() {
        noDataLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showMessage(String message) {
        UIUtility.showToast(this, message);
    }

    @Override
    public void showProgressBar() {
        progressbarFrameLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the spinner's layout space, unlike GONE.
        progressbarFrameLayout.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void setAdapter(List<LiveStreamingSuccess> liveStreamingSuccessList) {
        // An empty list takes the previous player and rows away and shows the no-data layout.
        if (liveStreamingSuccessList.size() > 0) {
            playerLayout.setVisibility(android.view.View.VISIBLE);
            streamingSuccessList = liveStreamingSuccessList;
            // The first entry becomes the default video. Passing false means the presenter plays
            // it only if autoplay is on and the player is ready.
            videoId = liveStreamingSuccessList.get(0).getVideoId();
            streamingPresenter.isYoutubePlayerNull(icaPreferences, youTubePlayer,
                    0, videoId, streamingSuccessList, false);
            // A new layout manager and adapter are built on every call, so a refresh rebuilds the
            // list rather than updating it.
            videosRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            liveStreamingAdapter = new LiveStreamingAdapter(this, streamingSuccessList, this);
            videosRecyclerView.setAdapter(liveStreamingAdapter);
            noDataLayout.setVisibility(android.view.View.GONE);

        } else {
            playerLayout.setVisibility(android.view.View.GONE);
            videosRecyclerView.setAdapter(null);
            noDataLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void playVideo(int position, String videoId) {
        // A null id is ignored and leaves the previous selection in place.
        if (videoId != null) {
            this.videoId = videoId;
            // If the player is not ready yet, only the id is kept; onInitializationSuccess later
            // cues it.
            if (youTubePlayer != null) {
                try {
                    youTubePlayer.loadVideo(videoId);
                    // position indexes streamingSuccessList, so it must be within that list's
                    // range.
                    videoAuthorTextView.setText(streamingSuccessList.get(position).getAuthor());
                    videoTitleTextView.setText(streamingSuccessList.get(position).getTitle());
                } catch (IllegalStateException e) {
                    // player was released; initialize it again
                    if (!UIUtility.isEmptyOrNull(icaPreferences.getApiKey())) {
                        youTubeView.initialize(icaPreferences.getApiKey(), this);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(android.view.View view, int position) {
        // position comes from the list's click listener and is looked up in the list the adapter
        // was built from.
        videoId = streamingSuccessList.get(position).getVideoId();
        streamingPresenter.isYoutubePlayerNull(icaPreferences, youTubePlayer, position,
                videoId, streamingSuccessList, true);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.youTubePlayer = youTubePlayer;
        youTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
        youTubePlayer.setPlaybackEventListener(playbackEventListener);
        // Handles data that arrived before the player: the stored id goes to the presenter with
        // position 0, so with autoplay on the first entry plays.
        streamingPresenter.isYoutubePlayerNull(icaPreferences, youTubePlayer, 0, videoId, streamingSuccessList, false);
        // cueVideo loads the video without starting it. It is skipped on a restored player and
        // when no id is known.
        if (!wasRestored && videoId != null && !videoId.equals("")) {
            youTubePlayer.cueVideo(videoId);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The custom exit animation applies to every finish, including the toolbar's back button.
        overridePendingTransition(R.anim.animation_finish_enter, R.anim.animation_finish_exit);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // A user-recoverable error shows the library's dialog, whose result returns to
        // onActivityResult under RECOVERY_REQUEST; any other error is shown as a toast.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            UIUtility.showToast(this, String.format(getString(R.string.player_error), result.toString()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for this request retries initialization, provided a key is set.
        if (requestCode == RECOVERY_REQUEST) {
            if (!UIUtility.isEmptyOrNull(icaPreferences.getApiKey())) {
                youTubeView.initialize(icaPreferences.getApiKey(), this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released only if initialization succeeded, since before that the field is
        // null.
        if (youTubePlayer != null)
            youTubePlayer.release();
        super.onDestroy();
    }

    /**
     * Every callback is empty; the instance exists only to be registered on the player.
     */
    private final class MyPlaybackEventListener implements YouTubePlayer.PlaybackEventListener {

        @Override
        public void onBuffering(boolean isBuffering) {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onPlaying() {
        }

        @Override
        public void onSeekTo(int newPositionMillis) {
        }

        @Override
        public void onStopped() {
        }
    }

    /**
     * Only onError and onVideoEnded do anything, and both log the same text under the "Youtube"
     * tag.
     */
    private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason reason) {
            Log.d("Youtube", "onError()");
        }

        @Override
        public void onLoaded(String videoId) {
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onVideoEnded() {
            Log.d("Youtube", "onError()");
        }

        @Override
        public void onVideoStarted() {
        }
    }
}
