/*
 * Empty implementation of the volunteer sign-up model contract.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.daos;

import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteersignup.Model;

public class VolunteerSignUpModelImpl implements Model {
}
