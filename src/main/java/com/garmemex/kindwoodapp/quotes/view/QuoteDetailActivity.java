/*
 * Shows one Dua item passed in the launching Intent. Each non-empty text section is filled in and
 * made visible, an optional audio clip plays with a seek bar, an optional tasbeeh counter is kept,
 * and the content can be shared. onCreate reads the extras, binds the views, wires the listeners
 * and fills the UI, and onResume reloads the stored count for the item's id through the presenter.
 * Once the audio is prepared, a self-reposting runnable on mHandler refreshes the seek bar until
 * onDestroy removes it and releases the player. Sharing builds a list of section labels, shows it
 * as a radio dialog, and maps the chosen position back through the availableTexts field to the
 * text to send.
 */
package com.garmemex.kindwoodapp.quotes.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.quotes.contracts.TasbeehPresenter;
import com.garmemex.kindwoodapp.quotes.contracts.collection.LearnIslamDetailView;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;
import com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.view.ShareActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own listener for clicks, playback completion and seek-bar changes, so one
 * onClick switch serves several views, told apart by view id.
 */
public class QuoteDetailActivity extends BaseActivity implements LearnIslamDetailView,
        View.OnClickListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {
    private TextView hadithHeadingTextView;
    private TextView fazailHeadingTextView;
    private TextView descriptionHeadingTextView;
    private TextView referenceHeadingTextView;
    private TextView waqiahHeadingTextView;
    private TextView romanHeadingTextView;
    private TextView arabicHeadingTextView;
    private TextView translationHeadingTextView;
    private TextView arabicHeadingSimpleTextView;
    private TextView translationHeadingSimpleTextView;
    private ImageView reset_ImageView;
    private ImageView update_ImageView;
    private TextView toolbar_Title_TextView;
    private TextView quran_arabic_TextView;
    private TextView quran_translation_TextView;
    private TextView arabic_TextView;
    private TextView roman_TextView;
    private TextView translation_TextView;
    private TextView hadith_TextView;
    private TextView fazail_TextView;
    private TextView description_TextView;
    private TextView waqiah_TextView;
    private TextView reference_TextView;
    private ScrollView scrollView;
    private LinearLayout parentTasbeeh_LinearLayout;
    private LinearLayout media_player_LinearLayout;
    private LinearLayout quran_arabic_LinearLayout;
    private LinearLayout quran_translation_LinearLayout;
    private LinearLayout arabic_LinearLayout;
    private LinearLayout roman_LinearLayout;
    private LinearLayout translation_LinearLayout;
    private LinearLayout hadith_LinearLayout;
    private LinearLayout fazail_LinearLayout;
    private LinearLayout description_LinearLayout;
    private LinearLayout waqiah_LinearLayout;
    private LinearLayout reference_LinearLayout;
    private ImageView tasbeehImageView;
    private ImageView play_pause;
    private ImageView repeat_player;
    private TextView count_TextView;
    private Toolbar learnIslamDetailToolbar;
    /**
     * Stays null when no playable audio is set up, so the click, completion and destroy paths
     * check it before use; it is set to null again after release in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    AppCompatSeekBar player_seekbar;
    private TextView total_time_textView, elapsed_time_textView;
    /**
     * Toggled by the repeat button and read in onCompletion to decide whether playback restarts.
     */
    private boolean isRepeat = false;
    private Dua duaItem;
    /**
     * Seek bar maximum in milliseconds, set in onPrepared to the player's duration minus one
     * second.
     */
    int audioDuration = 0;
    /**
     * Created on the thread that builds the activity, so posted runnables run on that thread; it
     * carries the once-per-second seek bar refresh.
     */
    private Handler mHandler = new Handler();
    private boolean isAzkar = false;
    /**
     * In-memory count for the current item; tapping changes only this value, and it reaches
     * storage only when the update icon is pressed.
     */
    private int tasbeehCount = 0;
    TasbeehPresenter tasbeehPresenter;
    /**
     * When true, the sharing texts lead with the reference and use the description as the quote
     * body instead of the labelled sections.
     */
    private boolean isQuote = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_islam_detail);
        // The extras are read before initViews because initViews uses isAzkar to decide whether
        // the counter row is shown.
        duaItem = (Dua) getIntent().getSerializableExtra("duaItem");
        isQuote = getIntent().getBooleanExtra("quote", false);
        isAzkar = getIntent().getBooleanExtra("isAzkar", false);
        initViews();
        setListener();
        // The presenter is created here so onResume, which runs after onCreate, can query the
        // stored count.
        tasbeehPresenter = new com.garmemex.kindwoodapp.quotes.presenter.TasbeehPresenter(this);
        if (duaItem != null) {
            setUIData();
            if (duaItem.getAudio() != null) {
                // The player row is hidden when the audio entry has neither a URL nor a filename.
                if (UIUtility.isEmptyOrNull(duaItem.getAudio().getUrl()) && UIUtility.isEmptyOrNull(duaItem.getAudio().getFilename()))
                    media_player_LinearLayout.setVisibility(View.GONE);
                else {
                    // A bundled filename takes priority over a URL, matching the branch order in
                    // initMediaPlayer.
                    if (duaItem.getAudio().getFilename() != null && !duaItem.getAudio().getFilename().equals("")) {
                        media_player_LinearLayout.setVisibility(View.VISIBLE);
                        initMediaPlayer();
                    } else if (duaItem.getAudio().getUrl() != null && !duaItem.getAudio().getUrl().equals("") &&
                            UIUtility.isNetworkAvailable()) {
                        // A URL alone counts only while the network is available; with a URL but
                        // no network and no filename, the player row keeps its layout visibility
                        // and mediaPlayer stays null.
                        media_player_LinearLayout.setVisibility(View.VISIBLE);
                        initMediaPlayer();
                    }
                }
            } else {
                media_player_LinearLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (duaItem != null) {
            // Runs on every resume, so the presenter's stored value for this id replaces the
            // in-memory count each time the screen comes back.
            tasbeehCount = tasbeehPresenter.getCount(duaItem.getId());
            count_TextView.setText(tasbeehCount + "");
        }
    }

    private void initViews() {
        learnIslamDetailToolbar = findViewById(R.id.learn_islam_detail_Toolbar);
        toolbar_Title_TextView = findViewById(R.id.toolbar_title);
        scrollView = findViewById(R.id.scrollView);

        quran_arabic_TextView = findViewById(R.id.quran_arabic_TextView);
        quran_translation_TextView = findViewById(R.id.quran_translation_TextView);
        arabic_TextView = findViewById(R.id.arabic_TextView);
        roman_TextView = findViewById(R.id.roman_TextView);
        translation_TextView = findViewById(R.id.translation_TextView);
        hadith_TextView = findViewById(R.id.hadith_TextView);
        fazail_TextView = findViewById(R.id.fazail_TextView);
        description_TextView = findViewById(R.id.description_TextView);
        waqiah_TextView = findViewById(R.id.waqiah_TextView);
        reference_TextView = findViewById(R.id.reference_TextView);
        tasbeehImageView = findViewById(R.id.tasbeeh_ImageView);


        quran_arabic_LinearLayout = findViewById(R.id.quran_arabic_LinearLayout);
        quran_translation_LinearLayout = findViewById(R.id.quran_translation_LinearLayout);
        arabic_LinearLayout = findViewById(R.id.arabic_LinearLayout);
        roman_LinearLayout = findViewById(R.id.roman_LinearLayout);
        translation_LinearLayout = findViewById(R.id.translation_LinearLayout);
        hadith_LinearLayout = findViewById(R.id.hadith_LinearLayout);
        fazail_LinearLayout = findViewById(R.id.fazail_LinearLayout);
        description_LinearLayout = findViewById(R.id.description_LinearLayout);
        waqiah_LinearLayout = findViewById(R.id.waqiah_LinearLayout);
        reference_LinearLayout = findViewById(R.id.reference_LinearLayout);

        play_pause = findViewById(R.id.play_pause);
        repeat_player = findViewById(R.id.repeat_player);
        media_player_LinearLayout = findViewById(R.id.media_player);

        player_seekbar = findViewById(R.id.player_seekbar);
        total_time_textView = findViewById(R.id.total_time_text);
        elapsed_time_textView = findViewById(R.id.elapsed_time_text);
        parentTasbeeh_LinearLayout = findViewById(R.id.parentTasbeeh_LinearLayout);
        count_TextView = findViewById(R.id.count_TextView);
        reset_ImageView = findViewById(R.id.reset_ImageView);
        update_ImageView = findViewById(R.id.update_ImageView);

        descriptionHeadingTextView = findViewById(R.id.description_heading_TextView);
        referenceHeadingTextView = findViewById(R.id.reference_heading_TextView);
        arabicHeadingTextView = findViewById(R.id.arabic_heading_TextView);
        translationHeadingTextView = findViewById(R.id.translation_heading_TextView);
        arabicHeadingSimpleTextView = findViewById(R.id.arabic_heading_simple_TextView);
        romanHeadingTextView = findViewById(R.id.roman_heading_TextView);

        translationHeadingSimpleTextView = findViewById(R.id.translation_heading_simple_TextView);
        hadithHeadingTextView = findViewById(R.id.hadith_heading_TextView);
        fazailHeadingTextView = findViewById(R.id.fazail_heading_TextView);
        waqiahHeadingTextView = findViewById(R.id.waqiah_heading_TextView);

        // A null action bar is caught here so the rest of view setup still runs.
        try {
            setSupportActionBar(learnIslamDetailToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
        // The counter row appears only for azkar items; only this row's click reaches incTasbeeh.
        if (isAzkar) {
            parentTasbeeh_LinearLayout.setVisibility(View.VISIBLE);
        } else {
            parentTasbeeh_LinearLayout.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        // The toolbar's navigation icon simply finishes the activity.
        learnIslamDetailToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These views all route to the single onClick switch below, which dispatches on view id.
        play_pause.setOnClickListener(this);
        repeat_player.setOnClickListener(this);
        player_seekbar.setOnSeekBarChangeListener(this);
        parentTasbeeh_LinearLayout.setOnClickListener(this);
        reset_ImageView.setOnClickListener(this);
        update_ImageView.setOnClickListener(this);
    }


    private void setMediaSeekbarHandler() {
        // Progress and thumb are tinted white with SRC_IN, which keeps each drawable's shape and
        // replaces its colours.
        player_seekbar.getProgressDrawable().setColorFilter(Color.WHITE,
                PorterDuff.Mode.SRC_IN);
        player_seekbar.getThumb().setColorFilter(Color.WHITE,
                PorterDuff.Mode.SRC_IN);

        // Refreshes the seek bar and elapsed time once per second
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The position is read only while playing, so a paused or finished clip leaves the
                // bar and elapsed time where they were.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    int mcurrentPosition = mediaPlayer.getCurrentPosition();
                    player_seekbar.setProgress(mcurrentPosition);

                    // Minutes, then the seconds left over; for 75,500 ms, toMinutes gives 1 and
                    // toSeconds gives 75, so 75 - 60 = 15 and the text is "01:15".
                    String time = String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(mcurrentPosition),
                            TimeUnit.MILLISECONDS.toSeconds(mcurrentPosition) - TimeUnit.MINUTES
                                    .toSeconds(TimeUnit.MILLISECONDS
                                            .toMinutes(mcurrentPosition)));

                    elapsed_time_textView.setText(time);

                }
                // Reposts itself every second with no end condition; the first run happens at once
                // on the UI thread, and only removeCallbacksAndMessages in onDestroy stops it.
                mHandler.postDelayed(this, 1000);
            }
        });
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        Uri uri;

        // A bundled asset file wins over a URL; a URL is streamed
            try {
                if (duaItem.getAudio().getFilename() != null && !duaItem.getAudio().getFilename().equals("")) {
                    // Every "pr" in the name becomes "Pr", and the changed name is written back
                    // into the item, so later reads such as the error message see the new value.
                    duaItem.getAudio().setFilename(duaItem.getAudio().getFilename().replace("pr", "Pr"));

                    // The asset is looked up as the filename plus ".mp3", so the stored filename
                    // carries no extension.
                    AssetFileDescriptor descriptor = getAssets().openFd(duaItem.getAudio().getFilename() + ".mp3");
                    // Offset and length are passed because an asset descriptor can point into a
                    // larger packed file rather than a standalone one.
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                } else if (duaItem.getAudio().getUrl() != null) {
                    if (!duaItem.getAudio().getUrl().equals("")) {
                        uri = Uri.parse(duaItem.getAudio().getUrl());
                        mediaPlayer.setDataSource(this, uri);
                    }
                }
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation runs asynchronously, so streaming does not block the UI; duration,
                // seek bar range and the ticker are all set only in onPrepared.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // One second is taken off the reported duration; a 65,000 ms clip gives
                        // 64,000, shown as "01:04".
                        audioDuration = mediaPlayer.getDuration() - 1000;
                        player_seekbar.setMax(audioDuration);

                        String time = String.format("%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes((long) audioDuration),
                                TimeUnit.MILLISECONDS.toSeconds((long) audioDuration) - TimeUnit.MINUTES
                                        .toSeconds(TimeUnit.MILLISECONDS
                                                .toMinutes((long) audioDuration)));

                        total_time_textView.setText(time);
                        // The refresh ticker starts only after preparation, so getCurrentPosition
                        // is never read from an unprepared player.
                        setMediaSeekbarHandler();
                    }
                });
            } catch (IOException ex) {
                ex.printStackTrace();
                // On an I/O failure the message names the asset file and the player row is hidden,
                // so the user cannot press play on a player that has no source.
                showMessage(duaItem.getAudio().getFilename() + ".mp3 file not found in resources");
                media_player_LinearLayout.setVisibility(View.GONE);
            }

        // Registered whether or not setup succeeded, so onCompletion handles the repeat and reset
        // logic for every clip.
        mediaPlayer.setOnCompletionListener(this);
    }

    private void setUIData() {

        // The title is replaced only when non-empty; otherwise the toolbar keeps the layout's
        // text.
        if (duaItem.getTitle() != null && !duaItem.getTitle().equals(""))
            toolbar_Title_TextView.setText(duaItem.getTitle());
        // Each section follows the same rule: filled in and shown only when its text is non-null
        // and non-empty, and otherwise left at the layout's default visibility.
        if (duaItem.getQuranArabic() != null && !duaItem.getQuranArabic().equals("")) {
            quran_arabic_TextView.setText(duaItem.getQuranArabic());
            quran_arabic_LinearLayout.setVisibility(View.VISIBLE);

            Log.d("layout check", "quran arabic visible : " + duaItem.getQuranArabic() + " <--- ");
        }

        if (duaItem.getQuranTranslation() != null && !duaItem.getQuranTranslation().equals("")) {
            quran_translation_TextView.setText(duaItem.getQuranTranslation());
            quran_translation_LinearLayout.setVisibility(View.VISIBLE);
        }

        if (duaItem.getArabic() != null && !duaItem.getArabic().equals("")) {
            arabic_TextView.setText(duaItem.getArabic());
            arabic_LinearLayout.setVisibility(View.VISIBLE);

            Log.d("layout check", "only arabic visible" + duaItem.getArabic());
        }
        if (duaItem.getRoman() != null && !duaItem.getRoman().equals("")) {
            roman_TextView.setText(duaItem.getRoman());
            roman_LinearLayout.setVisibility(View.VISIBLE);
        }
        if (duaItem.getTranslation() != null && !duaItem.getTranslation().equals("")) {
            translation_TextView.setText(duaItem.getTranslation());
            translation_LinearLayout.setVisibility(View.VISIBLE);
        }
        if (duaItem.getHadith() != null && !duaItem.getHadith().equals("")) {
            hadith_TextView.setText(duaItem.getHadith());
            hadith_LinearLayout.setVisibility(View.VISIBLE);
        }
        if (duaItem.getFazail() != null && !duaItem.getFazail().equals("")) {
            fazail_TextView.setText(duaItem.getFazail());
            fazail_LinearLayout.setVisibility(View.VISIBLE);
        }
        if (duaItem.getDescription() != null && !duaItem.getDescription().equals("")) {
            description_TextView.setText(duaItem.getDescription());
            description_LinearLayout.setVisibility(View.VISIBLE);
        }
        if (duaItem.getWaqiah() != null && !duaItem.getWaqiah().equals("")) {
            waqiah_TextView.setText(duaItem.getWaqiah());
            waqiah_LinearLayout.setVisibility(View.VISIBLE);
        }
        if (duaItem.getReference() != null && !duaItem.getReference().equals("")) {
            reference_TextView.setText(duaItem.getReference());
            reference_LinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    /**
     * Shared between onOptionsItemSelected and getSpecificText; positions in this list are the
     * radio positions in the share dialog, so it must be rebuilt before the dialog opens.
     */
    List<String> availableTexts;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            availableTexts = getAvailableTextsList();
            // The first entry is always "Whole as text", so a size above one means at least one
            // individual section is available.
            if (availableTexts.size() > 1) {
                String[] viewsStringsArray = new String[availableTexts.size()];
                availableTexts.toArray(viewsStringsArray);
                // A one-element array lets the anonymous listener update the choice, since a
                // captured local cannot be reassigned; it starts at 0 to match the radio item
                // preselected below.
                final int[] selectedItem = {0};

                DialogClass.radioButtonListDialog(this,"Please select any one option to share",
                        viewsStringsArray,
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Position 0 sends the whole text plus the footer through the
                                // system chooser; any other position passes only that section's
                                // text to ShareActivity under the "Text" key.
                                if (selectedItem[0] == 0) {
                                    String specifyText = getWholeAvailableTexts() + getPromotionalText();
                                    Intent i = new Intent();
                                    i.setAction(Intent.ACTION_SEND);
                                    i.putExtra(Intent.EXTRA_TEXT, specifyText);
                                    i.setType("text/html");
                                    startActivity(Intent.createChooser(i, "send"));
                                } else {
                                    String specifyText = getSpecificText(selectedItem[0]);
                                    Bundle data = new Bundle();
                                    data.putString("Text", specifyText);
                                    dialog.dismiss();

                                    changeActivity(ShareActivity.class, data, false);
                                }

                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Records each radio tap, so the confirm button acts on the last
                                // one the user made.
                                selectedItem[0] = which;
                            }
                        }).show();
            } else {
                // Reached when only the whole-text option exists, meaning no individual section
                // has content.
                showMessage(ContextService.getInstance().getContext().getString(R.string.err_field_not_found));
            }
        }
        // False is returned for every item, including share, after any handling above.
        return false;
    }

    private String getPromotionalText() {
        // Masjid name and website are fetched from the model and placed on their own lines,
        // followed by a fixed attribution block.
        MasjidDto model = new MasjidModelImpl().getMasjidInfo().getSuccess();
        return "\n" + model.getName() +
                "\n\n" + model.getWebsite() +
                "\n\n\nCopyright and Powered by:" +
                "\n\nhttps://vendor.example/";
    }

    private String getSpecificText(int selectedIndex) {
        String specifyText = "";
        // In quote mode the reference is prefixed, but every case except "Quote" assigns with =
        // and discards it.
        if (isQuote) {
            if (duaItem.getReference() != null && !duaItem.getReference().equals("")) {
                specifyText += duaItem.getReference() + "\n\n";
            }
        }
        // The switch compares string contents, so these labels must match those in
        // getAvailableTextsList exactly; a label with no case returns just the prefix built above.
        switch (availableTexts.get(selectedIndex)) {
            case "Whole as text":
                specifyText = getWholeAvailableTexts();
                break;
            case "Share Arabic":
                specifyText = duaItem.getArabic();
                break;
            case "Share Translation":
                specifyText = duaItem.getTranslation();
                break;
            case "Share Hadith":
                specifyText = duaItem.getHadith();
                break;
            case "Quote":
                // The only case that appends, so a quote becomes reference then description; with
                // reference "R" and description "D" the result is "R\n\nD".
                specifyText += duaItem.getDescription();
                break;
            case "Share Fazail":
                specifyText = duaItem.getFazail();
                break;
            case "Share Reference":
                specifyText = duaItem.getReference();
                break;
        }
        return specifyText;
    }

    private List<String> getAvailableTextsList() {
        // Rebuilt on each share request in a fixed order that becomes the dialog's positions;
        // roman text and reference are not offered on their own here.
        availableTexts = new ArrayList<>();
        availableTexts.add("Whole as text");
        if (duaItem.getArabic() != null && !duaItem.getArabic().equals("")) {
            availableTexts.add("Share Arabic");
        }
        if (duaItem.getTranslation() != null && !duaItem.getTranslation().equals("")) {
            availableTexts.add("Share Translation");
        }
        if (duaItem.getHadith() != null && !duaItem.getHadith().equals("")) {
            availableTexts.add("Share Hadith");
        }
        if (duaItem.getDescription() != null && !duaItem.getDescription().equals("")) {
            availableTexts.add("Quote");
        }
        if (duaItem.getFazail() != null && !duaItem.getFazail().equals("")) {
            availableTexts.add("Share Fazail");
        }
        return availableTexts;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the counter row only changes the in-memory count; nothing is saved until
            // the update icon is pressed.
            case R.id.parentTasbeeh_LinearLayout:
                incTasbeeh();
                break;
            case R.id.reset_ImageView:
                DialogClass.createSimpleDialog(QuoteDetailActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored count is deleted only after the user confirms, and the
                        // display is then set back to zero.
                        tasbeehPresenter.deleteCount(duaItem.getId());
                        tasbeehCount = 0;
                        count_TextView.setText(tasbeehCount + "");
                        dialog.dismiss();
                    }
                }, ContextService.getInstance().getContext().getString(R.string.reset_tasbeeh_title),
                        ContextService.getInstance().getContext().getString(R.string.reset_tesbeeh_desc),
                        R.string.yes, R.string.no).show();
                break;
            case R.id.update_ImageView:
                // Saves the current in-memory count for this item's id, then shows a success
                // dialog.
                tasbeehPresenter.insertCount(duaItem.getId(), tasbeehCount);
                DialogClass.createMessageDialog(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, ContextService.getInstance().getContext().getString(R.string.tasbeh_update_success),
                        ContextService.getInstance().getContext().getString(R.string.success)).show();
                break;
            case R.id.play_pause:
                // Without a network, play is refused unless a bundled filename exists, since only
                // a URL source needs a connection.
                if (!UIUtility.isNetworkAvailable() &&
                        (duaItem.getAudio().getFilename() == null || duaItem.getAudio().getFilename().equals(""))) {
                    showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                    break;
                }
                // The player can be null when only a URL was given and the network was down at
                // creation, so the toggle does nothing in that case.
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
                // Only flips the flag and icon; the choice takes effect when the current clip
                // completes.
                isRepeat = !isRepeat;
                if (isRepeat) {
                    repeat_player.setImageResource(R.drawable.repeat_one_icon);
                } else {
                    repeat_player.setImageResource(R.drawable.repeat_icon);
                }
                break;
        }
    }

    private void incTasbeeh() {
        // Pre-increment, so the text shows the new value: a count of 4 becomes 5 and "5" is
        // displayed.
        count_TextView.setText(String.valueOf(++tasbeehCount));
    }

    private void pauseMedia() {
        mediaPlayer.pause();
    }

    private void playMedia() {
        mediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With repeat on, the finished player is started again from the beginning; otherwise the
        // play icon and elapsed time are reset.
        if (isRepeat) {
            mp.start();
        } else {
            play_pause.setImageResource(R.drawable.play_icon);
            elapsed_time_textView.setText("00:00");
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // A playing player is stopped first; the player is then released in any case.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Callbacks are removed before release, so the ticker cannot call isPlaying on a released
        // player.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so any later null checks treat the player as gone.
            mediaPlayer = null;
        }

        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags cause a seek; the ticker's own setProgress calls arrive with fromUser
        // false, so they don't seek.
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

    /**
     * Builds the full share text; the result is empty when every relevant field is null or empty.
     */
    public String getWholeAvailableTexts() {
        String specifyText = "";
        // Quote mode uses just reference then description, unlabelled, with three newlines after
        // the description.
        if (isQuote) {

            if (duaItem.getReference() != null && !duaItem.getReference().equals("")) {
                specifyText += duaItem.getReference() + "\n\n";
            }
            if (duaItem.getDescription() != null && !duaItem.getDescription().equals("")) {
                specifyText += duaItem.getDescription() + "\n\n\n";
            }
        } else {
            // Other items list title, then labelled sections in a fixed order, each as label,
            // newline, text and a blank line.
            if (duaItem.getTitle() != null && !duaItem.getTitle().equals("")) {
                specifyText += duaItem.getTitle() + "\n\n";
            }

            if (duaItem.getArabic() != null && !duaItem.getArabic().equals("")) {
                // For Arabic text "A", this adds "Arabic\nA\n\n" to the text built so far.
                specifyText += "Arabic" + "\n" + duaItem.getArabic() + "\n\n";
            }
            if (duaItem.getRoman() != null && !duaItem.getRoman().equals("")) {
                specifyText += "Roman" + "\n" + duaItem.getRoman() + "\n\n";
            }
            if (duaItem.getTranslation() != null && !duaItem.getTranslation().equals("")) {
                specifyText += "Translation" + "\n" + duaItem.getTranslation() + "\n\n";
            }
            if (duaItem.getHadith() != null && !duaItem.getHadith().equals("")) {
                specifyText += "Hadith" + "\n" + duaItem.getHadith() + "\n\n";
            }

            if (duaItem.getDescription() != null && !duaItem.getDescription().equals("")) {
                specifyText += "Description" + "\n" + duaItem.getDescription() + "\n\n";
            }
            if (duaItem.getFazail() != null && !duaItem.getFazail().equals("")) {
                specifyText += "Fazail" + "\n" + duaItem.getFazail() + "\n\n";
            }
            if (duaItem.getReference() != null && !duaItem.getReference().equals("")) {
                specifyText += "Reference" + "\n" + duaItem.getReference() + "\n\n";
            }
        }

        return specifyText;
    }
}
