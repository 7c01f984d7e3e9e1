/*
 * Volunteer sign-up form that collects contact details, a country/state/city choice and a
 * volunteer service, then hands them to the presenter for validation and submission. onCreate
 * creates the presenter and starts a background task that parses the bundled countries, states and
 * cities JSON assets; when it finishes, the country spinner is built. The location spinners
 * cascade: picking a country makes the presenter extract its states and call
 * setStateSpinnerAdapter, and picking a state makes it extract cities and call
 * setCitySpinnerAdapter. The chosen names are held in fields and cleared below the level that
 * changed. The service is picked in VolunteerServicesActivity under request code 1, and
 * onActivityResult stores its id.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteersignup.Presenter;
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteersignup.View;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success;
import com.garmemex.kindwoodapp.drawer.volunteersignup.presenter.VolunteerPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.JsonUtility;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;

import java.lang.reflect.Type;
import java.util.List;

public class VolunteerSignUpActivity extends BaseActivity implements View, android.view.View.OnClickListener {
    private Toolbar volunteerToolbar;
    private TextView connectedVolunteerTextView;
    private TextView volunteerServiceTextView;
    private TextView countryTextView;
    private TextView stateTextView;
    private TextView cityTextView;
    private EditText volunteerNameEditText;
    private EditText volunteerEmailEditText;
    private EditText volunteerPhoneEditText;
    private EditText volunteerAddressEditText;
    private EditText volunteerZipEditText;
    private LinearLayout sendLayout;
    private FrameLayout progressbarFrameLayout;
    private RelativeLayout rootVolunteerLayout;
    private Spinner citySpinner;
    private Spinner countrySpinner;
    private Spinner stateSpinner;
    private FrameLayout cityFrameLayout;
    private FrameLayout stateFrameLayout;
    private ImageView iconImageView;
    /**
     * Stays "0" until a service is returned from the picker, and is sent to validation as-is if
     * none was chosen.
     */
    private String volunteerServiceId = "0";

    private Success servicesObj;
    private Presenter presenter;
    private CountriesWrapper countriesObj;
    private CitiesWrapper citiesObj;
    private StateWrapper statesObj;
    private CountrySpinnerAdapter citySpinnerAdapter;
    private CountrySpinnerAdapter countrySpinnerAdapter;
    private CountrySpinnerAdapter stateSpinnerAdapter;
    /**
     * Null until the matching spinner reports a selection. A change higher up nulls the lower
     * names, so validation sees those levels as unpicked.
     */
    String countryName, stateName, cityName;
    /**
     * False until the country spinner's first callback has been consumed; see the country
     * listener.
     */
    boolean clickIssueCountry = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_sign_up);
        initViews();
        setListeners();

        presenter = new VolunteerPresenter(this);
        // Asset parsing runs off the main thread; every spinner setup depends on countriesObj,
        // statesObj and citiesObj, which this task fills.
        new AsyncTaskRunner().execute();

    }


    private void initViews() {
        volunteerToolbar = findViewById(R.id.volunteer_Toolbar);
        iconImageView = findViewById(R.id.icon_ImageView);
        connectedVolunteerTextView = findViewById(R.id.connected_volunteer_TextView);
        volunteerServiceTextView = findViewById(R.id.volunteer_service_TextView);
        volunteerNameEditText = findViewById(R.id.volunteer_name_EditText);
        volunteerEmailEditText = findViewById(R.id.volunteer_email_EditText);
        volunteerPhoneEditText = findViewById(R.id.volunteer_phone_EditText);
        volunteerAddressEditText = findViewById(R.id.volunteer_address_EditText);
        countryTextView = findViewById(R.id.country_TextView);
        stateTextView = findViewById(R.id.state_TextView);
        cityTextView = findViewById(R.id.city_TextView);
        stateFrameLayout = findViewById(R.id.state_FrameLayout);
        cityFrameLayout = findViewById(R.id.city_FrameLayout);
        countrySpinner = findViewById(R.id.country_Spinner);
        stateSpinner = findViewById(R.id.state_Spinner);
        citySpinner = findViewById(R.id.city_Spinner);
        volunteerZipEditText = findViewById(R.id.volunteer_zip_EditText);
        sendLayout = findViewById(R.id.send_Layout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        rootVolunteerLayout = findViewById(R.id.root_volunteer_Layout);

        try {
            setSupportActionBar(volunteerToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }


    private void setListeners() {
        volunteerToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });

        sendLayout.setOnClickListener(this);
        volunteerServiceTextView.setOnClickListener(this);
        stateFrameLayout.setOnClickListener(this);
        cityFrameLayout.setOnClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * onPreExecute and onPostExecute run on the main thread around doInBackground, so the progress
     * bar and the spinner setup touch views safely while the parsing does not.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, Void> {

        @Override
        protected void onPreExecute() {
            showProgressBar();
        }

        @Override
        protected Void doInBackground(String... params) {

            Gson gson = new Gson();

            // The TypeToken gives Gson the target type; each wrapper is parsed from its own asset
            // file in turn.
            Type countryType = new TypeToken<CountriesWrapper>() {
            }.getType();
            String countriesJson = JsonUtility.loadJSONFromAsset(ContextService.getInstance().getContext(), "countries.json");
            countriesObj = gson.fromJson(countriesJson, countryType);

            Type stateType = new TypeToken<StateWrapper>() {
            }.getType();
            String statesJson = JsonUtility.loadJSONFromAsset(ContextService.getInstance().getContext(), "states.json");
            statesObj = gson.fromJson(statesJson, stateType);

            Type citiesType = new TypeToken<CitiesWrapper>() {
            }.getType();
            String citiesJson = JsonUtility.loadJSONFromAsset(ContextService.getInstance().getContext(), "cities.json");
            citiesObj = gson.fromJson(citiesJson, citiesType);

            return null;
        }


        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);

            // Must come after parsing because setCountrySpinnerAdapter dereferences countriesObj
            // immediately.
            setCountrySpinnerAdapter();
            hideProgressBar();
        }


    }

    private void fillAllFields() {

    }

    private void setCountrySpinnerAdapter() {
        countryTextView.setText("");
        countrySpinnerAdapter = new CountrySpinnerAdapter<Country>(ContextService.getInstance().getContext(), countriesObj.getCountries());
        // The listener is attached before the adapter, so it receives the selection the spinner
        // reports right after setAdapter.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {


                // That first setup callback only flips the flag, so no states are loaded and no
                // countryName is set until the user makes a selection.
                if (clickIssueCountry) {

                    Country countries = (Country) parent.getItemAtPosition(position);

                    System.out.print(countries.getId());
                    countryName = countries.getName();
                    // A new country invalidates the previous state and city, so both names are
                    // cleared before new states are requested.
                    stateName = null;
                    cityName = null;

                    // The presenter receives the country's spinner position as well as its id,
                    // which extractStates uses to filter statesObj.
                    presenter.checkPositionOfStateSpinnerItem(position);
                    presenter.extractStates(countries.getId(), statesObj);


                } else {
                    // the spinner fires once on setup; skip that initial selection
                    clickIssueCountry = true;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        countrySpinner.setAdapter(countrySpinnerAdapter);
    }


    /**
     * The argument is applied as a visibility value to both the state and the city spinners
     * together.
     */
    @Override
    public void setVisStateSpinner(int zero) {
        stateSpinner.setVisibility(zero);
        citySpinner.setVisibility(zero);
    }

    /**
     * Puts the prompt texts back on both the state and city labels, as shown before a choice
     * exists.
     */
    @Override
    public void setTextStateTextView() {
        stateTextView.setText(getString(R.string.select_state));
        cityTextView.setText(getString(R.string.select_city));
    }

    @Override
    public void setStateSpinnerAdapter(List<State> statesList) {
        stateTextView.setText("");
        stateSpinnerAdapter = new CountrySpinnerAdapter<State>(ContextService.getInstance().getContext(), statesList);

        // Unlike the country listener there is no first-callback guard, so the selection the
        // spinner reports after setAdapter is handled like a user pick: stateName is set and its
        // cities are requested.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                State states = (State) parent.getItemAtPosition(position);
                stateName = states.getName();
                // Cleared because any city chosen under the previous state no longer belongs to
                // it.
                cityName = null;
                presenter.extractCities(states.getId(), citiesObj);

                System.out.print(states.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        stateSpinner.setAdapter(stateSpinnerAdapter);
    }

    @Override
    public void setCitySpinnerAdapter(List<City> cityList) {
        cityTextView.setText("");
        citySpinnerAdapter = new CountrySpinnerAdapter<City>(ContextService.getInstance().getContext(), cityList);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                City city = (City) parent.getItemAtPosition(position);

                System.out.print(city.getId());
                // Only the city name is kept for submission; the id is just printed.
                cityName = city.getName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
        citySpinner.setAdapter(citySpinnerAdapter);


    }

    @Override
    public void showMessage(String msg) {
        // Messages appear as a snackbar on the root layout, while showToast uses a toast instead.
        UIUtility.showSnackBar(rootVolunteerLayout,msg, false);

    }

    @Override
    public void finishActivity() {
        finish();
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
    public void setMasjidDetails(String title, String imageUrl) {
        connectedVolunteerTextView.setText(getString(R.string.stay_connected_volunteer,title));
        // With a null URL the image view keeps whatever the layout gave it; otherwise the drawable
        // serves as the placeholder.
        if (imageUrl != null) {
            UIUtility.setImage(iconImageView, imageUrl, R.drawable.ica_icon_real);
        }

    }


    @Override
    public void onClick(android.view.View view) {

        switch (view.getId()) {
            case R.id.send_Layout:
                // The keyboard is hidden before validation so any message shown next is not
                // covered by it.
                hideSoftKeyboard();
                // The EditTexts are passed as views rather than strings, while the location names
                // may still be null and the service id may still be "0".
                presenter.validateVolunteerForm(volunteerNameEditText, volunteerEmailEditText, volunteerPhoneEditText, volunteerAddressEditText,
                        countryName, stateName, cityName, volunteerZipEditText, volunteerServiceId);
                break;

            case R.id.volunteer_service_TextView:
                // Request code 1 is the only code onActivityResult reacts to.
                startActivityForResult(new Intent(this, VolunteerServicesActivity.class), 1);
                overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
                break;


            case R.id.state_FrameLayout:
            case R.id.city_FrameLayout:
               // Tapping the state or city area only makes the presenter check whether a country
               // name has been set yet.
               presenter.checkCountrySelected(countryName);
                break;


        }

    }

    @Override
    public void showDialog() {

       // The dialog's button both dismisses it and closes the form, so after a successful
       // submission the user returns to the previous screen.
       DialogClass.createMessageDialog(this, new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialogInterface, int i) {
               dialogInterface.dismiss();
                finish();
           }
       }, ContextService.getInstance().getContext().getString(R.string.request_submitted), getString(R.string.thank_you)).show();
    }

    @Override
    public void setTextFields(UserDao userDao) {
        // Name, email, phone and address are prefilled from the user record; the email stays
        // editable only for a guest login.
        volunteerNameEditText.setText(userDao.getSuccess().getData().getName());
        volunteerEmailEditText.setText(userDao.getSuccess().getData().getEmail());
        if (!preferences.isGuestLogin()) volunteerEmailEditText.setEnabled(false);
        volunteerPhoneEditText.setText(userDao.getSuccess().getData().getPhoneNumber());
        volunteerAddressEditText.setText(userDao.getSuccess().getData().getAddress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker (for example via back) gives a result other than RESULT_OK, so any
        // earlier service choice is kept.
        if (requestCode == 1) {
            if(resultCode == Activity.RESULT_OK){
                // The key "result" matches the one VolunteerServicesActivity puts the chosen item
                // under.
                servicesObj = (Success) data.getSerializableExtra("result");
                setValuesFromServiceObj();
            }
        }
    }

    private void setValuesFromServiceObj() {
        if (servicesObj != null){
            // The id is kept as a string because it is passed to the presenter in that form along
            // with the other form values.
            volunteerServiceId = String.valueOf(servicesObj.getId());
            volunteerServiceTextView.setText(servicesObj.getTitle());
        }
    }
    @Override
    public void showToast(String msg){
        UIUtility.showToast(ContextService.getInstance().getContext(), msg);
    }

}
