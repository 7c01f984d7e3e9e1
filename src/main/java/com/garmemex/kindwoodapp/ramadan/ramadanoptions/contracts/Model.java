/*
 * Empty interface for the Ramadan options model role; it declares no methods.
 */
package com.garmemex.kindwoodapp.ramadan.ramadanoptions.contracts;

public interface Model {
}
