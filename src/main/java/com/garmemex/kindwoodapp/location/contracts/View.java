/*
 * Contract the map screen implements so the presenter can hand back parsed route data and ask for
 * the route line.
 */
package com.garmemex.kindwoodapp.location.contracts;

import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;

public interface View {


    void setDataWithService(DistanceGoogleWrapper distanceGoogleWrapper,String[] durationTime,String[] distanceTime);

    void addPolyLine();
}
