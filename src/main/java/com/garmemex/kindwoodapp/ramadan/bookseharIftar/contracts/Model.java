/*
 * Empty marker interface for the Book Sehar model layer; declares no methods.
 */
package com.garmemex.kindwoodapp.ramadan.bookseharIftar.contracts;

public interface Model {

}
