package com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.signupdesc;

/**
 * Body of the membership signup description request. The screen reads the description from the
 * stored settings instead, so no field of the body is mapped.
 */
public class MembershipSignupEnt {
}
