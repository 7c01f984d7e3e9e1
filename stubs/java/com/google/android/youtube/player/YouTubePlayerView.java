// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayerView
// (not served by any registry): an empty view whose initialize() reports success with a
// RecordingYouTubePlayer, called members only.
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

    private RecordingYouTubePlayer player;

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
                player = new RecordingYouTubePlayer();
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    /**
     * Inspection hook of the stand-in: the player last handed out, or null before initialization.
     */
    public RecordingYouTubePlayer getPlayer() {
        return player;
    }
}
