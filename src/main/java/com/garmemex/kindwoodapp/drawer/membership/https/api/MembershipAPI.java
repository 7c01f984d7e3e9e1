/*
 * Retrofit service declaring the four membership endpoints. Each method returns a Call that a
 * presenter enqueues with a matching callback class, and each path resolves against the base URL
 * of the Retrofit instance that creates the service.
 */
package com.garmemex.kindwoodapp.drawer.membership.https.api;

import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.becomemember.BecomeMemberWrapper;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.membertype.MembershipTypeEnt;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.relation.MembershipRelationEnt;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.signupdesc.MembershipSignupEnt;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.submember.MembershipSubmemberEnt;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MembershipAPI {

    /**
     * This method is used to get the Membershipsignup description
     */
    @GET("setting/MEMBERSHIP_SIGNUP_DESCRIPTION")
    Call<MembershipSignupEnt> getDescription();

    /**
     * Fetches the member types offered in the membership form.
     */
    @GET("member-type")
    Call<MembershipTypeEnt> getMemberTypes();

    /**
     * The wrapper is serialized by the Retrofit converter as the request body, and the reply is
     * parsed into BecomeMemberWrapper.
     */
    @POST("member")
    Call<BecomeMemberWrapper> becomeMember(@Body MembershipSubmemberEnt wrapper);

    /**
     * Fetches the relation options used when adding a sub-member.
     */
    @GET("sub-member/relation")
    Call<MembershipRelationEnt> getRelations();

}
