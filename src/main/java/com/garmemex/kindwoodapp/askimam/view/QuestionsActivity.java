/*
 * Lists the questions of one category, which was chosen on the previous screen and passed in as
 * "categoryId" and "categoryName". The presenter is built with that id. Each onResume asks it for
 * stored questions and, when the network is up, for server ones; results arrive in
 * setQuestionsAdapter, which fills the list or shows the no-data panel. Tapping a question opens
 * QuestionDetailActivity with the category name as its title, and the floating button opens the
 * question form.
 */
package com.garmemex.kindwoodapp.askimam.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.adapters.QuestionsAdapter;
import com.garmemex.kindwoodapp.askimam.contracts.QuestionsPresenter;
import com.garmemex.kindwoodapp.askimam.contracts.QuestionsView;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.List;

public class QuestionsActivity extends BaseActivity implements QuestionsView {

    private QuestionsPresenter questionsPresenter;
    /**
     * Keeps the default 0 when the intent carries no "categoryId" extra.
     */
    private int categoryId=0;
    private String categoryName="";

    private Toolbar questionsToolbar;
    private RecyclerView questionsRecyclerView;
    private LinearLayout no_data_LinearLayout;
    private ImageView noDataImageView;
    private FrameLayout progressbarFrameLayout;
    private TextView toolbar_Title_TextView;
    private FloatingActionButton ask_Imam_Fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        initViews();
         setListeners();

        // The extras are read before the presenter is created because its constructor takes
        // categoryId.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        categoryName=getIntent().getStringExtra("categoryName");
        questionsPresenter = new com.garmemex.kindwoodapp.askimam.presenter.QuestionsPresenter(this, categoryId);
        toolbar_Title_TextView.setText(categoryName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The local request comes first so stored questions can show before a server reply; when
        // offline no server request is made, so the progress bar is hidden directly.
        questionsPresenter.getQuestionsFromLocal(categoryId);
        if (UIUtility.isNetworkAvailable())
            questionsPresenter.getQuestions(categoryId);
        else {
            hideProgressBar();

        }

        preferences.getColorPrimary();
    }

    private void setListeners() {
        questionsToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ask_Imam_Fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the question form with no extras, so the category there starts unset (0)
                // even though this screen already has one.
                changeActivity(AskQuestionActivity.class,false);
            }
        });
    }

    private void initViews() {
        questionsToolbar = findViewById(R.id.questions_Toolbar);
        no_data_LinearLayout = findViewById(R.id.no_data_LinearLayout);
        questionsRecyclerView = findViewById(R.id.questions_RecyclerView);
        questionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        toolbar_Title_TextView = findViewById(R.id.toolbar_Title_TextView);
        noDataImageView = findViewById(R.id.no_data_ImageView);
        ask_Imam_Fab = findViewById(R.id.ask_Imam_Fab);

        // A null action bar makes the second call throw; the exception is logged and the screen
        // continues without hiding the title.
        try {
            setSupportActionBar(questionsToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToQuestion(Success questionItem) {
        Bundle extras = new Bundle();
        extras.putSerializable("questionItem", questionItem);
        // The category name becomes the detail screen's toolbar title.
        extras.putString("question_title",categoryName);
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
        no_data_LinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void setQuestionsAdapter(List<Success> questionList) {
        // A non-empty list gets a new adapter and ends the progress bar here. An empty or null
        // list only shows the no-data panel, leaving the list view and the progress bar as they
        // were.
        if(questionList!=null && questionList.size()>0){
            QuestionsAdapter adapter=new QuestionsAdapter(this,questionList,preferences.getColorPrimary(),this,null);
            questionsRecyclerView.setAdapter(adapter);
            questionsRecyclerView.setVisibility(View.VISIBLE);
            hideNoData();
            hideProgressBar();
        }else {
            showNoData();
        }
    }

    @Override
    public void showNoData() {
        no_data_LinearLayout.setVisibility(View.VISIBLE);
    }
}
