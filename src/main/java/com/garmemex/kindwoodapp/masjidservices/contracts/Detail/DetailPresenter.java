/*
 * Contract for a detail screen's presenter that supplies the mosque record shown.
 */
package com.garmemex.kindwoodapp.masjidservices.contracts.Detail;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;

public interface DetailPresenter {
    MasjidDao getMasjidDetail();
}
