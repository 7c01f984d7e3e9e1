/*
 * Screen-side contract: toggle the progress bar, show the list, show a message, hide the no-data
 * state, and play a video by item index and URL.
 */
package com.garmemex.kindwoodapp.livestreaming.contracts;

import com.garmemex.kindwoodapp.livestreaming.https.model.wrappers.LiveStreamingSuccess;

import java.util.List;

public interface View {
    void showProgressBar();

    void hideProgressBar();

    void setAdapter(List<LiveStreamingSuccess> successes);

    void showMessage(String err);

    void hideNoData();

    void playVideo(int playerItem, String videoUrl);
}
