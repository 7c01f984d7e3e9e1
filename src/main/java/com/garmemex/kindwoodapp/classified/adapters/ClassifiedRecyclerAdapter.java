/*
 * Shows a list of classified media items, each as one card holding an image, a looping video
 * without controls, or centered HTML text, chosen by the item's MIME type. The constructor works
 * out one minimum height from the screen width, and every bind gives it to the view it creates.
 * Binding and recycling both call CardMediaViews.clear on the card, so a holder reused for another
 * position starts from an emptied card before its new child is added.
 */
package com.garmemex.kindwoodapp.classified.adapters;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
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
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.List;

public class ClassifiedRecyclerAdapter extends RecyclerView.Adapter<ClassifiedRecyclerAdapter.SimpleViewHolder> {
    /**
     * Rows are read straight from this list, and its size is the item count.
     */
    private List<Medium> data;
    private final int height;

    public ClassifiedRecyclerAdapter(List<Medium> data, Activity activity) {
        this.data = data;


        // 16:9 height of the screen width, minus the side margins
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // For a 1080 px wide screen and a dimen_main of 16 px: 1080 * 9 / 16f = 607.5, minus 32
        // gives 575.5, rounded to 576. The int product is formed before the float division, so no
        // fraction is lost before rounding.
        height = Math.round(displaymetrics.widthPixels * 9 / 16f - activity.getResources().getDimensionPixelSize(R.dimen.dimen_main) * 2);

    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleViewHolder(ItemClassifiedFeaturedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        holder.bind(data.get(position), height);
    }

    @Override
    public void onViewRecycled(@NonNull SimpleViewHolder holder) {
        // Runs when the RecyclerView sets the holder aside for reuse, so the card is cleared then
        // as well as at the start of the next bind.
        CardMediaViews.clear(holder.binding.cardView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        ItemClassifiedFeaturedBinding binding;

        public SimpleViewHolder(ItemClassifiedFeaturedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each call replaces the card's content (releasing an earlier video player) with a new
         * view. Null media leave the card empty.
         */
        public void bind(Medium medium, int height) {
            Context context = binding.cardView.getContext();
            CardMediaViews.clear(binding.cardView);
            if (medium == null) return;
            // Checked by prefix, so any "image/..." or "video/..." type matches; every other type,
            // however named, falls into the text branch.
            if (medium.getMimeType().startsWith("image")) {
                ImageView imageView = new ImageView(context);
                imageView.setMinimumHeight(height);
                // Added first because the card gives the child its default layout params only on
                // addView; before that getLayoutParams returns null. The cast needs the card to be
                // a FrameLayout.
                binding.cardView.addView(imageView);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                imageView.setLayoutParams(params);
                // With full width and wrap height, this lets the image's height follow its aspect
                // ratio, while setMinimumHeight keeps it at least height tall.
                imageView.setAdjustViewBounds(true);
                UIUtility.setImageWithProgress(imageView, medium.getUrl(), R.drawable.no_image_placeholder, binding.progressbar);
            } else if (medium.getMimeType().startsWith("video")) {

                PlayerView playerView = new PlayerView(context);
                playerView.setMinimumHeight(height);
                binding.cardView.addView(playerView);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                playerView.setLayoutParams(params);
                // Hides the on-screen playback controls, so the video just plays.
                playerView.setUseController(false);
                // Shown right away; the player listener below hides it once playback is ready or
                // idle.
                binding.progressbar.setVisibility(View.VISIBLE);

                playerView.setBackgroundColor(Color.BLACK);
                SimpleExoPlayer player;
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(
                        context, new AdaptiveTrackSelection.Factory());
                player = new SimpleExoPlayer.Builder(context)
                        .setBandwidthMeter(new DefaultBandwidthMeter.Builder(binding.cardView.getContext()).build())
                        .setTrackSelector(trackSelector).build();
                // Playback starts on its own as soon as enough is buffered, and REPEAT_MODE_ONE
                // loops the single clip without end.
                player.setPlayWhenReady(true);
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
                // Bind the player to the view.
                playerView.setPlayer(player);
                Uri videoUri = Uri.parse(medium.getUrl());

                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()));
                // A progressive source reads one media file from the URL; the data source factory
                // sends a user agent built from the app's package name.
                MediaSource audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
                player.addListener(new Player.EventListener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // Only the progress bar reacts to state changes; STATE_ENDED has no case,
                        // so the bar keeps its last visibility.
                        switch (playbackState) {
                            case ExoPlayer.STATE_BUFFERING:
                                binding.progressbar.setVisibility(View.VISIBLE);
                                break;
                            case ExoPlayer.STATE_IDLE:
                                binding.progressbar.setVisibility(View.GONE);

                                break;
                            case ExoPlayer.STATE_READY:
                                binding.progressbar.setVisibility(View.GONE);

                                break;
                        }
                    }
                });
                // Loading starts here, and the state changes handled above follow from it.
                player.prepare(audioSource);

            } else {
                TextView textView = new TextView(context);
                textView.setMinimumHeight(height);
                binding.cardView.addView(textView);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);


                // From API 24 the two-argument form is used, where FROM_HTML_MODE_COMPACT
                // separates block elements with single line breaks; older versions use the
                // one-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(medium.getCustomProperties().getText(), FROM_HTML_MODE_COMPACT));
                } else {
                    textView.setText(Html.fromHtml(medium.getCustomProperties().getText()));
                }
            }
        }


    }


}
