/*
 * Shows one question and its answer, taken entirely from the intent: the title comes from
 * "question_title" and the serialized question item from "questionItem". onCreate binds the views
 * first and then reads the extras. It calls setUIData only when the item is present, because
 * setUIData reads from the item without checking it for null.
 */
package com.garmemex.kindwoodapp.askimam.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.contracts.QuestionDetailView;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.utilities.DateUtil;

/**
 * This Activity is used to show particular question detail
 */

public class QuestionDetailActivity extends BaseActivity implements
        QuestionDetailView {


    private Toolbar question_Toolbar;
    private TextView toolbar_Title_TextView,name_TextView,date_TextView,question_TextView,answer_by_TextView;
    private WebView answer_TextView;
    private View questionView;
    private LinearLayout answer_LinearLayout;
    String title="";
    private Success questionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        initViews();
        setListeners();
        title=getIntent().getStringExtra("question_title");
        questionItem = (Success) getIntent().getSerializableExtra("questionItem");
        if (questionItem != null)
            setUIData();
    }

    private void initViews() {
        toolbar_Title_TextView = findViewById(R.id.toolbar_Title_TextView);
        name_TextView = findViewById(R.id.name_TextView);
        date_TextView = findViewById(R.id.date_TextView);
        question_TextView = findViewById(R.id.question_TextView);
        answer_TextView = findViewById(R.id.answer_TextView);
        answer_by_TextView = findViewById(R.id.answer_by_TextView);
        answer_LinearLayout = findViewById(R.id.answer_LinearLayout);
        question_Toolbar = findViewById(R.id.question_toolbar);
        questionView = findViewById(R.id.question_View);

        try {
            setSupportActionBar(question_Toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    private void setListeners() {
        question_Toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
      preferences.getColorPrimary();
    }

    @Override
    public void setUIData() {
        toolbar_Title_TextView.setText(title);
            // Each field is written only when its value is non-null; otherwise the view keeps
            // whatever the layout gives it.
            if (questionItem.getAskBy() != null && questionItem.getAskBy().getName() != null) {
                name_TextView.setText(questionItem.getAskBy().getName());
            }
            if (questionItem.getCreatedAt() != null) {
                // DateUtil receives the stored creation time along with its input pattern and the
                // output pattern, which turns a numeric date into a spelled-out month name, day
                // and year.
                date_TextView.setText(DateUtil.getFormattedDate(questionItem.getCreatedAt(), "yyyy-MM-dd hh:mm:ss", "MMMM dd,yyyy"));
            }
            if(questionItem.getQuestion() != null ){
                question_TextView.setText(questionItem.getQuestion());
            }
            if(questionItem.getAnswer() != null) {
                // The answer is HTML, so it goes into a WebView rather than a plain text view,
                // rendered as UTF-8 text.
                answer_TextView.loadDataWithBaseURL(null, questionItem.getAnswer(),"text/html","UTF-8", null);

                // The answer section is made visible only when a non-empty answerer name exists;
                // with an answer but no name, the section keeps the visibility set by the layout.
                if (questionItem.getAnswerBy() != null && questionItem.getAnswerBy().getName() != null && !TextUtils.isEmpty(questionItem.getAnswerBy().getName())) {
                    answer_by_TextView.setText(questionItem.getAnswerBy().getName());
                    answer_LinearLayout.setVisibility(View.VISIBLE);
                    answer_TextView.setVisibility(View.VISIBLE);
                }

            }else {
                // With no answer, both the answer box and its WebView are hidden.
                answer_LinearLayout.setVisibility(View.GONE);
                answer_TextView.setVisibility(View.GONE);
            }

    }
}
