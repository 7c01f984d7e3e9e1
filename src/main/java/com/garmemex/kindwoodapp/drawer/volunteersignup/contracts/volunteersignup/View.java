/*
 * View contract for the signup screen. It covers progress and message feedback, filling fields
 * from a UserDao and masjid details, showing or hiding the state spinner and loading city and
 * state lists into spinners.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteersignup;

import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.City;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.State;

import java.util.List;

public interface View {


    void finishActivity();

    void showProgressBar();

    void hideProgressBar();

    void setTextFields(UserDao uDao);

    void setMasjidDetails(String masjidName, String masjidAddress);

    void showToast(String msg);

    void showMessage(String msg);

    void showDialog();


    void setTextStateTextView();

    void setVisStateSpinner(int visible);

    void setCitySpinnerAdapter(List<City> cityList);

    void setStateSpinnerAdapter(List<State> stateList);
}
