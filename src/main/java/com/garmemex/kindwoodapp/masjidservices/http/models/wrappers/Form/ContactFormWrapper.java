package com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Form;

/**
 * Body of POST service-request. Only the HTTP status decides success, so no field of the body is
 * read.
 */
public class ContactFormWrapper {
}
