/*
 * Contract for the membership form presenter: requests for member types and sign-up started by the
 * view, the result hooks that their Retrofit callbacks call back into, and helpers that filter
 * states and cities for the location spinners.
 */
package com.garmemex.kindwoodapp.drawer.membership.contracts;

import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.CitiesWrapper;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.StateWrapper;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.becomemember.BecomeMemberWrapper;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.membertype.MembershipTypeEnt;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.submember.MembershipSubmemberEnt;

public interface FormPresenter {

    void getMemberTypes();

    /**
     * Called by MembershipTypesCallback with the parsed body of a 2xx response.
     */
    void onTypeSuccess(MembershipTypeEnt ent);

    void onTypeFailure(String message);

    void becomeMember(MembershipSubmemberEnt wrapper);

    void onSuccess(BecomeMemberWrapper wrapper);

    void onFailure(String message);

    /**
     * Keeps only the wrapper's states whose country id equals countryId.
     */
    void extractStates(String countryId, StateWrapper wrapper);

    void extractCities(String stateId, CitiesWrapper wrapper);

    void checkPositionOfStateSpinnerItem(int position);

    void checkCountrySelected(String country);
}
