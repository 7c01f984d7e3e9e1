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
     * Returns entries for the given date, filtered by kind, where 0 is Sehar and any other value
     * is Iftar.
     */
    List<SeharOIftarSuccess> getSeharOIftaryByDate(String mGivenDate, int seharOrIftar);

    /**
     * Takes the date as an int, unlike the String dates used by the queries above.
     */
    void deleteSeharOIftarFromDB(int date);

    void deleteAllSehrIftar();

    List<SeharOIftarSuccess> getSeharOIftaryByUserId(int userId);
}
