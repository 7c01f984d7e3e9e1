/*
 * Shows one category's entries in a sticky-header list and handles their share and audio actions.
 * The category arrives serialized in the launching intent under "sunnahCategoryEnt". Sharing
 * builds a menu from the entry's non-empty sections, then either sends the whole text through the
 * system chooser or opens ShareActivity with one section. Playback reuses one MediaPlayer that
 * loads an mp3 asset named after the entry's audio field. A Handler loop keeps the seek bar and
 * elapsed time in step, and onDestroy stops that loop and releases the player.
 */
package com.garmemex.kindwoodapp.sunnah.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.view.ShareActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.sunnah.adapter.StickyListAdapter;
import com.garmemex.kindwoodapp.sunnah.contracts.ListingView;
import com.garmemex.kindwoodapp.sunnah.model.wrapper.SunnahCategoryEnt;
import com.garmemex.kindwoodapp.sunnah.model.wrapper.SunnahEnt;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SunnahListingActivity extends BaseActivity implements
        ListingView, MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private StickyListHeadersListView sunnahListView;
    private Toolbar sunnah_detail_toolbar;
    private SunnahCategoryEnt sunnahCategoryEnt;
    private LinearLayout media_player_LinearLayout;
    private ImageView play_pause;
    private ImageView repeat_player;
    private AppCompatSeekBar player_seekbar;
    /**
     * Menu labels for the entry being shared, rebuilt on each share. getSpecificText looks up the
     * chosen index in this same list, so its order must match the array shown in the dialog.
     */
    private List<String> availableTexts;

    /**
     * Created on the first play, reused for every later entry, and released and nulled in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Entry whose audio is loaded; playPauseSunnah sets it before initMediaPlayer reads it.
     */
    private SunnahEnt sunnahEnt;
    /**
     * When true, onCompletion restarts the track instead of resetting the controls; the repeat
     * button toggles it.
     */
    private boolean isRepeat = false;
    private TextView total_time_textView;
    private TextView elapsed_time_textView;
    /**
     * Track length in milliseconds minus one second, used as the seek bar maximum. It is set once
     * preparation finishes.
     */
    int audioDuration = 0;
    /**
     * Created on the activity's thread and drives the once-a-second progress loop.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunnah_listing);
        initViews();
        setListener();
        // Null when the intent lacks the extra, in which case the list stays empty.
        sunnahCategoryEnt = (SunnahCategoryEnt) getIntent().getSerializableExtra("sunnahCategoryEnt");
        if (sunnahCategoryEnt != null && sunnahCategoryEnt.getSunnahList() != null) {
            setAdapter(sunnahCategoryEnt.getSunnahList());
        }
    }

    private void setListener() {
        sunnah_detail_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        play_pause.setOnClickListener(this);
        repeat_player.setOnClickListener(this);
        player_seekbar.setOnSeekBarChangeListener(this);
    }

    private void initViews() {
        sunnahListView = findViewById(R.id.sunnahListView);
        sunnah_detail_toolbar = findViewById(R.id.sunnah_detail_toolbar);
        media_player_LinearLayout = findViewById(R.id.media_player);
        play_pause = findViewById(R.id.play_pause);
        repeat_player = findViewById(R.id.repeat_player);
        media_player_LinearLayout = findViewById(R.id.media_player);
        player_seekbar = findViewById(R.id.player_seekbar);
        total_time_textView = findViewById(R.id.total_time_text);
        elapsed_time_textView = findViewById(R.id.elapsed_time_text);
        try {
            setSupportActionBar(sunnah_detail_toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setAdapter(List<SunnahEnt> sunnahList) {
        StickyListAdapter adapter = new StickyListAdapter(
                this,
                sunnahList,
                preferences.getColorPrimary(),
                this
        );
        sunnahListView.setAdapter(adapter);
    }

    @Override
    public void shareSunnah(final SunnahEnt sunnahEnt) {
        shareNow(sunnahEnt);
    }

    private void shareNow(final SunnahEnt sunnahEnt) {
        availableTexts = getAvailableTextsList(sunnahEnt);
        // Index 0 is always "Whole as text". A size of 1 therefore means the entry has no Arabic,
        // Quran, translation or hadith section, and an error message is shown instead of the
        // dialog.
        if (availableTexts.size() > 1) {
            String[] arr = new String[availableTexts.size()];
            availableTexts.toArray(arr);
            // A one-element array lets the anonymous listeners change the choice. It starts at 0
            // to match the option checked at first.
            final int[] selectedItem = {0};
            DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Choice 0 sends every non-empty section plus the promotional footer as share
                    // text through the system chooser. Any other choice sends just that section to
                    // ShareActivity under the key "Text".
                    if (selectedItem[0] == 0) {
                        String text = getWholeAvailableTexts(sunnahEnt) + getPromotionalText();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                        sendIntent.setType("text/html");
                        startActivity(Intent.createChooser(sendIntent, "send"));
                    } else {
                        String text = getSpecificText(selectedItem[0], sunnahEnt);
                        Bundle bundle = new Bundle();
                        bundle.putString("Text", text);
                        dialog.dismiss();
                        changeActivity(
                                ShareActivity.class,
                                bundle,
                                false
                        );
                    }
                }
            };
            DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Records the radio index the dialog reports; the positive listener reads it
                    // on confirm.
                    selectedItem[0] = which;
                }
            };
            DialogClass.radioButtonListDialog(
                    this,
                    "Please select any one option to share",
                    arr,
                    0,
                    positive,
                    negative
            ).show();
        } else {
            showMessage(ContextService.getInstance().getContext().getString(R.string.err_field_not_found));
        }
    }

    /**
     * Footer holding the name and website from MasjidModelImpl's getMasjidInfo, then a fixed
     * credit line and link, each on its own line.
     */
    private String getPromotionalText() {
        MasjidModelImpl masjidModel = new MasjidModelImpl();
        MasjidDto masjidDto = masjidModel.getMasjidInfo().getSuccess();
        return "\n"+ masjidDto.getName() + "\n"
                + masjidDto.getWebsite() + "\n"
                + "Copyright and Powered by:\n"
                + "https://vendor.example/";
    }

    /**
     * Appends each non-null, non-empty field with a heading and a blank line, in a fixed order.
     * The title has no heading, and both translation fields share "Translation". Example: title
     * "T" and hadith "H" alone give "T\n\nHadith\nH\n\n", while an entry with no fields gives an
     * empty string.
     */
    public String getWholeAvailableTexts(SunnahEnt sunnahEnt) {
        String whole = "";
        if(sunnahEnt.getTitle() != null && !sunnahEnt.getTitle().equals(""))
            whole+= sunnahEnt.getTitle() + "\n\n";
        if(sunnahEnt.getArabic() != null && !sunnahEnt.getArabic().equals(""))
            whole+= "Arabic\n" + sunnahEnt.getArabic() + "\n\n";
        if(sunnahEnt.getQuranArabic() != null && !sunnahEnt.getQuranArabic().equals(""))
            whole+= "Al Quran\n" + sunnahEnt.getQuranArabic() + "\n\n";
        if(sunnahEnt.getRoman() != null && !sunnahEnt.getRoman().equals(""))
            whole+= "Roman\n" + sunnahEnt.getRoman() + "\n\n";
        if(sunnahEnt.getTranslation() != null && !sunnahEnt.getTranslation().equals(""))
            whole+= "Translation\n" + sunnahEnt.getTranslation() + "\n\n";
        if(sunnahEnt.getQuranTranslation() != null && !sunnahEnt.getQuranTranslation().equals(""))
            whole+= "Translation\n" + sunnahEnt.getQuranTranslation() + "\n\n";
        if(sunnahEnt.getHadith() != null && !sunnahEnt.getHadith().equals(""))
            whole+= "Hadith\n" + sunnahEnt.getHadith() + "\n\n";
        if(sunnahEnt.getDescription() != null && !sunnahEnt.getDescription().equals(""))
            whole+= "Description\n" + sunnahEnt.getDescription() + "\n\n";
        if(sunnahEnt.getReference() != null && !sunnahEnt.getReference().equals(""))
            whole+= "Reference\n" + sunnahEnt.getReference() + "\n\n";
        return whole;
    }

    /**
     * The label order here sets the dialog order and the indexes getSpecificText resolves, and the
     * method also assigns the field. One translation label covers either translation field.
     * Example: Arabic and hadith only give [Whole as text, Share Arabic, Share Hadith].
     */
    private List<String> getAvailableTextsList(SunnahEnt sunnahEnt) {
        availableTexts = new ArrayList<>();
        availableTexts.add("Whole as text");
        if(sunnahEnt.getArabic() != null && !sunnahEnt.getArabic().equals(""))
            availableTexts.add("Share Arabic");
        if (sunnahEnt.getQuranArabic() != null && !sunnahEnt.getQuranArabic().equals(""))
            availableTexts.add("Share Al Quran");
        if ((sunnahEnt.getTranslation() != null && !sunnahEnt.getTranslation().equals(""))
                || (sunnahEnt.getQuranTranslation() != null && !sunnahEnt.getQuranTranslation().equals("")))
            availableTexts.add("Share Translation");
        if ((sunnahEnt.getHadith() != null && !sunnahEnt.getHadith().equals("")))
            availableTexts.add("Share Hadith");
        return availableTexts;
    }

    /**
     * Turns a dialog index back into its label through availableTexts and then into the field. In
     * the example above, index 2 resolves to "Share Hadith" and returns the hadith text. The
     * translation label prefers the plain translation and falls back to the Quran one.
     */
    private String getSpecificText(int selectedItem, SunnahEnt sunnahEnt) {
        String selectedText = "";
        String type = availableTexts.get(selectedItem);
        switch (type) {
            case "Whole as text":
                selectedText = getWholeAvailableTexts(sunnahEnt);
                break;
            case "Share Arabic":
                selectedText = sunnahEnt.getArabic();
                break;
            case "Share Al Quran":
                selectedText = sunnahEnt.getQuranArabic();
                break;
            case "Share Translation":
                selectedText = (sunnahEnt.getTranslation() != null && !sunnahEnt.getTranslation().equals(""))
                        ? sunnahEnt.getTranslation()
                        : sunnahEnt.getQuranTranslation();
                break;
            case "Share Hadith":
                selectedText = sunnahEnt.getHadith();
                break;
            case "Share Description":
                selectedText = sunnahEnt.getDescription();
                break;
            case "Share Reference":
                selectedText = sunnahEnt.getReference();
                break;
        }
        return selectedText;
    }

    @Override
    public void playPauseSunnah(final SunnahEnt sunnahEnt) {
        // Stored first because initMediaPlayer reads the audio name from this field.
        this.sunnahEnt = sunnahEnt;
        media_player_LinearLayout.setVisibility(android.view.View.VISIBLE);
        initMediaPlayer();
        // The pause icon appears at once, although playback starts only when asynchronous
        // preparation completes.
        play_pause.setImageResource(R.drawable.pause_icon);
    }

    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Stopping and then resetting puts the reused player back in the idle state that
        // setDataSource requires, whatever track was loaded before.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        try {
            // Every "pr" in the audio name becomes "Pr", and the change is written back to the
            // entry, so a replay sees the already rewritten name. The asset opened is that name
            // plus ".mp3".
            sunnahEnt.setAudio(sunnahEnt.getAudio().replace("pr", "Pr"));
            final AssetFileDescriptor fileDescriptor = getAssets().openFd(sunnahEnt.getAudio() + ".mp3");
            // Offset and length are needed because openFd describes the asset as a region inside
            // the APK file rather than a standalone file.
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    // The bar maximum is one second short of the reported length. Example: 61,000
                    // ms gives 60,000, shown as "01:00" (1 minute, and 60 - 60 = 0 seconds).
                    audioDuration = mediaPlayer.getDuration() - 1000;
                    player_seekbar.setMax(audioDuration);
                    String duration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(audioDuration),
                            TimeUnit.MILLISECONDS.toSeconds(audioDuration) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(audioDuration))
                    );
                    total_time_textView.setText(duration);
                    // Playback and the progress loop start only here, because start() needs a
                    // prepared player.
                    playMedia();
                    setMediaSeekbarHandler();
                }
            });
        } catch (IOException e) {
            // An unreadable asset is only printed; no preparation starts, so nothing plays.
            e.printStackTrace();
        }
        // Registered on every load, including after a failed open.
        mediaPlayer.setOnCompletionListener(this);
    }

    private void setMediaSeekbarHandler() {
        // Update the progress bar
        player_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        player_seekbar.getThumb().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        // This runnable re-posts itself every second for the life of the Handler, updating the bar
        // only while audio plays. Each prepared track replaces any earlier loop.
        mHandler.removeCallbacksAndMessages(null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked on each tick, so the loop keeps running without effect while playback is
                // paused.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    int mCurrentPosition = mediaPlayer.getCurrentPosition();
                    player_seekbar.setProgress(mCurrentPosition);
                    // Same minutes:seconds format as the total. Example: 125,000 ms gives 2
                    // minutes and 125 - 120 = 5 seconds, "02:05".
                    String duration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(mCurrentPosition),
                            TimeUnit.MILLISECONDS.toSeconds(mCurrentPosition) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mCurrentPosition)));
                    elapsed_time_textView.setText(duration);
                }
                mHandler.postDelayed(this, 1000);
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // With repeat on, start() after completion plays the track from the beginning. Otherwise
        // the play icon and a zeroed elapsed time are shown, and the seek bar keeps its last
        // position.
        if (isRepeat) {
            mediaPlayer.start();
        } else {
            play_pause.setImageResource(R.drawable.play_icon);
            elapsed_time_textView.setText("00:00");
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing pending ticks first ends the self-reposting loop, which would otherwise keep
        // running after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. The loop's own setProgress calls arrive with fromUser false and
        // would otherwise seek to the current position every second.
        if (mediaPlayer != null && fromUser) {
            mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_pause:
                // Ignored until a first play has created the player.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        pauseMedia();
                        play_pause.setImageResource(R.drawable.play_icon);
                    } else {
                        playMedia();
                        play_pause.setImageResource(R.drawable.pause_icon);
                    }
                }
                break;
            case R.id.repeat_player:
                // Flips the flag and branches on its new value; true shows the repeat-one icon.
                if (isRepeat = !isRepeat) {
                    repeat_player.setImageResource(R.drawable.repeat_one_icon);
                } else {
                    repeat_player.setImageResource(R.drawable.repeat_icon);
                }
                break;
        }
    }

    @Override
    public void showMessage(String defaultMSG) {
        Toast.makeText(this, defaultMSG, Toast.LENGTH_SHORT).show();
    }

    private void pauseMedia() {
        mediaPlayer.pause();
    }

    private void playMedia() {
        mediaPlayer.start();
    }
}
