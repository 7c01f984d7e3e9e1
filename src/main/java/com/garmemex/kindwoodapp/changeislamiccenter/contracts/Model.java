/*
 * Contract for the locally stored masjid record: read it, store a MasjidDao, or delete it.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.contracts;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;

public interface Model{

    MasjidDao getMasjidInfo();
    void insertMasjidInfoInDB(MasjidDao masjidDao);
    void deleteMasjidFromDB();
}
