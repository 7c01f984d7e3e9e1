/*
 * Contract for the membership form screen, driven by MembershipFormPresenter. It fills the
 * member-type list and the location spinners, prefills user and masjid details, toggles progress,
 * and reports outcomes through messages, toasts or a navigation to home with a title.
 */
package com.garmemex.kindwoodapp.drawer.membership.contracts;

import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.City;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.State;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.membertype.MembershipTypeEnt;

import java.util.List;

public interface FormView {


    void setDataList(MembershipTypeEnt ent);

    void showProgressBar();

    void hideProgressBar();

    void showMessage(String message);

    void navigateToHome(String message, String title);

    void setStateSpinnerAdapter(List<State> list);

    void setCitySpinnerAdapter(List<City> list);

    /**
     * Receives an android.view.View visibility constant, View.VISIBLE or View.GONE in the
     * presenter.
     */
    void setVisStateSpinner(int state);

    void setTextStateTextView();

    void showToast(String message);

    void setMasjidDetails(String icaName, String icaUrl);

    void setTextFields(UserDao userInfo);
}
