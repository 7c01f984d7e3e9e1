/*
 * Presenter for the volunteer sign-up form. The constructor prefills the view with the masjid's
 * name and logo and the logged-in user's details. It also builds an authenticated Retrofit client.
 * Form submission is validated locally, then sent asynchronously, and the callback reports back
 * through the success and failure handlers, which close the progress bar. The state and city
 * helpers filter full lists down to the chosen parent and push them to the spinners.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.presenter;

import android.widget.EditText;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.CitiesWrapper;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.City;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.State;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.StateWrapper;
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteersignup.Model;
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteersignup.Presenter;
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteersignup.View;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.api.VolunteerApi;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.callbacks.VolunteerRequestCallback;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerRequest.VolunteerRequestSuccess;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerRequest.VolunteerRequestWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class VolunteerPresenter implements Presenter {

    private View volunteerView;
    private Model volunteerModel;
    private VolunteerApi volunteerApiClient;
    private com.garmemex.kindwoodapp.auth.contracts.Model userInfo;
    private com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model masjidModel;

    public VolunteerPresenter(View volunteerView) {
        this.volunteerView = volunteerView;
        // The token is read once here, so a token that changes later is not seen by this
        // presenter's client.
        volunteerApiClient = ICAClient.getInstance(new TokenModelImpl()
                .getAuthenticationToken()).getRetrofit().create(VolunteerApi.class);
        masjidModel = new MasjidModelImpl();
        if (masjidModel != null) {
            // getMasjidInfo() is called twice, once for the name and once for the logo URL. Both
            // calls expect a non-null success object with a logo.
            volunteerView.setMasjidDetails(
                    masjidModel.getMasjidInfo().getSuccess().getName(),
                    masjidModel.getMasjidInfo().getSuccess().getLogo().getUrl());
        }
        userInfo = new LoginModelImpl();
        if (userInfo != null) {
            volunteerView.setTextFields(userInfo.getUserInfo());
        }
    }

    @Override
    public void validateVolunteerForm(EditText name, EditText email, EditText phone, EditText address,
                                      String country, String state, String city, EditText description,
                                      String serviceId) {
        // Checks run in a fixed order, and only the first failure is reported. Text fields get an
        // inline setError, while spinner values and the service id go through showMessage. For
        // example, with a valid name and a bad email, only the email field is flagged.
        if (UIUtility.isNetworkAvailable()) {
            if (name.getText().toString().trim().equals("")) {
                name.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_name));
            } else if (!UIUtility.validateEmail(email.getText().toString().trim())) {
                email.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_email));
            } else if (!UIUtility.validatePhone(phone.getText().toString().trim())) {
                phone.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_number));
            } else if (UIUtility.isEmptyOrNull(country)) {
                volunteerView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_country));
            } else if (UIUtility.isEmptyOrNull(state)) {
                volunteerView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_state));
            } else if (UIUtility.isEmptyOrNull(city)) {
                volunteerView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_city));
            } else if (description.getText().toString().trim().equals("")) {
                description.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
            } else if (address.getText().toString().trim().equals("")) {
                address.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
            } else if (serviceId.equals("0")) {
                volunteerView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_select_service));
            } else { //request to be Valunteer from api
                // The progress bar is shown before the call is queued. Both handlers below hide
                // it, so every response path closes it.
                volunteerView.showProgressBar();
                // Values are trimmed before sending. The argument order (city, state, description,
                // country) must match volunteerRequestFromAPI's parameter order, not the form's
                // order.
                volunteerRequestFromAPI(name.getText().toString().trim(), email.getText().toString().trim(),
                        phone.getText().toString().trim(), address.getText().toString().trim(),
                        city, state, description.getText().toString().trim(), country, serviceId);
            }
        } else {
            volunteerView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void onVolunteerRequestScheduleAPISuccess(VolunteerRequestSuccess volunteerRequestSuccess) {
        volunteerView.hideProgressBar();
        // The progress bar is hidden even when the body is null, but the confirmation dialog
        // appears only for a non-null success object.
        if (volunteerRequestSuccess != null) {
            volunteerView.showDialog();
        }
    }

    @Override
    public void onVolunteerAPIFailure(String message) {
        volunteerView.hideProgressBar();
        UIUtility.showToast(ContextService.getInstance().getContext(), message);
    }

    private void volunteerRequestFromAPI(String name, String email, String phoneNo, String address,
                                         String city, String state, String description, String country, String serviceId) {
        // Arguments are positional, so their order must match VolunteerApi.requestVolunteer
        // exactly.
        Call<VolunteerRequestWrapper> volunteerRequestWrapperCall = volunteerApiClient.
                requestVolunteer(name, email, phoneNo, address, city, state,
                        description, country, serviceId);
        // The callback is given this presenter, and the request runs asynchronously.
        volunteerRequestWrapperCall.enqueue(new VolunteerRequestCallback(this));
    }

    @Override
    public void extractStates(String countryId, StateWrapper allStates) {
        List<State> fullStates = new ArrayList<>();
        // Every state's country id must be non-null, since equals is called on it.
        for (State state : allStates.getStates()) {
            if (state.getCountryId().equals(countryId)) {
                fullStates.add(state);
            }
        }
        // The adapter is updated only when at least one state matched and the first one's id is
        // not "0". For example, matches with ids "12" and "13" are shown. With no matches, the
        // spinner keeps its previous list.
        if (fullStates.size() > 0 && !fullStates.get(0).getId().equals("0") && !fullStates.isEmpty()) {
            volunteerView.setStateSpinnerAdapter(fullStates);
        }
    }

    @Override
    public void extractCities(String stateId, CitiesWrapper allCities) {
        List<City> cities = new ArrayList<>();
        // The same filter as extractStates, applied to cities by state id. Each city's state id
        // must be non-null.
        for (City city : allCities.getCities()) {
            if (city.getStateId().equals(stateId)) {
                cities.add(city);
            }
        }
        // The same rule as for states: the list must be non-empty and its first id must not be
        // "0", or the city spinner is left unchanged.
        if (cities.size() > 0 && !cities.get(0).getId().equals("0") && !cities.isEmpty()) {
            volunteerView.setCitySpinnerAdapter(cities);
        }
    }

    @Override
    public void checkPositionOfStateSpinnerItem(int pos) {
        // The values 0 and 8 are Android's View.VISIBLE and View.GONE. Any position after the
        // first shows the state spinner, and position 0 hides it and resets the state label.
        if (pos > 0) {
            volunteerView.setVisStateSpinner(0);
        } else {
            volunteerView.setVisStateSpinner(8);
            volunteerView.setTextStateTextView();
        }
    }

    @Override
    public void checkCountrySelected(String country) {
        // A null country or the "select country" prompt text counts as no selection and triggers a
        // toast. Any other string passes silently.
        if (country == null || country.equals(ContextService.getInstance().getContext().getResources().getString(R.string.select_country)))
            volunteerView.showToast(ContextService.getInstance().getContext().getString(R.string.err_country));
    }
}
