// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubeBaseActivity
// (not served by any registry): a plain Activity that can host a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Base for activities that hold a YouTubePlayerView. The player's life cycle is tied to the
 * view's listener here, so the activity adds nothing to Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
