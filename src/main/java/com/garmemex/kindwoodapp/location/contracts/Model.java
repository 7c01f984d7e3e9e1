/*
 * Empty marker interface for the location screen's model layer.
 */
package com.garmemex.kindwoodapp.location.contracts;

public interface Model {
}
