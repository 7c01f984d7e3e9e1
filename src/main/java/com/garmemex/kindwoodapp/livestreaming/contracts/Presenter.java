/*
 * Contract the view and the network callback drive: fetch from the API or the local store, receive
 * a success list or error text, and run the YouTube player check with preferences, item index,
 * player name, list and restore flag.
 */
package com.garmemex.kindwoodapp.livestreaming.contracts;

import com.google.android.youtube.player.YouTubePlayer;
import com.garmemex.kindwoodapp.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;

import java.util.List;

public interface Presenter {
    void getLiveStreamingDataFromAPI();

    void onLiveStreamingAPIFailure(String errorMsg);

    void onLiveStreamingAPISuccess(List<LiveStreamingSuccess> successes);

    void getLiveStreamingDataFromLocal();

    void isYoutubePlayerNull(IcaPreferences preference, YouTubePlayer player, int playerItem, String playerName, List<LiveStreamingSuccess> successes, boolean wasRestored);
}
