/*
 * Lets the user pick one question category from a list and hands the choice back to the activity
 * that started it for a result. onCreate builds the views, wires the listeners, creates the
 * presenter with this activity as its view, and reads the previously chosen id. onResume then asks
 * the presenter for the locally stored categories, which arrive through setCategoriesAdapter.
 * Selecting a row, or pressing back while a list is loaded, returns that category's name and id as
 * RESULT_OK extras and closes the screen.
 */
package com.garmemex.kindwoodapp.askimam.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.adapters.CustomListAdapter;
import com.garmemex.kindwoodapp.askimam.contracts.SelectCategoryPresenter;
import com.garmemex.kindwoodapp.askimam.contracts.SelectCategoryView;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryActivity extends BaseActivity implements SelectCategoryView, AdapterView.OnItemClickListener {
    /**
     *
     * global variables
     */
    private SelectCategoryPresenter presenter;
    private Toolbar askImamToolbar;
    private ListView categories_ListView;
    private LinearLayout no_data_LinearLayout;
    private ImageView noDataImageView;

    /**
     * Kept in the same order as the adapter's names, so one list position indexes both. It stays
     * null until the first list arrives.
     */
    private List<Success> questionsCategoryList;

    /**
     * Id of the category to show as checked, read from the "selectedCategory" extra; it is 0 when
     * the extra is missing.
     */
    private int selectedCategoryId = 0;
    /**
     * Index in questionsCategoryList of the checked row. It is not reset between lists, so when no
     * id matches it stays 0 or keeps an older match.
     */
    int checkedPos=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);

        initViews();

        setListeners();

        presenter = new com.garmemex.kindwoodapp.askimam.presenter.SelectCategoryPresenter(this);

        selectedCategoryId = getIntent().getIntExtra("selectedCategory",0);

    }

    /**
     * method to initialize
     * all the views of the
     * current activity
     */
    private void initViews(){

        askImamToolbar = findViewById(R.id.askImamToolbar);
        categories_ListView = findViewById(R.id.categories_ListView);
        no_data_LinearLayout = findViewById(R.id.no_data_LinearLayout);
        noDataImageView = findViewById(R.id.no_data_ImageView);

        // getSupportActionBar() may return null, so the call that hides the title is guarded and a
        // failure is only logged.
        try {
            setSupportActionBar(askImamToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * method to set listeners
     * to the declared views
     */
    private void setListeners(){

        categories_ListView.setOnItemClickListener(this);

        askImamToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is reloaded on every resume, not only on creation, so it is refreshed each time
        // the screen returns to the foreground.
        presenter.getCategoriesFromLocal();

        preferences.getColorPrimary();


    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCategoriesAdapter(List<Success> questionsCategoryList) {
        this.questionsCategoryList = questionsCategoryList;

        List<String> categoryListString = new ArrayList<>();
        // Finds the checked row by id. For ids 3, 7, 9 and selectedCategoryId 7, checkedPos
        // becomes 1; with repeated ids the last match wins.
        int index = 0;
        for (Success category:questionsCategoryList
             ) {
            categoryListString.add(category.getName());
            if (category.getId() == selectedCategoryId){
                checkedPos=index;
            }
            index++;
        }

        CustomListAdapter adapter = new CustomListAdapter(this, categoryListString, preferences.getColorPrimary(),checkedPos);
        categories_ListView.setAdapter(adapter);
    }

    @Override
    public void hideNoData() {
        no_data_LinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        no_data_LinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter holds the names in list order, so the same position gives the name from the
        // adapter and the id from questionsCategoryList.
        setSelectedCategory(((String)parent.getAdapter().getItem(position)),questionsCategoryList.get(position).getId());

    }

    /**
     * method to set selected category
     * @param categoryName
     *      name of the selected category to return
     * @param categoryId
     *      id of the selected category to return
     */
    private void setSelectedCategory(String categoryName, Integer categoryId){
        // The calling activity reads the result extras "name" and "id"; finish() right after
        // setResult closes this screen with that result.
        Intent intent = new Intent();
        intent.putExtra("name",categoryName);
        intent.putExtra("id",categoryId);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Returns the currently checked category on back too, so leaving never drops the previous
        // choice; with an empty list, or none delivered yet, nothing is set.
        if (questionsCategoryList != null && questionsCategoryList.size()>0){
            setSelectedCategory(questionsCategoryList.get(checkedPos).getName(),questionsCategoryList.get(checkedPos).getId());
        }

        super.onBackPressed();

    }
}
