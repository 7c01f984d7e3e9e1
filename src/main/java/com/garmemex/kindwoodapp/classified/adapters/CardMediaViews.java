package com.garmemex.kindwoodapp.classified.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The classified adapters build a card's media view in code on each bind; this clears what an
 * earlier bind put in a reused card.
 */
final class CardMediaViews {

    private CardMediaViews() {
    }

    /**
     * Releases the player of any video view in the card, then removes all its children.
     */
    static void clear(ViewGroup card) {
        // Each player is released before the views go; removing the views alone does not release a
        // player.
        for (int i = 0; i < card.getChildCount(); i++) {
            View child = card.getChildAt(i);
            if (child instanceof PlayerView) {
                Player player = ((PlayerView) child).getPlayer();
                if (player != null) {
                    player.release();
                }
                ((PlayerView) child).setPlayer(null);
            }
        }
        card.removeAllViews();
    }
}
