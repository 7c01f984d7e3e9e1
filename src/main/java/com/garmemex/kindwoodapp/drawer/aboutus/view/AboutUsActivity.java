/*
 * Shows the details of one masjid: a top media area that plays a YouTube video, a looping video or
 * an image, then the logo, name, description, social links and a list of imams. onCreate binds
 * views and listeners, starts the YouTube player, sizes the media area and then hands control to
 * AboutUsPresenter, which fills the screen through the View callbacks such as setUIData. The
 * YouTube player and the masjid data arrive independently, so the video id is kept in a field and
 * loaded by whichever of setUIData and onInitializationSuccess runs second. Social links come from
 * IcaPreferences rather than from the masjid data.
 */
package com.garmemex.kindwoodapp.drawer.aboutus.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Imam;
import com.garmemex.kindwoodapp.drawer.aboutus.adapter.AboutUsImamsAdapter;
import com.garmemex.kindwoodapp.drawer.aboutus.contracts.View;
import com.garmemex.kindwoodapp.drawer.aboutus.presenter.AboutUsPresenter;
import com.garmemex.kindwoodapp.drawer.gallery.view.ImageViewerActivity;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.PicassoImageLoadListener;

public class AboutUsActivity extends YouTubeBaseActivity implements View, PicassoImageLoadListener, YouTubePlayer.OnInitializedListener, android.view.View.OnClickListener {

