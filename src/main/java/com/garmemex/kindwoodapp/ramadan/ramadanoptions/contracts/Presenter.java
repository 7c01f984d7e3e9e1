/*
 * Contract for turning a tapped option position into a navigation request.
 */
package com.garmemex.kindwoodapp.ramadan.ramadanoptions.contracts;

public interface Presenter {

    void checkPositionNumber(int position);
}
