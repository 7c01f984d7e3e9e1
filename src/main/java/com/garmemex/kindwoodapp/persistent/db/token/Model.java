/*
 * Contract for any source that can supply the current authentication token as a string.
 */
package com.garmemex.kindwoodapp.persistent.db.token;

public interface Model {
    String  getAuthenticationToken();
}
