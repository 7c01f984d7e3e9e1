/*
 * Holds one masjid's details as a single MasjidDto under success, the unit the masjid repository
 * stores and returns.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;

public class MasjidDao {

    private MasjidDto success;

    public MasjidDto getSuccess() {
        return success;
    }

    public void setSuccess(MasjidDto success) {
        this.success = success;
    }
}
