/*
 * Contract for fetching sub-member relations; MembershipRelationCallback reports either the parsed
 * list or an error message through the two hooks.
 */
package com.garmemex.kindwoodapp.drawer.membership.contracts;

import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.relation.MembershipRelationEnt;

public interface RelationsPresenter {


    void getRelations();

    void onRelationsSuccess(MembershipRelationEnt ent);

    void onRelationsFailure(String message);
}
