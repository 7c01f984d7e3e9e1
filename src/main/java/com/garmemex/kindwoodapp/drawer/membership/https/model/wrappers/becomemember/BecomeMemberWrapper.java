package com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.becomemember;

/**
 * Body of the become-member response. Only the HTTP status of this call is acted on, so no field
 * of the body is mapped.
 */
public class BecomeMemberWrapper {
}
