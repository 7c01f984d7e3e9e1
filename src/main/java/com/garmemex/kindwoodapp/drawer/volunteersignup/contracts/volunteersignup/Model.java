/*
 * Marker interface for the signup model; it declares no methods.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteersignup;

public interface Model {

}
