/*
 * Gives callers masjid storage by passing each call to one MasjidRepoImpl made in the constructor.
 * Reads ask that repository with no projection or filter and take its first result.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos;

import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;

import java.util.List;

public class MasjidModelImpl implements Model {


    private MasjidRepoImpl masjidRepoImpl;

    public MasjidModelImpl() {
        masjidRepoImpl = new MasjidRepoImpl();
    }

    @Override
    public void insertMasjidInfoInDB(MasjidDao masjidDao) {
        masjidRepoImpl.add(masjidDao);
    }

    @Override
    public MasjidDao getMasjidInfo() {
        List<MasjidDao> masjidDao = masjidRepoImpl.query(null, null, null);
        // query builds a list holding exactly one entry, so index 0 is present whenever query
        // returns.
        return masjidDao.get(0);
    }

    @Override
    public void deleteMasjidFromDB() {
        masjidRepoImpl.deleteAll();
    }
}
