/*
 * Collects a question, a chosen category and a private flag from the user, and sends them through
 * the presenter. The category is chosen in SelectCategoryActivity, started with request code 991;
 * onActivityResult stores the returned id and name in fields and shows the name. The send button
 * hides the keyboard and runs validateQuestion on those fields, and only on success calls askImam
 * with the switch mapped to 1 or 0. navigateToMain shows a success dialog whose button closes the
 * screen.
 */
package com.garmemex.kindwoodapp.askimam.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.contracts.AskQuestionPresenter;
import com.garmemex.kindwoodapp.askimam.contracts.AskQuestionView;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;

/**
 * This Activity is used to communicate with imam/professional on user question
 */

public class AskQuestionActivity extends BaseActivity implements
        AskQuestionView, View.OnFocusChangeListener, View.OnClickListener {

    private AskQuestionPresenter askQuestionPresenter;
    private Toolbar askImamToolbar;
    private FrameLayout progressbarFrameLayout;
    private ScrollView ask_Question_Scroll;
    private EditText question_Edit_Text;
    private RelativeLayout select_cat_RelativeLayout;
    private TextView send_Question_TextView,select_cat;
    private SwitchCompat select_private_Switch;
    /**
     * Selection state filled by onActivityResult; a categoryId of 0 means no category has been
     * chosen, which validateQuestion rejects.
     */
    private String categoryName = "";
    private int categoryId = 0;
    /**
     * Links the category picker's result to this request; onActivityResult ignores results
     * carrying any other code.
     */
    private static int SELECT_CATEGORY_REQUEST_CODE = 991;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        initViews();
        setListeners();
        askQuestionPresenter = new com.garmemex.kindwoodapp.askimam.presenter.AskQuestionPresenter(this);
    }

    private void setListeners() {
        askImamToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        question_Edit_Text.setOnFocusChangeListener(this);
        select_cat_RelativeLayout.setOnClickListener(this);
        send_Question_TextView.setOnClickListener(this);
    }

    private void initViews() {
        askImamToolbar = findViewById(R.id.askImamToolbar);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        ask_Question_Scroll = findViewById(R.id.ask_Question_Scroll);
        question_Edit_Text = findViewById(R.id.question_Edit_Text);
        select_cat_RelativeLayout = findViewById(R.id.select_cat_RelativeLayout);
        send_Question_TextView = findViewById(R.id.send_Question_TextView);
        select_cat = findViewById(R.id.select_cat);
        select_private_Switch = findViewById(R.id.select_private_Switch);

        // A null action bar makes the second call throw; the stack trace is logged and setup
        // continues without hiding the title.
        try {
            setSupportActionBar(askImamToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        preferences.getColorPrimary();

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
    public void navigateToMain() {
        // The dialog's click listener finishes this activity, so the screen stays open until the
        // user acknowledges the success message.
        DialogClass.createMessageDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AskQuestionActivity.this.finish();
            }
        }, ContextService.getInstance().getContext().getString(R.string.question_ask_done), ContextService.getInstance().getContext().getString(R.string.success)).show();
    }

    @Override
    public boolean validateQuestion(int categoryId, String question, int privateQuestion) {
        // The category is checked first, so with neither a category nor any text the user sees
        // only the category message. An empty question instead puts its error on the text field
        // itself.
        if (categoryId == 0) {
            showMessage("Please select category");
            return false;
        } else if (question.equals("")) {
            question_Edit_Text.setError("Please enter your question");
            return false;
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus scrolls the form; losing focus does nothing.
        if (hasFocus) {
            ask_Question_Scroll.fullScroll(View.FOCUS_FORWARD);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_cat_RelativeLayout:
                Intent intent = new Intent(this, SelectCategoryActivity.class);
                // Sends the current id under "selectedCategory"; it is 0 until a category has been
                // chosen.
                intent.putExtra("selectedCategory", categoryId);
                startActivityForResult(intent, SELECT_CATEGORY_REQUEST_CODE);
                overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
                break;
            case R.id.send_Question_TextView:
                hideSoftKeyboard();
                // The text and switch are read again for askImam, with the same values that just
                // passed validation; checked maps to 1, unchecked to 0.
                if (validateQuestion(categoryId, question_Edit_Text.getText().toString(), select_private_Switch.isChecked() ? 1 : 0)) {
                    askQuestionPresenter.askImam(categoryId, question_Edit_Text.getText().toString(), select_private_Switch.isChecked() ? 1 : 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a different request leaves the previous selection as it was. The
        // id defaults to 0 when missing, and validateQuestion then treats that as no category.
        if (requestCode == SELECT_CATEGORY_REQUEST_CODE && resultCode == RESULT_OK) {
            categoryName = data.getStringExtra("name");
            categoryId = data.getIntExtra("id", 0);
            select_cat.setText(categoryName);
        }
    }
}
