/*
 * Contract for loading the membership sign-up description, with success and failure hooks that
 * MembershipDescriptionCallback invokes.
 */
package com.garmemex.kindwoodapp.drawer.membership.contracts;

import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.signupdesc.MembershipSignupEnt;

public interface Presenter {

    void getMembershipSignupDescription();

    void onSuccess(MembershipSignupEnt wrapper);

    void onFailure(String message);

}
