/*
 * Runs a self-advancing carousel of classified media in a ViewPager2, with each page shown for a
 * time that depends on its content. Binding a page builds its image, video or text view and stores
 * a display time on the Medium once that time is known. Each page selection starts a check that
 * waits, polling once a second, until the time is set, then posts Update after it; Update selects
 * the next page, wrapping to the first, which fires the next selection. All timing runs on one
 * main-thread Handler, and detaching from the RecyclerView drops every pending callback.
 */
package com.garmemex.kindwoodapp.classified.adapters;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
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
import androidx.viewpager2.widget.ViewPager2;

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
import com.garmemex.kindwoodapp.databinding.ItemClassifiedFeaturedViewpagerBinding;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.List;

public class ClassifiedViewPagerAdapter extends RecyclerView.Adapter<ClassifiedViewPagerAdapter.SimpleViewHolder> {
    private List<Medium> data;
    private final int height;
    /**
     * Main-looper handler, so the polling and page moves run on the UI thread, where views and the
     * ViewPager2 may be touched.
     */
    private Handler handler;
    /**
     * Display times in milliseconds, stored into Medium.delayMillis by bind.
     */
    private final static int DELAY_IMAGE = 3000;
    private final static int DELAY_VIDEO = 8000;
    private final static int DELAY_TEXT = 5000;
    /**
     * Index that Update advanced last; it counts on its own and is not read back from the
     * ViewPager2.
     */
    private int currentPage = 0;
    private ViewPager2 myViewPager;

