/*
 * Presenter contract for the volunteer signup form. It reacts to country and state selections and
 * extracts the states and cities for a country from wrapper objects. It also validates the form
 * before sending. VolunteerRequestCallback reports the request's outcome through
 * onVolunteerRequestScheduleAPISuccess or onVolunteerAPIFailure.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteersignup;

import android.widget.EditText;

import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.CitiesWrapper;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.StateWrapper;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerRequest.VolunteerRequestSuccess;

public interface Presenter {

    void checkPositionOfStateSpinnerItem(int position);

    void checkCountrySelected(String country);

    void extractCities(String countryStr, CitiesWrapper citiesWrapper);

    void extractStates(String countryStr, StateWrapper stateWrapper);

    void onVolunteerRequestScheduleAPISuccess(VolunteerRequestSuccess requestSuccess);

    void onVolunteerAPIFailure(String msg);

    /**
     * Name, email, phone, street and country arrive as EditText views, while city, state and zip
     * arrive as plain strings.
     */
    void validateVolunteerForm(EditText et_Name, EditText et_Email, EditText et_Phone, EditText et_Street, String cityStr, String stateStr, String zipStr, EditText et_Country, String volunteerServiceId);

}
