/*
 * Screen contract driven by the sub-member relation presenter: it receives the fetched relation
 * list, toggles a progress bar and shows error messages.
 */
package com.garmemex.kindwoodapp.drawer.membership.contracts;

import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.relation.MembershipRelationEnt;

public interface AddSubmemberView {

    void setDataList(MembershipRelationEnt ent);

    void showProgressBar();

    void hideProgressBar();

    void showMessage (String message);


}
