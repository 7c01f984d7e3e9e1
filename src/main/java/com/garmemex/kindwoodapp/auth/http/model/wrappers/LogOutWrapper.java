package com.garmemex.kindwoodapp.auth.http.model.wrappers;

/**
 * Response of GET logout; only its success status is used, so no body field is read.
 */
public class LogOutWrapper {
}