    public ClassifiedViewPagerAdapter(List<Medium> data, ViewPager2 myViewPager, Activity activity) {
        this.data = data;
        this.handler = new Handler(Looper.getMainLooper());
        this.myViewPager = myViewPager;
        // Swiping is turned off, so pages change only through Update.
        myViewPager.setUserInputEnabled(false);


        // 16:9 height of the screen width, minus the side margins
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = Math.round(displaymetrics.widthPixels * 9 / 16f - activity.getResources().getDimensionPixelSize(R.dimen.dimen_main) * 2);
        myViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every selection, including those Update causes, starts a new wait for that page.
                movePageIfDurationCompleted(position);
            }
        });

    }

    /**
     * delayMillis is filled in by bind once the content is known: 3000 for a loaded image, the
     * duration for a video, 5000 for text. Until then it is polled every second. An image that
     * fails to load gets the image delay too, showing its placeholder.
     */
    private void movePageIfDurationCompleted(int position) {
        // delayMillis lives on the Medium object, so a page seen before starts its timer at once
        // with the stored time, without polling.
        Medium currentPageMedium = data.get(position);
        if (currentPageMedium.delayMillis != 0) {
            moveViewPager(currentPageMedium.delayMillis);
        } else {
            // Display time not known yet; check again in a second
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    movePageIfDurationCompleted(position);
                }
            }, 1000);
        }
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleViewHolder(ItemClassifiedFeaturedViewpagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        // Binding only builds the view and sets delayMillis; the timer for a page starts from its
        // selection, not from here.
        holder.bind(data.get(position), height);
    }

    @Override
    public void onViewRecycled(@NonNull SimpleViewHolder holder) {
        CardMediaViews.clear(holder.binding.cardView);
    }

    /**
     * Removing with a null token clears both the one-second polls and any queued Update, so
     * nothing keeps moving the pager after the adapter is detached.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        handler.removeCallbacksAndMessages(null);
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        ItemClassifiedFeaturedViewpagerBinding binding;

        public SimpleViewHolder(ItemClassifiedFeaturedViewpagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bind(final Medium media, int height) {
            Context context = binding.cardView.getContext();
            CardMediaViews.clear(binding.cardView);
            if (media == null) return;
            if (media.getMimeType().startsWith("image")) {
                ImageView imageView = new ImageView(context);
                imageView.setMinimumHeight(height);
                // Added before its layout params are read, since the card supplies them only on
                // addView; getLayoutParams returns null before that.
                binding.cardView.addView(imageView);
                imageView.setAdjustViewBounds(true);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                // CENTER_CROP scales the image to cover the view and crops whatever overflows,
                // keeping the center.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The image delay is set once the load ends, whether or not it succeeded.
                UIUtility.setImageWithProgressAndCallback(imageView, media.getUrl(), R.drawable.no_image_placeholder, binding.progressbar, new UIUtility.ImageLoadCallback() {
                    @Override
                    public void onSuccess() {
                        media.delayMillis = DELAY_IMAGE;
                    }

                    @Override
                    public void onError() {
                        media.delayMillis = DELAY_IMAGE;
                    }
                });
            } else if (media.getMimeType().startsWith("video")) {

                PlayerView playerView = new PlayerView(context);
                playerView.setMinimumHeight(height);
                binding.cardView.addView(playerView);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                playerView.setLayoutParams(params);
                playerView.setUseController(false);
                // Visible until the listener below reports STATE_READY or STATE_IDLE.
                binding.progressbar.setVisibility(View.VISIBLE);

                playerView.setBackgroundColor(Color.BLACK);
                SimpleExoPlayer player;
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(
                        context, new AdaptiveTrackSelection.Factory());
                player = new SimpleExoPlayer.Builder(context)
                        .setBandwidthMeter(new DefaultBandwidthMeter.Builder(binding.cardView.getContext()).build())
                        .setTrackSelector(trackSelector).build();
                // Starts playing as soon as it can and loops the one clip, so the page keeps
                // playing until Update moves on.
                player.setPlayWhenReady(true);
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
                // Bind the player to the view.
                playerView.setPlayer(player);
                Uri videoUri = Uri.parse(media.getUrl());

                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()));
                MediaSource audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
                player.addListener(new Player.EventListener() {
                    // One flag per listener, so each bind of a video records its delay on the
                    // first STATE_READY only; later READY reports, for example after rebuffering,
                    // leave it unchanged.
                    private boolean durationSet = false;

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        switch (playbackState) {
                            case ExoPlayer.STATE_BUFFERING:
                                binding.progressbar.setVisibility(View.VISIBLE);
                                break;
                            case ExoPlayer.STATE_IDLE:
                                binding.progressbar.setVisibility(View.GONE);

                                break;
                            case ExoPlayer.STATE_READY:
                                if (!durationSet) {
                                    // getDuration gives milliseconds, so a 12-second clip holds
                                    // its page for 12000 ms; a nonzero value here ends the
                                    // one-second polling in movePageIfDurationCompleted.
                                    media.delayMillis = player.getDuration();
                                    durationSet = true;
                                }
                                binding.progressbar.setVisibility(View.GONE);

                                break;
                        }
                    }
                });
                // Loading begins here; delayMillis for this page stays unset until STATE_READY
                // arrives.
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
                String text = media.getCustomProperties().getText();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(text, FROM_HTML_MODE_COMPACT));
                } else {
                    textView.setText(Html.fromHtml(text));
                }
                // Text needs no loading, so its display time is known as soon as the view is
                // built.
                media.delayMillis = DELAY_TEXT;
            }
        }


    }

    private void moveViewPager(long delay) {
        // Posts the shared Update runnable; each call queues one more run after the delay.
        if (handler != null)
            handler.postDelayed(Update, delay);
    }

    /**
     * With zero or one item, nothing moves and no new page selection happens, so the cycle stops.
     * notifyItemChanged rebinds the new page, which replaces the child view of its card.
     */
    private Runnable Update = () -> {
        // Example with three items: from currentPage 2 the count becomes 3, which is not below 3,
        // so it wraps to 0 and the first page is shown again.
        if (data.size() > 1) {
            currentPage += 1;
            if (currentPage >= data.size()) currentPage = 0;
            // Passing true animates the move; the selection it causes calls onPageSelected, which
            // continues the cycle.
            myViewPager.setCurrentItem(currentPage, true);
            ClassifiedViewPagerAdapter.this.notifyItemChanged(currentPage);
        }
    };

    @Override
    public int getItemCount() {
        // This size also bounds Update's wrap-around.
        return data.size();
    }


}
