package com.garmemex.kindwoodapp.ramadan.seharIftar.contracts;

import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.daos.SeharOIftarDaysDao;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;

import java.util.List;

/**
 * Local storage contract for Sehar and Iftar entries.
 */
public interface Model {

    void insertSeharOIftarDaysInDB(SeharOIftarDaysDao seharOIftarDaysDao);

    List<SeharOIftarSuccess> getSeharOIftaryByApprove();

    List<SeharOIftarSuccess> getSeharOIftaryByDateAndApprove(String mGivenDate);

    /**
     * Returns the given user's entries for the given date.
     */
    List<SeharOIftarSuccess> getSeharOIftaryByDate(String mGivenDate, int userId);

    /**
     * Deletes the given user's entries, or every entry for 0.
     */
    void deleteSeharOIftarFromDB(int userId);

    void deleteAllSehrIftar();

    List<SeharOIftarSuccess> getSeharOIftaryByUserId(int userId);
}
