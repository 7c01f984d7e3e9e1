/*
 * Presenter contract for the change-masjid flow. Request methods start the work, and
 * GetMasjidsCallBack, ChangeMasjidCallBack and MasjidDetailCallBack report back through the
 * matching on...Success and on...Failure methods. Failures always arrive as a message string ready
 * to show.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.contracts;

import com.google.android.gms.maps.model.LatLng;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.changemasjidid.ChangeIslamicCenterWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;

public interface Presenter {

    void getMasjidsByCoordinates(LatLng latLng);

    void onGetMasjidsSuccess(GetMasjidsByCoordinatesEnt getMasjidsByCoordinatesEnt);

    void onGetMasjidsFailure(String message);

    void setMasjidById(int id);

    void checkColorPrimaryIsNull(String colorPrimary);

    void changeMasjidByCode(String masjidCode);

    /**
     * ChangeMasjidCallBack calls this pair when it was built with isById true, and the ByCode pair
     * when it was built with false.
     */
    void onChangeMasjidByIdSuccess(ChangeIslamicCenterWrapper response);

    void onChangeMasjidByIdFailure(String message);

    void stopAnimationOrNot(String masjidId);

    void onChangeMasjidsByCodeSuccess(ChangeIslamicCenterWrapper response);

    void onChangeMasjidsByCodeFailure(String message);

    void getMashidDetailById(int masjidId);

    void onMasjidDetailSuccess(MasjidDetailWrapper masjidDetailEnt);

    void onMasjidDetailFailure(String message);
}
