// Stand-in player for the YouTube Android Player API (not served by any registry): it renders
// nothing and records which video it was asked to cue, load or play, reporting the usual
// listener events.
package com.google.android.youtube.player;

/**
 * The player the stand-in YouTubePlayerView hands to its OnInitializedListener. The getters are
 * inspection hooks of the stand-in; the real API has no such class.
 */
public final class RecordingYouTubePlayer implements YouTubePlayer {

    private String cuedVideoId;
    private String loadedVideoId;
    private boolean playing;
    private boolean released;
    private PlayerStateChangeListener playerStateChangeListener;
    private PlaybackEventListener playbackEventListener;

    @Override
    public void cueVideo(String videoId) {
        checkNotReleased();
        cuedVideoId = videoId;
        playing = false;
        if (playerStateChangeListener != null) {
            playerStateChangeListener.onLoading();
            playerStateChangeListener.onLoaded(videoId);
        }
    }

    @Override
    public void loadVideo(String videoId) {
        checkNotReleased();
        loadedVideoId = videoId;
        playing = true;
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
        playing = false;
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

    public String getCuedVideoId() {
        return cuedVideoId;
    }

    public String getLoadedVideoId() {
        return loadedVideoId;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isReleased() {
        return released;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }
}
