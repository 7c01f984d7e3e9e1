/*
 * Collects a membership application from form fields, cascading country, state and city spinners
 * filled from bundled JSON assets, and a membership type picked on a separate list screen, then
 * hands the validated entry to the presenter. onCreate builds the views, wires the listeners,
 * creates the presenter and starts AsyncTaskRunner, which parses countries.json, states.json and
 * cities.json off the main thread and then fills the country spinner. Picking a country passes its
 * id and the parsed states to the presenter, and setStateSpinnerAdapter and setCitySpinnerAdapter
 * are the view methods that fill the lower spinners. Member types are requested in onResume until
 * setDataList stores them, and the chosen type comes back through onActivityResult. Sub-members
 * are read from the shared UIUtility.subMemberList.
 */
package com.garmemex.kindwoodapp.drawer.membership.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.countryspinner.adapter.CountrySpinnerAdapter;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.CitiesWrapper;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.City;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.countries.CountriesWrapper;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.countries.Country;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.State;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.StateWrapper;
import com.garmemex.kindwoodapp.drawer.membership.contracts.FormPresenter;
import com.garmemex.kindwoodapp.drawer.membership.contracts.FormView;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.membertype.MembershipTypeEnt;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.membertype.Success;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.submember.MembershipSubmemberEnt;
import com.garmemex.kindwoodapp.drawer.membership.presenter.MembershipFormPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.JsonUtility;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;

import java.lang.reflect.Type;
import java.util.List;

public class MembershipFormActivity extends BaseActivity implements FormView, View.OnClickListener {
    /**
     * Request code that marks the type picker's result; onActivityResult acts only on this code
     * with RESULT_OK and passes everything to super.
     */
    private static final int SELECT_TYPE_RC = 998;


