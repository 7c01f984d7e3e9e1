/*
 * Empty interface with no members; it only names the view role.
 */
package com.garmemex.kindwoodapp.prayertimings.contracts;

public interface View {
}
