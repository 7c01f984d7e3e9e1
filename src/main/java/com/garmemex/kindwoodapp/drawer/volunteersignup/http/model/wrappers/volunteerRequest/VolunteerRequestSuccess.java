package com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerRequest;

/**
 * The stored volunteer request sent back on success. Only its presence is checked (a non-null
 * body shows the thank-you dialog), so no field is mapped.
 */
public class VolunteerRequestSuccess {
}
