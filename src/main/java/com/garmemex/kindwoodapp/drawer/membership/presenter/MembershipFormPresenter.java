/*
 * Presenter for the membership form. Construction builds the API client from the stored token and
 * at once prefills the view with the logged-in user's data and the masjid name and logo URL.
 * getMemberTypes and becomeMember enqueue requests whose callbacks return through the on-hooks. On
 * a successful sign-up the shared UIUtility sub-member list is cleared and the view navigates
 * home. The remaining methods run synchronously on data the view passes in, filtering states and
 * cities for the spinners and validating the country choice.
 */
package com.garmemex.kindwoodapp.drawer.membership.presenter;

import android.view.View;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.CitiesWrapper;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.City;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.State;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.StateWrapper;
import com.garmemex.kindwoodapp.drawer.membership.contracts.FormPresenter;
import com.garmemex.kindwoodapp.drawer.membership.contracts.FormView;
import com.garmemex.kindwoodapp.drawer.membership.https.api.MembershipAPI;
import com.garmemex.kindwoodapp.drawer.membership.https.callbacks.MembershipTypesCallback;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.becomemember.BecomeMemberWrapper;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.membertype.MembershipTypeEnt;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.submember.MembershipSubmemberEnt;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;

public class MembershipFormPresenter implements FormPresenter {

    private MembershipAPI membershipAPI;
    /**
     * Package-private, unlike the other fields.
     */
    FormView membershipFormView;
    private com.garmemex.kindwoodapp.auth.contracts.Model userInfo;
    private com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model masjidModel;

    /**
     * The view is written to inside the constructor, so it must already accept setTextFields and
     * setMasjidDetails when the presenter is created.
     */
    public MembershipFormPresenter(FormView membershipFormView) {
        this.membershipFormView = membershipFormView;
        com.garmemex.kindwoodapp.persistent.db.token.Model token = new TokenModelImpl();
        this.masjidModel = new MasjidModelImpl();
        membershipAPI = ICAClient.getInstance(token.getAuthenticationToken()).getRetrofit().create(MembershipAPI.class);
        userInfo = new LoginModelImpl();
        if (userInfo != null) {
            membershipFormView.setTextFields(userInfo.getUserInfo());
        }
        if (masjidModel != null) {
            // Name and logo URL are both read from the Success part of the stored masjid info,
            // which is fetched once for each value.
            membershipFormView.setMasjidDetails(masjidModel.getMasjidInfo().getSuccess().getName(),
                    masjidModel.getMasjidInfo().getSuccess().getLogo().getUrl());
        }
    }

    @Override
    public void getMemberTypes() {
        if (UIUtility.isNetworkAvailable()) {
            // The progress bar shown after enqueueing is hidden in onTypeSuccess or onTypeFailure.
            membershipAPI.getMemberTypes().enqueue(new MembershipTypesCallback(this));
            membershipFormView.showProgressBar();
        } else {
            membershipFormView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));

        }
    }

    @Override
    public void onTypeSuccess(MembershipTypeEnt ent) {
        // The bar is hidden before the list is handed to the view.
        membershipFormView.hideProgressBar();
        membershipFormView.setDataList(ent);
    }

    @Override
    public void onTypeFailure(String message) {
        membershipFormView.hideProgressBar();
        membershipFormView.showMessage(message);
    }

    @Override
    public void becomeMember(MembershipSubmemberEnt wrapper) {
        if (UIUtility.isNetworkAvailable()) {
            // The callback is built here because BecomeMemberCallback is package-private to this
            // package.
            membershipAPI.becomeMember(wrapper).enqueue(new BecomeMemberCallback(this));
            // Unlike the member-type flow, neither sign-up hook hides this bar; both hand off to
            // navigateToHome.
            membershipFormView.showProgressBar();
        } else {
            membershipFormView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));

        }
    }

    @Override
    public void onSuccess(BecomeMemberWrapper wrapper) {
        // The sub-members now belong to the sent request, so the shared list starts empty again.
        if (UIUtility.subMemberList != null) UIUtility.subMemberList.clear();
        // The message and title are fixed English strings, not string resources.
        membershipFormView.navigateToHome("You have successfully become a member", "Success");
    }

    @Override
    public void onFailure(String message) {
        // A failure also leaves the form through navigateToHome, with the title "Error".
        membershipFormView.navigateToHome(message, "Error");
    }


    /**
     * Linear scan of every state. For example, with countryId "5" and states {id 12, country 5}
     * and {id 13, country 7}, only state 12 is kept and passed to setStateSpinnerAdapter.
     */
    @Override
    public void extractStates(String countryId, StateWrapper wrapper) {
        List<State> states = new ArrayList<>();
        for (State s : wrapper.getStates()) {
            if (s.getCountryId().equals(countryId)) {
                states.add(s);
            }
        }
        if (states.size() > 0) {
            // If no state matches, or the first match has id "0", the spinner adapter is not set
            // and keeps whatever list it had.
            if (!states.get(0).getId().equals("0")) {
                if (!states.isEmpty()) {
                    membershipFormView.setStateSpinnerAdapter(states);
                }
            }
        }
    }

    @Override
    public void extractCities(String stateId, CitiesWrapper wrapper) {
        List<City> cities = new ArrayList<>();
        for (City c : wrapper.getCities()) {
            if (c.getStateId().equals(stateId)) {
                cities.add(c);
            }
        }
        if (cities.size() > 0) {
            // A first match with id "0", or no match at all, leaves the city spinner untouched.
            if (!cities.get(0).getId().equals("0")) {
                if (!cities.isEmpty()) {
                    membershipFormView.setCitySpinnerAdapter(cities);
                }
            }
        }
    }

    @Override
    public void checkPositionOfStateSpinnerItem(int position) {
        // Any position above 0 shows the state spinner. Position 0, and any negative value, hides
        // it with GONE and lets the view set its state text view instead.
        if (position > 0) {
            membershipFormView.setVisStateSpinner(View.VISIBLE);
        } else {
            membershipFormView.setVisStateSpinner(View.GONE);
            membershipFormView.setTextStateTextView();
        }
    }


    @Override
    public void checkCountrySelected(String country) {
        // A null country or the select_country placeholder text triggers the err_country toast;
        // any other value does nothing.
        if (country == null || country.equals(ContextService.getInstance().getContext().getResources().getString(R.string.select_country))) {
            membershipFormView.showToast(ContextService.getInstance().getContext().getString(R.string.err_country));
        }
    }
}
