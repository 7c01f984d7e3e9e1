/*
 * Empty marker interface for the splash screen's model layer; declares nothing.
 */
package com.garmemex.kindwoodapp.splash.contracts;

public interface Model
{

}
