/*
 * Empty interface with no members; it only names the model role.
 */
package com.garmemex.kindwoodapp.prayertimings.contracts;

public interface Model {
}
