/*
 * Feeds a sticky-header list of promotion media. Each row is a card that shows an image, a looping
 * video without controls, or HTML text, depending on the item's MIME type. Items are grouped under
 * headers that carry their name. The constructor derives one card height from the screen width,
 * and every bind uses it as the media view's minimum height. getView recycles rows through a
 * tag-stored ViewHolder, binds the item, and makes the card open a full-screen viewer over all
 * item URLs at the tapped position, while header views are recycled the same way and keyed by the
 * name's hash code.
 */
package com.garmemex.kindwoodapp.classified.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedTemplate.Medium;
import com.garmemex.kindwoodapp.databinding.ItemClassifiedFeaturedBinding;
import com.garmemex.kindwoodapp.drawer.gallery.view.ImageViewerActivity;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PromotionsStickyAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private LayoutInflater inflater;
    /**
     * The adapter stores the caller's list reference rather than a copy, so rows, headers and the
     * viewer intent all read whatever the list holds at the time of the call.
     */
    private List<Medium> promotionsList;
    private Activity context;
    /**
     * Minimum height in pixels for each card's media view, fixed once at construction from the
     * screen width.
     */
    private int height;

    public PromotionsStickyAdapter(Activity context, List<Medium> promotionsList) {
        inflater = LayoutInflater.from(context);
        this.promotionsList = promotionsList;
        this.context = context;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // A 16:9 frame across the full display width: for a 1080-pixel-wide screen this is 1080 ×
        // 9/16 = 607.5. The 16f keeps the division in floating point, since 9 / 16 in integers
        // would be 0.
        float videoLp = displaymetrics.widthPixels * (9 / 16f);
        // Subtracts the main margin on both sides and rounds. With a dimen_main of 16 px, the
        // 1080-pixel example gives round(607.5 − 32) = round(575.5) = 576.
        height = Math.round(videoLp - context.getResources().getDimensionPixelSize(R.dimen.dimen_main) * 2);
    }

    @Override
    public int getCount() {
        return promotionsList.size();
    }

    @Override
    public Medium getItem(int position) {
        return promotionsList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // First use of this row: inflate the card layout through view binding and keep the holder
        // in the tag, so recycled rows skip inflation.
        if (convertView == null) {
            ItemClassifiedFeaturedBinding binding = ItemClassifiedFeaturedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new ViewHolder(binding);
            convertView = viewHolder.binding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs for both new and recycled rows, so a reused card is rebuilt for its current item.
        viewHolder.bind(getItem(position), height);
        // Set again on every call, replacing the earlier listener, so a recycled card opens the
        // viewer at its new position and not the one it had when first made.
        viewHolder.binding.cardView.setOnClickListener(view -> {
            Intent i = new Intent(context, ImageViewerActivity.class);
            Bundle bn2 = new Bundle();
            ArrayList<String> images = new ArrayList<>();
            // Collects the URL of every item, whatever its MIME type, so the viewer's index lines
            // up with adapter positions.
            for (int j = 0; j < promotionsList.size(); j++)
                images.add(promotionsList.get(j).getUrl());
            bn2.putStringArrayList("image_urls", images);
            // The tapped row's position, used by the viewer as the index into image_urls.
            bn2.putInt("pos", position);
            i.putExtras(bn2);
            context.startActivity(i);
        });
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        // Header rows recycle like item rows, with their TextView cached in a HeaderViewHolder
        // tag.
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.promotion_sticky_parent, parent, false);
            holder.header_TextView = convertView.findViewById(R.id.header_TextView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        //set header text as the item's name
        String headerText = promotionsList.get(position).getName();
        holder.header_TextView.setText(headerText);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        //items with the same name share a header, so the id is the name's hash code
        String title = promotionsList.get(position).getName();
        // The sticky list starts a new header where this id changes between neighbouring items. A
        // null name would throw here, so every item needs a name.
        return title.hashCode();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    /**
     * Passes the binding root to RecyclerView.ViewHolder and keeps the binding; getView stores the
     * holder in the row's tag.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemClassifiedFeaturedBinding binding;

        public ViewHolder(ItemClassifiedFeaturedBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void bind(Medium medium, int height) {
            // A reused row first drops the views (and video player) of its earlier bind; a null
            // medium leaves the card empty.
            Context context = binding.cardView.getContext();
            CardMediaViews.clear(binding.cardView);

            if (medium != null) {
                // The MIME type picks the view: an "image" prefix gets an ImageView, a "video"
                // prefix a player, and anything else is shown as HTML text. getMimeType must not
                // return null.
                if (medium.getMimeType().startsWith("image")) {
                    ImageView imageView = new ImageView(context);
                    imageView.setMinimumHeight(height);
                    // The view is added before its layout params are read, because they stay null
                    // until addView, and the cast relies on the card supplying FrameLayout params.
                    binding.cardView.addView(imageView);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageView.setLayoutParams(lp);
                    // Keeps the image's aspect ratio while it fills the card width with a
                    // wrap-content height.
                    imageView.setAdjustViewBounds(true);
                    Picasso.get().cancelRequest(imageView);
                    // Loads the URL with a placeholder drawable, passing the card's progress bar
                    // to the helper.
                    UIUtility.setImageWithProgress(imageView, medium.getUrl(), R.drawable.no_image_placeholder, binding.progressbar);
                } else if (medium.getMimeType().startsWith("video")) {
                    PlayerView playerView = new PlayerView(context);
                    playerView.setMinimumHeight(height);
                    binding.cardView.addView(playerView);

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    playerView.setLayoutParams(layoutParams);
                    // Hides the playback controls; the black background fills any space around the
                    // video frame.
                    playerView.setUseController(false);
                    playerView.setBackgroundColor(Color.BLACK);
                    // A new player is made for every bind; the next bind of this row, or the view
                    // leaving its window, releases it.
                    SimpleExoPlayer player = new SimpleExoPlayer.Builder(context)
                            .setBandwidthMeter(new DefaultBandwidthMeter.Builder(binding.cardView.getContext()).build())
                            .setTrackSelector(new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory()))
                            .build();
                    // Starts playing as soon as the player is prepared, and repeats the single
                    // item without end.
                    player.setPlayWhenReady(true);
                    player.setRepeatMode(Player.REPEAT_MODE_ONE);
                    playerView.setPlayer(player);
                    // Releasing on detach frees the player once this view leaves the window.
                    playerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            player.release();
                        }
                    });
                    Uri uri = Uri.parse(medium.getUrl());
                    // Builds the data source with a user agent derived from the app's package
                    // name.
                    DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()));
                    MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                    // Shown at once, so the bar is visible before the first state callback
                    // arrives.
                    binding.progressbar.setVisibility(View.VISIBLE);
                    player.addListener(new Player.EventListener() {
                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            // Buffering shows the progress bar, while ready and idle hide it; any
                            // other state, such as ended, leaves it as it was.
                            switch (playbackState) {
                                case Player.STATE_BUFFERING:
                                    binding.progressbar.setVisibility(View.VISIBLE);
                                    break;
                                case Player.STATE_READY:
                                    binding.progressbar.setVisibility(View.GONE);
                                    break;
                                case Player.STATE_IDLE:
                                    binding.progressbar.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    });
                    // Starts loading the media. With playWhenReady already set, playback begins
                    // once the player reaches the ready state.
                    player.prepare(mediaSource);
                } else {

                    TextView textView = new TextView(context);
                    textView.setMinimumHeight(height);
                    binding.cardView.addView(textView);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textView.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    textView.setLayoutParams(lp);
                    // Centres the HTML text within the card's minimum height.
                    textView.setGravity(Gravity.CENTER);
                    // The FROM_HTML flags exist from API 24 (N), where compact mode with a line
                    // break after blockquotes is used; older devices fall back to the
                    // single-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        textView.setText(Html.fromHtml(medium.getCustomProperties().getText(), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));
                    } else {
                        textView.setText(Html.fromHtml(medium.getCustomProperties().getText()));
                    }
                }
            }
        }
    }

    /**
     * Caches the header's TextView, so recycled header rows skip findViewById.
     */
    class HeaderViewHolder {
        TextView header_TextView;
    }

}
