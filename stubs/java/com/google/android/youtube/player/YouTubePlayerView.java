// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayerView
// (not served by any registry): an empty view whose initialize() hands its listener a player that
// renders nothing but reports the usual listener events, called members only.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Hosts one player. Initialization is reported on the main looper after the current work, as the
 * real view reports it once its service connects, so callers finish their own setup first.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each initialization hands out a fresh player; no saved state is ever restored.
                listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
            }
        });
    }

    /**
     * Cues and plays without rendering; after release() every call throws IllegalStateException,
     * as the real player does.
     */
    private static final class Player implements YouTubePlayer {

        private boolean released;
        private PlayerStateChangeListener playerStateChangeListener;
        private PlaybackEventListener playbackEventListener;

        @Override
        public void cueVideo(String videoId) {
            checkNotReleased();
            if (playerStateChangeListener != null) {
                playerStateChangeListener.onLoading();
                playerStateChangeListener.onLoaded(videoId);
            }
        }

        @Override
        public void loadVideo(String videoId) {
            checkNotReleased();
            if (playerStateChangeListener != null) {
                playerStateChangeListener.onLoading();
                playerStateChangeListener.onLoaded(videoId);
                playerStateChangeListener.onVideoStarted();
            }
            if (playbackEventListener != null) {
                playbackEventListener.onPlaying();
            }
        }

        @Override
        public void release() {
            released = true;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            checkNotReleased();
            playerStateChangeListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            checkNotReleased();
            playbackEventListener = listener;
        }

        private void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
        }
    }
}
