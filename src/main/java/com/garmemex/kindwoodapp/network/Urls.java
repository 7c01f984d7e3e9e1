/*
 * Constant host and login endpoint path for network requests.
 */
package com.garmemex.kindwoodapp.network;

public interface Urls {

    String BASE_URL = "api.sample.example";

    // Login APIs
    String LOGIN_URL = "login";
}