    private AboutUsPresenter aboutUsPresenter;
    private Toolbar about_us_toolbar;
    private RecyclerView imams_RecyclerView;
    private ImageView background_ImageView, icon_ImageView, social_facebook_ImageView, social_twitter_ImageView, social_insta_ImageView, social_linkedin_ImageView, social_pinterest_ImageView, social_youtube_ImageView;
    private TextView nameTextView, description_TextView;
    private MasjidDao masjidDao;
    private NestedScrollView nested_ScrollView;
    private ProgressBar progressBar;
    private YouTubePlayerView youTubeView;
    private VideoView videoView;
    /**
     * Request code passed to the YouTube recovery dialog and matched in onActivityResult to retry
     * player initialization.
     */
    private static final int RECOVERY_REQUEST = 1;
    /**
     * Stays null until onInitializationSuccess, so setUIData null-checks it before loading a
     * video.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * Empty means no YouTube video is pending; setUIData fills it and onInitializationSuccess
     * loads it if the player is ready later.
     */
    private String youtubeVideoId = "";
    private IcaPreferences preferences = new IcaPreferences();
    private RelativeLayout media_Relative_Layout;
    private LinearLayout info_LinearLayout;
    /**
     * Media states understood by resetVisibility; each shows exactly one of the image, the
     * VideoView and the YouTube view.
     */
    public static final int STATE_IMAGE = 1;
    public static final int STATE_VIDEO = 2;
    public static final int STATE_YOUTUBE = 3;
    /**
     * Set only when the image branch of setUIData runs, so a tap on the background opens the
     * viewer only for image media.
     */
    String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
        setListeners();
        initYoutubePlayer();
        resizeLayoutToRatio();
        aboutUsPresenter = new AboutUsPresenter(this);
        aboutUsPresenter.setUpData();
        if (UIUtility.isNetworkAvailable())
            aboutUsPresenter.getMashidDetailById();
    }

    /**
     * Gives the media area the full screen width and a 16:9 height: a 1080 px wide screen gives
     * 1080 / 1.777… = 607.5, rounded to 608 px.
     */
    private void resizeLayoutToRatio() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        float width = displaymetrics.widthPixels;

        int widthInFloat = Math.round(width);
        int heightInFloat = Math.round((width / (16f / 9f)));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthInFloat, heightInFloat);
        // Pins the media block to the top, since new LayoutParams carry none of the rules the
        // layout file set.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        media_Relative_Layout.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListeners() {
        // The navigation icon goes through the overridden finish, so the custom exit animation
        // also plays here.
        about_us_toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        // All these views share the activity's onClick, which tells them apart by view id.
        background_ImageView.setOnClickListener(this);
        social_facebook_ImageView.setOnClickListener(this);
        social_twitter_ImageView.setOnClickListener(this);
        social_insta_ImageView.setOnClickListener(this);
        social_linkedin_ImageView.setOnClickListener(this);
        social_pinterest_ImageView.setOnClickListener(this);
        social_youtube_ImageView.setOnClickListener(this);
    }

    private void initYoutubePlayer() {
        // With no stored API key the player is never initialized, onInitializationSuccess never
        // runs and a YouTube video can't play.
        if (!UIUtility.isEmptyOrNull(preferences.getApiKey()))
            youTubeView.initialize(preferences.getApiKey(), this);
    }

    private void initView() {
        about_us_toolbar = findViewById(R.id.about_us_toolbar);
        imams_RecyclerView = findViewById(R.id.imams_RecyclerView);
        background_ImageView = findViewById(R.id.background_ImageView);
        icon_ImageView = findViewById(R.id.icon_ImageView);
        nameTextView = findViewById(R.id.name_TextView);
        description_TextView = findViewById(R.id.description_TextView);
        nested_ScrollView = findViewById(R.id.nested_ScrollView);
        // Keeps the nested RecyclerView from taking focus, which could otherwise scroll the page
        // down to the list.
        imams_RecyclerView.setFocusable(false);
        progressBar = findViewById(R.id.progress_bar);
        media_Relative_Layout = findViewById(R.id.media_Relative_Layout);
        info_LinearLayout = findViewById(R.id.info_LinearLayout);
        social_facebook_ImageView = findViewById(R.id.social_facebook_ImageView);
        social_twitter_ImageView = findViewById(R.id.social_twitter_ImageView);
        social_insta_ImageView = findViewById(R.id.social_insta_ImageView);
        social_linkedin_ImageView = findViewById(R.id.social_linkedin_ImageView);
        social_pinterest_ImageView = findViewById(R.id.social_pinterest_ImageView);
        social_youtube_ImageView = findViewById(R.id.social_youtube_ImageView);
        videoView = findViewById(R.id.video_View);
        youTubeView = findViewById(R.id.youtube_view);
    }

    @Override
    public void setUIData(MasjidDao masjidDao) {
        this.masjidDao = masjidDao;
        nested_ScrollView.setVisibility(android.view.View.VISIBLE);
        Log.d("masjidDao", "");
        if (masjidDao.getSuccess().getBigImage() == null && masjidDao.getSuccess().getOtherProperties() != null && masjidDao.getSuccess().getOtherProperties().getVideoUrl() != null && !masjidDao.getSuccess().getOtherProperties().getVideoUrl().equals("")) {
            // The id is stored even when the player isn't ready; onInitializationSuccess loads it
            // later.
            youtubeVideoId = UIUtility.extractYTId(masjidDao.getSuccess().getOtherProperties().getVideoUrl());
            if (youTubePlayer != null) {
                youTubePlayer.loadVideo(youtubeVideoId);
            }
            resetVisibility(STATE_YOUTUBE);
        } else if (masjidDao.getSuccess().getBigImage() != null && masjidDao.getSuccess().getBigImage().getUrl() != null && !masjidDao.getSuccess().getBigImage().getUrl().equals("")) {
            if (masjidDao.getSuccess().getBigImage().getMime() != null && masjidDao.getSuccess().getBigImage().getMime().contains("image")) {
                imageUrl = masjidDao.getSuccess().getBigImage().getUrl();
                UIUtility.setImageWithProgress(background_ImageView, masjidDao.getSuccess().getBigImage().getUrl(), R.drawable.no_image_placeholder, progressBar);
                resetVisibility(STATE_IMAGE);
            } else if (masjidDao.getSuccess().getBigImage().getMime() != null && masjidDao.getSuccess().getBigImage().getMime().contains("video")) {
                resetVisibility(STATE_VIDEO);
                Uri uri = Uri.parse(masjidDao.getSuccess().getBigImage().getUrl());

                //set the uri of the video to be played
                videoView.setVideoURI(uri);
                videoView.start();

                // Looping is turned on from the prepared callback, which supplies the MediaPlayer.
                videoView.setOnPreparedListener(mp -> mp.setLooping(true));
            }
        }
        // With no logo URL the icon keeps whatever the layout gives it.
        if (masjidDao.getSuccess().getLogo() != null && masjidDao.getSuccess().getLogo().getUrl() != null && !masjidDao.getSuccess().getLogo().getUrl().equals("")) {
            UIUtility.setImage(icon_ImageView, masjidDao.getSuccess().getLogo().getUrl(), R.drawable.ica_icon_real);
        }
        nameTextView.setText(masjidDao.getSuccess().getName());
        description_TextView.setText(masjidDao.getSuccess().getDescription());
        // Also hidden by setImageWithProgress for the image case, but hidden here so it never
        // stays up for YouTube, video or no media.
        progressBar.setVisibility(android.view.View.GONE);
        updateSocialLayout();
        // The click callback looks the imam up by adapter position in the same list handed to the
        // adapter, so the two stay in step.
        AboutUsImamsAdapter adapter = new AboutUsImamsAdapter(this, masjidDao.getSuccess().getImams(), this, (attachedView, position) -> showImamInfoInDialog(masjidDao.getSuccess().getImams().get(position)));
        imams_RecyclerView.setAdapter(adapter);
        imams_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Only ever turns icons on, never hides them; an empty value or "N/A" counts as no link.
     */
    private void updateSocialLayout() {
        if (!preferences.getSocialFacebook().equals("") && !preferences.getSocialFacebook().equals("N/A"))
            social_facebook_ImageView.setVisibility(android.view.View.VISIBLE);
        if (!preferences.getSocialTwitter().equals("") && !preferences.getSocialTwitter().equals("N/A"))
            social_twitter_ImageView.setVisibility(android.view.View.VISIBLE);
        if (!preferences.getSocialInsta().equals("") && !preferences.getSocialInsta().equals("N/A"))
            social_insta_ImageView.setVisibility(android.view.View.VISIBLE);
        if (!preferences.getSocialLinkedIn().equals("") && !preferences.getSocialLinkedIn().equals("N/A"))
            social_linkedin_ImageView.setVisibility(android.view.View.VISIBLE);
        if (!preferences.getSocialPinterest().equals("") && !preferences.getSocialPinterest().equals("N/A"))
            social_pinterest_ImageView.setVisibility(android.view.View.VISIBLE);
        if (!preferences.getSocialYoutube().equals("") && !preferences.getSocialYoutube().equals("N/A"))
            social_youtube_ImageView.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * An unknown state falls through the switch and changes nothing.
     */
    private void resetVisibility(int state) {
        switch (state) {
            case STATE_IMAGE:
                background_ImageView.setVisibility(android.view.View.VISIBLE);
                youTubeView.setVisibility(android.view.View.GONE);
                videoView.setVisibility(android.view.View.GONE);
                break;
            case STATE_VIDEO:
                background_ImageView.setVisibility(android.view.View.GONE);
                youTubeView.setVisibility(android.view.View.GONE);
                videoView.setVisibility(android.view.View.VISIBLE);
                break;
            case STATE_YOUTUBE:
                // In YouTube mode the info block is re-anchored below the media layout with a top
                // margin; the dimension resource is rounded and passed through dpToPx before use.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, UIUtility.dpToPx(Math.round(ContextService.getInstance().getContext().getResources().getDimension(R.dimen.dimen_sub_main))), 0, 0);
                params.addRule(RelativeLayout.BELOW, R.id.media_Relative_Layout);
                info_LinearLayout.setLayoutParams(params);
                background_ImageView.setVisibility(android.view.View.GONE);
                youTubeView.setVisibility(android.view.View.VISIBLE);
                videoView.setVisibility(android.view.View.GONE);
                break;
        }
    }

    /**
     * Builds a new dialog on every call; it is not cancelable, so back presses and outside taps
     * are ignored and only the cancel icon closes it.
     */
    public void showImamInfoInDialog(Imam imam) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_imam_info);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imamImageView = dialog.findViewById(R.id.imam_ImageView);
        ImageView cancelImageView = dialog.findViewById(R.id.cancel_ImageView);
        TextView imamNameTextView = dialog.findViewById(R.id.imam_name_TextView);
        TextView imamInfoTextView = dialog.findViewById(R.id.imam_info_TextView);
        TextView imamContentTextView = dialog.findViewById(R.id.imam_content_TextView);

        // Falls back to the about-us icon when the imam has no image or no image URL.
        if (imam.getImage() != null && imam.getImage().getUrl() != null) {
            UIUtility.setCircularImage(imamImageView, imam.getImage().getUrl(), R.drawable.about_us_icon);
        } else {
            imamImageView.setImageResource(R.drawable.about_us_icon);
        }

        imamImageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Stricter than the loading check above: an empty URL also counts as no image, so
                // nothing opens then.
                if (imam.getImage() != null && imam.getImage().getUrl() != null && !UIUtility.isEmptyOrNull(imam.getImage().getUrl())) {
                    Intent intent = new Intent(AboutUsActivity.this, ImageViewerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("image_url", imam.getImage().getUrl());
                    intent.putExtras(bundle);

                    String transitionName = getString(R.string.gallery_image_transition);
                    ActivityOptionsCompat options =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(AboutUsActivity.this,
                                    Pair.create(v.findViewById(R.id.imam_ImageView),
                                            transitionName));
                    ActivityCompat.startActivity(AboutUsActivity.this, intent, options.toBundle());
                }
            }
        });

        imamNameTextView.setText(imam.getName());
        imamInfoTextView.setText(imam.getTitle());
        imamContentTextView.setText(imam.getDescription());

        cancelImageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });
        // Shown only after all fields and listeners are set, so the dialog never shows half
        // filled.
        dialog.show();
    }

    @Override
    public void setScrollPosition() {
        // Called through onSuccess to put the view back at the top of the page.
        nested_ScrollView.scrollTo(0, 0);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        setScrollPosition();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.youTubePlayer = youTubePlayer;
        if (!youtubeVideoId.equals(""))
            youTubePlayer.loadVideo(youtubeVideoId);
    }

    @Override
    public void finish() {
        // The animation override comes after super.finish so it applies to this closing
        // transition.
        super.finish();
        overridePendingTransition(R.anim.animation_finish_enter, R.anim.animation_finish_exit);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String errorMessage = String.format(getString(R.string.player_error), errorReason.toString());
            UIUtility.showToast(this, errorMessage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            if (!UIUtility.isEmptyOrNull(preferences.getApiKey()))
                youTubeView.initialize(preferences.getApiKey(), this);
        }
    }

    @Override
    public void onClick(android.view.View v) {
        try {
            switch (v.getId()) {
                case R.id.background_ImageView:
                    // Only image media set imageUrl, so taps on the background while a video plays
                    // do nothing.
                    if (!UIUtility.isEmptyOrNull(imageUrl)) {
                        Intent intent = new Intent(this, ImageViewerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("image_url", imageUrl);
                        intent.putExtras(bundle);

                        String transitionName = getString(R.string.gallery_image_transition);
                        ActivityOptionsCompat options =
                                ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                                        Pair.create(v.findViewById(R.id.background_ImageView),
                                                transitionName));
                        ActivityCompat.startActivity(this, intent, options.toBundle());
                    }
                    break;
                case R.id.social_facebook_ImageView:
                    // The stored value is opened as given; updateSocialLayout shows this icon only
                    // when it is neither empty nor "N/A".
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(preferences.getSocialFacebook())));
                    break;
                case R.id.social_twitter_ImageView:
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(preferences.getSocialTwitter())));
                    break;
                case R.id.social_insta_ImageView:
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(preferences.getSocialInsta())));
                    break;
                case R.id.social_linkedin_ImageView:
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(preferences.getSocialLinkedIn())));
                    break;
                case R.id.social_pinterest_ImageView:
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(preferences.getSocialPinterest())));
                    break;
                case R.id.social_youtube_ImageView:
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(preferences.getSocialYoutube())));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
