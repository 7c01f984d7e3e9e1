/*
 * Shared integer limits for distances and for a service-call count; no units are stated here.
 */
package com.garmemex.kindwoodapp.home.Constants;

public interface DistanceConstants {

    int LIMIT_DISTANCE=10000;
    int ABOVE_LIMIT_DISTANCE=200000;
    int  LIMIT_SERVICE_CALL = 10;
}
