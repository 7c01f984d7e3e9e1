/*
 * Shows the Ask Imam screen with three tabs: categories, the user's own questions and FAQs. Each
 * tab has its own RecyclerView, and one no-data panel is shared among them. onResume asks the
 * presenter for all three lists from local storage and, when the network is up, from the server;
 * results come back through the set...Adapter callbacks, which store the list and build an
 * adapter. currentTabPos is written in onTabSelected and decides which list or the no-data panel
 * is visible; it also picks the title handed to the question detail screen. Tapping the floating
 * button opens AskQuestionActivity.
 */
package com.garmemex.kindwoodapp.askimam.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.adapters.AskImamCategoryAdapter;
import com.garmemex.kindwoodapp.askimam.adapters.QuestionsAdapter;
import com.garmemex.kindwoodapp.askimam.contracts.Presenter;
import com.garmemex.kindwoodapp.askimam.contracts.View;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success;
import com.garmemex.kindwoodapp.askimam.presenter.AskImamPresenter;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.List;

public class AskImamActivity extends BaseActivity implements View,
        TabLayout.OnTabSelectedListener, android.view.View.OnClickListener {

    private Presenter askImamPresenter;
    private Toolbar askImamToolbar;
    private TabLayout askImamTabLayout;
    private FloatingActionButton ask_Imam_Fab;

    private RecyclerView categoriesRecyclerView, faqsRecyclerView, myQuestionsRecyclerView;
    private LinearLayout no_data_LinearLayout;
    private ImageView noDataImageView;
    private FrameLayout progressbarFrameLayout;

    /**
     * Index of the selected tab, as matched by the switch in onTabSelected and by each
     * set...Adapter method: 0 categories, 1 my questions, 2 FAQs. It starts at 0 to agree with the
     * first tab.
     */
    private int currentTabPos=0;
    /**
     * The latest lists passed to the set...Adapter methods; onTabSelected reads them to choose
     * between showing a list and showing the no-data panel.
     */
    List<Success> categoriesList;
    private List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success> faqsList, myQuestionsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_imam);
        initViews();
        setListeners();
        askImamPresenter = new AskImamPresenter(this);

        // getTabAt returns null when no tab exists at that index, so select is never called on
        // null if the layout defines no tabs.
        if(askImamTabLayout.getTabAt(0)!=null) {
            askImamTabLayout.getTabAt(0).select();
        }
    }

    private void setTheme(){
        preferences.getColorPrimary();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Local copies are requested before the server ones so stored data can fill the lists
        // first; each set...Adapter call builds a fresh adapter, so a later result replaces an
        // earlier one.
        askImamPresenter.getCategoriesFromLocal();
        askImamPresenter.getMyQuestionsFromLocal();
        askImamPresenter.getFAQsFromLocal();
        if (UIUtility.isNetworkAvailable()) {
            askImamPresenter.getCategories();
            askImamPresenter.getMyQuestions();
            askImamPresenter.getFAQs();
        } else {
            // With no network no server request is made, so the progress bar is hidden here
            // directly.
            hideProgressBar();
        }
        setTheme();
    }

    private void setListeners() {
        askImamTabLayout.addOnTabSelectedListener(this);
        askImamToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

        ask_Imam_Fab.setOnClickListener(this);
    }

    private void initViews() {
        askImamToolbar = findViewById(R.id.askImamToolbar);
        askImamTabLayout = findViewById(R.id.ask_Imam_TabLayout);
        no_data_LinearLayout = findViewById(R.id.no_data_LinearLayout);
        categoriesRecyclerView = findViewById(R.id.categoriesRecyclerView);
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        myQuestionsRecyclerView = findViewById(R.id.myQuestionsRecyclerView);
        myQuestionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        faqsRecyclerView = findViewById(R.id.faqsRecyclerView);
        faqsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        ask_Imam_Fab = findViewById(R.id.ask_Imam_Fab);
        noDataImageView = findViewById(R.id.no_data_ImageView);


        // If no support action bar results, getSupportActionBar returns null; the exception is
        // caught and logged, and only the title hiding is skipped.
        try {
            setSupportActionBar(askImamToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToCategories(int categoryId, String name) {
        // QuestionsActivity reads the keys "categoryId" and "categoryName"; the int is boxed to an
        // Integer, which getIntExtra on that side still reads as an int.
        Bundle extras = new Bundle();
        extras.putSerializable("categoryId", categoryId);
        extras.putSerializable("categoryName", name);
        changeActivity(QuestionsActivity.class, extras, false);
    }

    @Override
    public void navigateToQuestion(com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success questionItem) {
        Bundle extras = new Bundle();
        // Only tab 1 gives the "my questions" title; any other current tab, including 0, gives the
        // FAQ title.
        extras.putSerializable("questionItem", questionItem);
        extras.putString("question_title",currentTabPos==1 ?
                ContextService.getInstance().getContext().getString(R.string.my_questions) : ContextService.getInstance().getContext().getString(R.string.faq));
        changeActivity(QuestionDetailActivity.class, extras, false);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
    public void hideNoData() {
        no_data_LinearLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showNoData() {
        no_data_LinearLayout.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Results may arrive while a different tab is selected. A non-empty list is shown, and the
     * shared no-data panel hidden, only when its own tab is current; an empty or null list likewise
     * shows the panel only then, so neither can cover another tab.
     */
    @Override
    public void setCategoriesAdapter(List<Success> categoriesList) {
        this.categoriesList = categoriesList;
        if (categoriesList != null && categoriesList.size() > 0) {
            AskImamCategoryAdapter adapter = new AskImamCategoryAdapter(this, this.categoriesList, preferences.getColorPrimary(), this);
            categoriesRecyclerView.setAdapter(adapter);
            if (currentTabPos == 0) {
                categoriesRecyclerView.setVisibility(android.view.View.VISIBLE);
                hideNoData();
            }
        } else {
            if (currentTabPos == 0)
                showNoData();
        }
    }

    @Override
    public void setMyQuestionsAdapter(List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success> myQuestionsList) {
        this.myQuestionsList = myQuestionsList;
        if (myQuestionsList != null && myQuestionsList.size() > 0) {
            QuestionsAdapter adapter = new QuestionsAdapter(this, this.myQuestionsList, preferences.getColorPrimary(), null, this);
            myQuestionsRecyclerView.setAdapter(adapter);
            if (currentTabPos == 1) {
                myQuestionsRecyclerView.setVisibility(android.view.View.VISIBLE);
                hideNoData();
            }
        } else {
            if (currentTabPos == 1)
                showNoData();
        }
    }

    @Override
    public void setFAQsAdapter(List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success> faqsList) {
        this.faqsList = faqsList;
        if (faqsList != null && faqsList.size() > 0) {
            QuestionsAdapter adapter = new QuestionsAdapter(this, this.faqsList, preferences.getColorPrimary(), null, this);
            faqsRecyclerView.setAdapter(adapter);
            if (currentTabPos == 2) {
                faqsRecyclerView.setVisibility(android.view.View.VISIBLE);
                hideNoData();
            }
        } else {
            if (currentTabPos == 2)
                showNoData();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stored before the switch so that later adapter callbacks and navigateToQuestion see the
        // new tab.
        currentTabPos=tab.getPosition();
        // Each case shows the chosen tab's list when it has items, otherwise hides it and shows
        // the no-data panel, then hides the other two lists. Example: selecting tab 1 while
        // myQuestionsList is empty leaves all three lists gone and the panel showing. A position
        // above 2 matches no case, so only currentTabPos changes.
        switch (tab.getPosition()) {
            case 0:
                if (categoriesList != null && categoriesList.size() > 0) {
                    categoriesRecyclerView.setVisibility(android.view.View.VISIBLE);
                    hideNoData();
                } else {
                    categoriesRecyclerView.setVisibility(android.view.View.GONE);
                    showNoData();
                }
                myQuestionsRecyclerView.setVisibility(android.view.View.GONE);
                faqsRecyclerView.setVisibility(android.view.View.GONE);
                break;
            case 1:
                if (myQuestionsList != null && myQuestionsList.size() > 0) {
                    myQuestionsRecyclerView.setVisibility(android.view.View.VISIBLE);
                    hideNoData();
                } else {
                    myQuestionsRecyclerView.setVisibility(android.view.View.GONE);
                    showNoData();
                }
                categoriesRecyclerView.setVisibility(android.view.View.GONE);
                faqsRecyclerView.setVisibility(android.view.View.GONE);
                break;
            case 2:
                if (faqsList != null && faqsList.size() > 0) {
                    faqsRecyclerView.setVisibility(android.view.View.VISIBLE);
                    hideNoData();
                } else {
                    faqsRecyclerView.setVisibility(android.view.View.GONE);
                    showNoData();
                }
                categoriesRecyclerView.setVisibility(android.view.View.GONE);
                myQuestionsRecyclerView.setVisibility(android.view.View.GONE);
                break;
        }
    }

    /**
     * Nothing to do here, because onTabSelected already sets every list's visibility for the new
     * tab.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(android.view.View v) {
        // Only the floating button is registered with this listener, so its id is the only case;
        // it opens the question form without extras.
        switch (v.getId()) {
            case R.id.ask_Imam_Fab:
                changeActivity(AskQuestionActivity.class, false);
                break;
        }
    }
}
