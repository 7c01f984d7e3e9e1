/*
 * Declares an empty public class with no fields or methods.
 */
package com.garmemex.kindwoodapp;

public class DataBindingInfo {
}