    private EditText fname_Edit_Text, mname_Edit_Text, lname_Edit_Text, email_Edit_Text, phon1_Edit_Text, phone2_Edit_Text, address_Edit_Text, zip_Edit_Text;
    private RelativeLayout select_mem_RelativeLayout, select_submem_RelativeLayout;
    private TextView select_mem_TextView;
    /**
     * The three parsed asset wrappers are written by AsyncTaskRunner on its background thread and
     * stay null until it finishes; the state and city wrappers are only read when a spinner
     * selection hands them to the presenter.
     */
    private CitiesWrapper citiesObj;
    private StateWrapper statesObj;
    private CountriesWrapper countriesObj;
    private CountrySpinnerAdapter countrySpinnerAdapter;
    private CountrySpinnerAdapter stateSpinnerAdapter;
    private CountrySpinnerAdapter citySpinnerAdapter;
    private Spinner countrySpinner, stateSpinner, citySpinner;
    private FrameLayout stateFrameLayout, cityFrameLayout, progressbarFrameLayout;
    private TextView countryTextView, stateTextView, cityTextView, connectedMemberTextView;
    private ImageView memberImageView;
    /**
     * Names sent with the request: choosing a country nulls the state and city, and choosing a
     * state nulls the city, so a name from an earlier selection never pairs with a new parent;
     * isValidated rejects any that are null or empty.
     */
    String stateName, cityName, countryName;
    boolean clickIssueCountry, clickIssueStates;
    /**
     * Null until the type picker returns a choice; submitting needs it, and the sub-member row
     * reads its limit.
     */
    private Success selectedType;
    private FormPresenter membershipFormPresenter;
    private Button send_request_Button;
    /**
     * Null until the presenter delivers a list through setDataList; onResume keeps requesting it
     * while null, and it is handed to the type picker as the "types" extra.
     */
    private MembershipTypeEnt typeList;
    private Toolbar membershipToolbar;
    private TextView becomeTextView;
    /**
     * Holds the limit of the chosen type when it is non-null; it stays 0 otherwise.
     */
    private int membersLimit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_form);
        initViews();
        setListeners();
        // Reset before the country adapter is attached so that the spinner's first selection
        // callback is skipped instead of treated as a user choice.
        clickIssueCountry = false;
        // Must be created here, because onResume runs after onCreate and calls the presenter.
        membershipFormPresenter = new MembershipFormPresenter(this);
        // Parses the assets in the background; onPreExecute shows the progress bar and
        // onPostExecute hides it after the country spinner is filled.
        new AsyncTaskRunner().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one and the return from the type picker, so
        // the fetch is repeated until a list has been stored.
        if (typeList == null) {
            membershipFormPresenter.getMemberTypes();
        }

    }

    private void initViews() {
        fname_Edit_Text = findViewById(R.id.fname_Edit_Text);
        mname_Edit_Text = findViewById(R.id.mname_Edit_Text);
        lname_Edit_Text = findViewById(R.id.lname_Edit_Text);
        email_Edit_Text = findViewById(R.id.email_Edit_Text);
        phon1_Edit_Text = findViewById(R.id.phon1_Edit_Text);
        phone2_Edit_Text = findViewById(R.id.phone2_Edit_Text);
        becomeTextView = findViewById(R.id.become_TextView);
        zip_Edit_Text = findViewById(R.id.zip_Edit_Text);
        address_Edit_Text = findViewById(R.id.address_Edit_Text);
        send_request_Button = findViewById(R.id.send_request_Button);

        countryTextView = findViewById(R.id.country_TextView);
        stateTextView = findViewById(R.id.state_TextView);
        cityTextView = findViewById(R.id.city_TextView);

        stateFrameLayout = findViewById(R.id.state_FrameLayout);
        cityFrameLayout = findViewById(R.id.city_FrameLayout);

        countrySpinner = findViewById(R.id.country_Spinner);
        stateSpinner = findViewById(R.id.state_Spinner);
        citySpinner = findViewById(R.id.city_Spinner);

        select_mem_TextView = findViewById(R.id.select_mem_TextView);
        select_mem_RelativeLayout = findViewById(R.id.select_mem_RelativeLayout);
        select_submem_RelativeLayout = findViewById(R.id.select_submem_RelativeLayout);
        membershipToolbar = findViewById(R.id.membership_Toolbar);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        memberImageView = findViewById(R.id.member_ImageView);
        connectedMemberTextView = findViewById(R.id.connected_member_TextView);

        // If no action bar is available the NullPointerException is only printed, so view setup
        // still completes and the title simply stays enabled.
        try {
            setSupportActionBar(membershipToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void setListeners() {
        send_request_Button.setOnClickListener(this);
        select_mem_RelativeLayout.setOnClickListener(this);
        select_submem_RelativeLayout.setOnClickListener(this);

        stateFrameLayout.setOnClickListener(this);
        cityFrameLayout.setOnClickListener(this);

        membershipToolbar.setNavigationOnClickListener(view -> finish());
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
    public void setDataList(MembershipTypeEnt typeList) {
        this.typeList = typeList;
    }

    @Override
    public void navigateToHome(String message, String btnMessage) {
        hideProgressBar();
        // The dialog shows the presenter's message and button label, and its button closes this
        // screen.
        DialogClass.createMessageDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, message, btnMessage).show();
    }


    @Override
    public void setTextFields(UserDao response) {

        // Pre-fills the form from the user profile; response.getSuccess().getData() must be
        // non-null or this throws.
        fname_Edit_Text.setText(response.getSuccess().getData().getName());
        email_Edit_Text.setText(response.getSuccess().getData().getEmail());
        // Non-guest users cannot edit the email field; for guest logins it stays editable.
        if (!preferences.isGuestLogin()) {
            email_Edit_Text.setEnabled(false);
        }
        phon1_Edit_Text.setText(response.getSuccess().getData().getPhoneNumber());
        address_Edit_Text.setText(response.getSuccess().getData().getAddress());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_request_Button:
                // The keyboard is hidden first, whether or not validation then passes.
                hideSoftKeyboard();
                if (isValidated()) {
                    // Raw field text goes in untrimmed; middle name, last name and second phone
                    // are not validated and may be empty strings. isValidated has already ensured
                    // selectedType is non-null.
                    MembershipSubmemberEnt membership = new MembershipSubmemberEnt(fname_Edit_Text.getText().toString(),
                            mname_Edit_Text.getText().toString(), lname_Edit_Text.getText().toString(), email_Edit_Text.getText().toString(), phon1_Edit_Text.getText().toString(), phone2_Edit_Text.getText().toString(), zip_Edit_Text.getText().toString(),
                            address_Edit_Text.getText().toString(), cityName, stateName, countryName, selectedType.getId(), UIUtility.subMemberList);
                    // Relation names are cleared on the request's own copies of the sub-members,
                    // so the shared list keeps them.
                    if (membership.getSubMember() != null && membership.getSubMember().size() > 0) {
                        // Clears the relation name on every sub-member in the request's list
                        // before it is sent.
                        for (int i = 0; i < membership.getSubMember().size(); i++) {
                            membership.getSubMember().get(i).setRelationName(null);
                        }
                    }
                    membershipFormPresenter.becomeMember(membership);
                }
                break;
            case R.id.select_mem_RelativeLayout:
                // typeList may still be null if the fetch has not finished; the picker then shows
                // an empty list.
                Intent i = new Intent(MembershipFormActivity.this, MembershipTypeActivity.class);
                i.putExtra("types", typeList);
                startActivityForResult(i, SELECT_TYPE_RC);
                break;
            case R.id.select_submem_RelativeLayout:
                // getLimit returns an Integer here, so putInt unboxes it and a null limit would
                // throw.
                Bundle args = new Bundle();
                // This row is shown only once a type with a limit has been chosen.
                args.putInt("limit", selectedType.getLimit());
                changeActivity(SubmembersActivity.class, args, false);
                break;

            case R.id.state_FrameLayout:
            case R.id.city_FrameLayout:
                // Tapping the state or city area lets the presenter check countryName, which is
                // null until the first country is picked.
                membershipFormPresenter.checkCountrySelected(countryName);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        UIUtility.showToast(ContextService.getInstance().getContext(), msg);
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so only one problem is reported
     * at a time: with an empty first name and a bad email, only the first-name error appears. Text
     * fields get an inline error and focus; location, type and sub-member failures appear as
     * toasts.
     */
    private boolean isValidated() {
        if (fname_Edit_Text.getText().toString().equals("")) {
            fname_Edit_Text.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
            fname_Edit_Text.requestFocus();
            return false;
        } else if (!UIUtility.validateEmail(email_Edit_Text.getText().toString())) {
            email_Edit_Text.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_email));
            email_Edit_Text.requestFocus();
            return false;
        } else if (!UIUtility.validatePhone(phon1_Edit_Text.getText().toString())) {
            phon1_Edit_Text.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_number));
            phon1_Edit_Text.requestFocus();
            return false;
        } else if (UIUtility.isEmptyOrNull(countryName)) {
            showMessage(ContextService.getInstance().getContext().getString(R.string.err_country));
            return false;
        } else if (UIUtility.isEmptyOrNull(stateName)) {
            showMessage(ContextService.getInstance().getContext().getString(R.string.err_state));
            return false;
        } else if (UIUtility.isEmptyOrNull(cityName)) {
            showMessage(ContextService.getInstance().getContext().getString(R.string.err_city));
            return false;
        } else if (zip_Edit_Text.getText().toString().equals("")) {
            zip_Edit_Text.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
            zip_Edit_Text.requestFocus();
            return false;
        } else if (address_Edit_Text.getText().toString().equals("")) {
            address_Edit_Text.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
            address_Edit_Text.requestFocus();
            return false;
        } else if (selectedType == null) {
            select_mem_RelativeLayout.requestFocus();
            showMessage(ContextService.getInstance().getContext().getString(R.string.select_mem_type));
            return false;
        } else if (select_submem_RelativeLayout.getVisibility() == View.VISIBLE) {
            if (UIUtility.subMemberList == null || UIUtility.subMemberList.size() <= 0) {
                select_submem_RelativeLayout.requestFocus();
                showMessage(ContextService.getInstance().getContext().getString(R.string.select_sub_member));
                return false;
            }

        } else if (selectedType.getLimit() != null) {
            int limit = selectedType.getLimit();
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_TYPE_RC && resultCode == RESULT_OK) {
            // Reads the Success object that MembershipTypeActivity stored under "type" for the
            // tapped row.
            selectedType = (Success) data.getSerializableExtra("type");
            if (selectedType != null) {
                select_mem_TextView.setText(selectedType.getType());

                // A null limit hides the sub-member section; any other limit shows it, and it is
                // stored in membersLimit.
                if (selectedType.getLimit() == null) {
                    select_submem_RelativeLayout.setVisibility(View.GONE);
                } else {
                    select_submem_RelativeLayout.setVisibility(View.VISIBLE);
                    membersLimit = selectedType.getLimit();
                }
            } else {
                // Reached only when the result carries no "type" extra.
                showMessage("Type not found");
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setMasjidDetails(String masjidName, String imageUrl) {
        // The name is formatted into a string resource; the image is loaded only for a non-null
        // URL, with the drawable passed along to setImage.
        connectedMemberTextView.setText(getString(R.string.stay_connected_member, masjidName));
        if (imageUrl != null) {
            UIUtility.setImage(memberImageView, imageUrl, R.drawable.ica_icon_real);
        }
    }

    private void setCountrySpinnerAdapter() {
        // Clears the placeholder text before the real list is shown.
        countryTextView.setText("");
        // Called only from onPostExecute, after countriesObj has been parsed.
        countrySpinnerAdapter = new CountrySpinnerAdapter<>(ContextService.getInstance().getContext(), countriesObj.getCountries());
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The first callback comes from setting the adapter, not from the user
                if (clickIssueCountry) {
                    Country clickedCountry = (Country) parent.getItemAtPosition(position);
                    System.out.print(clickedCountry.getId());
                    countryName = clickedCountry.getName();
                    stateName = null;
                    cityName = null;
                    // The presenter receives the spinner position and then the country id together
                    // with every parsed state, from which the state list for that country is
                    // built.
                    membershipFormPresenter.checkPositionOfStateSpinnerItem(position);
                    membershipFormPresenter.extractStates(clickedCountry.getId(), statesObj);
                } else {
                    clickIssueCountry = true;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        countrySpinner.setAdapter(countrySpinnerAdapter);

    }

    @Override
    public void setVisStateSpinner(int visiblity) {
        stateSpinner.setVisibility(visiblity);
        citySpinner.setVisibility(visiblity);

    }

    @Override
    public void setTextStateTextView() {
        // Restores both prompts, for example after the country changes.
        stateTextView.setText(getString(R.string.select_state));
        cityTextView.setText(getString(R.string.select_city));
    }

    @Override
    public void setStateSpinnerAdapter(List<State> iteamList) {
        stateTextView.setText("");
        stateSpinnerAdapter = new CountrySpinnerAdapter<>(ContextService.getInstance().getContext(), iteamList);
        // Unlike the country listener, no flag skips a callback here, so the first selection the
        // spinner reports, including its initial one, sets stateName and loads that state's
        // cities.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                State clickedState = (State) parent.getItemAtPosition(position);
                stateName = clickedState.getName();
                cityName = null;
                membershipFormPresenter.extractCities(clickedState.getId(), citiesObj);
                System.out.print(clickedState.getId());
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        stateSpinner.setAdapter(stateSpinnerAdapter);
    }

    @Override
    public void setCitySpinnerAdapter(List<City> iteamList) {
        cityTextView.setText("");
        citySpinnerAdapter = new CountrySpinnerAdapter<>(ContextService.getInstance().getContext(), iteamList);
        // As with states, the first selection reported after the adapter is set already fills
        // cityName.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                City clickedCity = (City) parent.getItemAtPosition(position);
                System.out.print(clickedCity.getId());
                cityName = clickedCity.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        citySpinner.setAdapter(citySpinnerAdapter);

    }

    /**
     * Inner task that writes the activity's wrapper fields directly: onPreExecute and
     * onPostExecute run on the main thread around doInBackground, so the spinner is filled only
     * after all three files are parsed.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, Void> {

        @Override
        protected Void doInBackground(String... strings) {

            Gson gson = new Gson();
            Type countryType = new TypeToken<CountriesWrapper>() {
            }.getType();

            String jsonFileString = JsonUtility.loadJSONFromAsset(ContextService.getInstance().getContext(), "countries.json");
            countriesObj = gson.fromJson(jsonFileString, countryType);

            Type stateType = new TypeToken<StateWrapper>() {
            }.getType();

            jsonFileString = JsonUtility.loadJSONFromAsset(ContextService.getInstance().getContext(), "states.json");
            statesObj = gson.fromJson(jsonFileString, stateType);


            Type cityType = new TypeToken<CitiesWrapper>() {
            }.getType();

            jsonFileString = JsonUtility.loadJSONFromAsset(ContextService.getInstance().getContext(), "cities.json");
            citiesObj = gson.fromJson(jsonFileString, cityType);

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            setCountrySpinnerAdapter();
            hideProgressBar();
        }

        @Override
        protected void onPreExecute() {
            showProgressBar();
        }

    }

}
