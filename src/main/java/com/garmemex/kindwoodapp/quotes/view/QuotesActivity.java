/*
 * Shows quotes in a paged view with tab dots and lets the user share a tapped quote. onCreate asks
 * the presenter for locally stored quotes, then for fresh data when the network is up.
 * setViewPagerData and the progress and message methods are the LearnIslamView callbacks. A tap in
 * onItemClick stores the quote in duaItem, and shareNow lists its non-empty parts in a radio
 * dialog. The first choice shares everything as text through a chooser, and any other choice opens
 * ShareActivity with only that part.
 */
package com.garmemex.kindwoodapp.quotes.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.quotes.adapters.ViewPagerAdapter;
import com.garmemex.kindwoodapp.quotes.contracts.collection.LearnIslamView;
import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Success;
import com.garmemex.kindwoodapp.quotes.presenter.LearnIslamPresenter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.view.ShareActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class QuotesActivity extends BaseActivity implements LearnIslamView, CustomItemClickListener {


    private Toolbar learn_islam_Toolbar;

    private ViewPager viewPager;
    private TabLayout indicatorTabLayout;

    private FrameLayout progressbarFrameLayout;
    private LinearLayout no_data_LinearLayout;

    private ImageView noDataImageView;
    private ViewPagerAdapter adapter;

    private LearnIslamPresenter learnIslamPresenter;
    private Success learnIslamSuccess;

    private int currentTabPos = 0;
    /**
     * The quote chosen by the last tap; every text-building method below reads it and expects it
     * to be non-null.
     */
    Dua duaItem = null;
    /**
     * Option labels in dialog order; getSpecificText maps a chosen index back to its label through
     * this list.
     */
    List<String> availableTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qoutes);
        initViews();
        setListener();
        learnIslamPresenter = new LearnIslamPresenter(this);
        // Local data is requested first so stored quotes can show before any network result.
        learnIslamPresenter.getLearnIslamDataFromLocal();
        // Without a network no remote request is made here, so the progress bar is hidden right
        // away.
        if (UIUtility.isNetworkAvailable())
            learnIslamPresenter.getLearnIslamData();
        else
            hideProgressBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListener() {
        learn_islam_Toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuotesActivity.this.finish();
            }
        });
    }

    private void initViews() {
        learn_islam_Toolbar = findViewById(R.id.learn_islam_Toolbar);
        viewPager = findViewById(R.id.viewPager);
        indicatorTabLayout = findViewById(R.id.dots_tabLayout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        no_data_LinearLayout = findViewById(R.id.no_data_LinearLayout);
        noDataImageView = findViewById(R.id.no_data_ImageView);
        // getSupportActionBar can return null, and the exception from calling on it is caught and
        // logged so the screen still opens.
        try {
            setSupportActionBar(learn_islam_Toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setViewPagerData(LearnIslamDao learnIslamDao, int Key) {
        if (learnIslamDao != null) {
            learnIslamSuccess = learnIslamDao.getSuccess();
        }
        // learnIslamSuccess keeps the previous value when learnIslamDao is null; if it was never
        // set, the no-data view is shown.
        if (learnIslamSuccess != null && learnIslamSuccess.getQuote() != null && learnIslamSuccess.getQuote().size() > 0) {
            // A new adapter is built for each non-empty payload, with the quote list, the
            // presenter and this activity as item click listener.
            adapter = new ViewPagerAdapter<>(this, learnIslamSuccess.getQuote(), learnIslamPresenter, this, true, preferences.getColorPrimary(), this);
            viewPager.setVisibility(View.VISIBLE);
            no_data_LinearLayout.setVisibility(View.GONE);
            indicatorTabLayout.setVisibility(View.VISIBLE);
        } else {
            viewPager.setVisibility(View.GONE);
            indicatorTabLayout.setVisibility(View.GONE);
            no_data_LinearLayout.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            viewPager.setAdapter(adapter);
            // The second argument makes the dots follow later changes to the pager's adapter.
            indicatorTabLayout.setupWithViewPager(viewPager, true);
        }
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void navigateToLearnIslamDetail(Dua item) {
        Bundle bundle = new Bundle();
        // QuoteDetailActivity receives the item under "duaItem" and a "quote" flag set to true;
        // putSerializable needs Dua to be Serializable.
        bundle.putSerializable("duaItem", item);
        bundle.putBoolean("quote", true);
        changeActivity(QuoteDetailActivity.class, bundle, false);
    }

    @Override
    public void hideNoData() {
        no_data_LinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position indexes the quote list from the last payload; when learnIslamSuccess is
        // null, duaItem keeps its earlier value.
        if (learnIslamSuccess != null)
            duaItem = (Dua) learnIslamSuccess.getQuote().get(position);
        if (duaItem != null) {
            shareNow();
        }
    }


    private void shareNow() {
        availableTexts = getAvailableTextsList();
        // "Whole as text" is always present, so more than one entry means the quote has at least
        // one non-empty part; otherwise an error message shows instead of the dialog.
        if (availableTexts.size() > 1) {
            String[] options = new String[availableTexts.size()];
            options = availableTexts.toArray(options);
            // A one-element array lets the listeners below change the choice; it starts at 0 to
            // match the 0 passed to the dialog.
            final int[] selectedItem = {0};

            DialogInterface.OnClickListener successListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Index 0 shares the whole quote plus the promotional footer as text/html
                    // through a system chooser; any other index opens ShareActivity with only that
                    // part under "Text".
                    if (selectedItem[0] == 0) {
                        String shareBody = getWholeAvailableTexts() + getPromotionalText();
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        sharingIntent.setType("text/html");
                        startActivity(Intent.createChooser(sharingIntent, "send"));
                    } else {
                        // Example: with Arabic and description present, the options are Whole as
                        // text, Share Arabic, Quote; index 2 sends the reference followed by the
                        // description.
                        String shareBody = getSpecificText(selectedItem[0]);
                        Bundle bundle = new Bundle();
                        bundle.putString("Text", shareBody);
                        dialog.dismiss();
                        changeActivity(ShareActivity.class, bundle, false);
                    }
                }
            };

            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Records the index this listener receives into the shared choice.
                    selectedItem[0] = which;
                }
            };

            DialogClass.radioButtonListDialog(this, "Please select any one following option:",
                    options, 0, successListener, cancelListener).show();
        } else {
            showMessage(ContextService.getInstance().getContext().getString(R.string.err_field_not_found));
        }
    }

    private String getPromotionalText() {
        // Builds the footer from the stored masjid name and website; both the masjid info and its
        // success payload must be non-null.
        MasjidDto masjidDto = new MasjidModelImpl().getMasjidInfo().getSuccess();
        return "\n" + masjidDto.getName() + "\n\n" + masjidDto.getWebsite() + "\n\n\n" + "Copyright and Powered by:" + "\n\n" + "https://studio.example/";
    }

    /**
     * Joins reference and description, each only if non-empty, with blank lines after each;
     * returns an empty string when both are missing.
     */
    public String getWholeAvailableTexts() {
        String availableTextForSharing = "";
        if (duaItem.getReference() != null && !duaItem.getReference().equals("")) {
            availableTextForSharing += duaItem.getReference() + "\n\n";
        }
        if (duaItem.getDescription() != null && !duaItem.getDescription().equals("")) {
            availableTextForSharing += duaItem.getDescription() + "\n\n\n";
        }
        return availableTextForSharing;
    }

    private List<String> getAvailableTextsList() {

        // The order here fixes the indices the dialog returns, and each label must match a case in
        // getSpecificText's switch exactly, since it switches on these strings.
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

    private String getSpecificText(int selectedIndex) {
        // The reference prefix built first survives only in the "Quote" case, and every other case
        // replaces specificText entirely. For example, reference "R" and description "D" give
        // "R\n\nD" for Quote but only the Arabic text for Share Arabic.
        String specificText = "";
        if (duaItem.getReference() != null && !duaItem.getReference().equals("")) {
            specificText += duaItem.getReference() + "\n\n";
        }
        switch (availableTexts.get(selectedIndex)) {
            case "Whole as text":
                specificText = getWholeAvailableTexts();
                break;
            case "Share Arabic":
                specificText = duaItem.getArabic();
                break;
            case "Share Translation":
                specificText = duaItem.getTranslation();
                break;
            case "Share Hadith":
                specificText = duaItem.getHadith();
                break;
            case "Quote":
                specificText = specificText + duaItem.getDescription();
                break;
            case "Share Fazail":
                specificText = duaItem.getFazail();
                break;
            case "Share Reference":
                specificText = duaItem.getReference();
                break;
        }
        return specificText;
    }
}
