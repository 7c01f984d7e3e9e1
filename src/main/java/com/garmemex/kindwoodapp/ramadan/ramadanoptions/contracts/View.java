/*
 * Contract that lets a presenter ask its screen to open another activity class.
 */
package com.garmemex.kindwoodapp.ramadan.ramadanoptions.contracts;

public interface View {

    <T> void moveToAnotherActivity(Class<T> clazz);
}
