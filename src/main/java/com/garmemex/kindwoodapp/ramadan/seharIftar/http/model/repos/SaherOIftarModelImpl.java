/*
 * Answers the presenter's storage requests by turning each one into a selection string and
 * arguments for SeharOIftarRepoImpl, which reads and writes through DBHelper. A user id of 0
 * stands for every user, both when deleting and when querying by user. Each query takes element 0
 * of the repository's result, which always wraps the matched rows in a single-element list, and
 * returns that element's entry list.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.repos;

import com.garmemex.kindwoodapp.ramadan.seharIftar.contracts.Model;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.daos.SeharOIftarDaysDao;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;

import java.util.List;

/**
 * SeharoIftar model class
 */
public class SaherOIftarModelImpl implements Model {

    private SeharOIftarRepoImpl seharOIftarRepo;

    // Constructor
    public SaherOIftarModelImpl() {
        seharOIftarRepo = new SeharOIftarRepoImpl();
    }

    // Insert sehar o Iftar days in DB
    @Override
    public void insertSeharOIftarDaysInDB(SeharOIftarDaysDao seharOIftarDaysDao) {
        seharOIftarRepo.add(seharOIftarDaysDao);
    }

    // Delete sehar o Iftar days from DB
    @Override
    public void deleteSeharOIftarFromDB(int userId) {
        // Zero means no user filter. The presenter passes 0 before storing the full list, so every
        // row is replaced, and passes its own id before storing the user's rows.
        if (userId != 0) {
            seharOIftarRepo.deleteQuery(null, "iftar_user_id = ?", new String[]{"" + userId});
        } else {
            seharOIftarRepo.deleteAll();
        }
    }

    @Override
    public List<SeharOIftarSuccess> getSeharOIftaryByUserId(int userId) {
        List<SeharOIftarSuccess> seharOIftarSuccessList;
        SeharOIftarDaysDao seharOIftarDaysDao = null;
        if (userId != 0) {
            // The id is turned into its decimal string because selection arguments are strings;
            // for id 42 the argument is "42".
            seharOIftarDaysDao = seharOIftarRepo.query(null, "iftar_user_id = ?", new String[]{"" + userId}).get(0);
        } else {
            seharOIftarDaysDao = seharOIftarRepo.query(null, null, null).get(0);
        }
        seharOIftarSuccessList = seharOIftarDaysDao.getSuccess();
        return seharOIftarSuccessList;
    }


    @Override
    public List<SeharOIftarSuccess> getSeharOIftaryByDate(String date, int userId) {
        List<SeharOIftarSuccess> seharOIftarSuccessList;
        SeharOIftarDaysDao seharOIftarDaysDao = null;

        // Matches only when the stored date is the same yyyy-MM-dd text as the argument; the
        // presenter reformats dates to that pattern both before storing and before querying.
        seharOIftarDaysDao = seharOIftarRepo.query(null, "column_date = ? AND iftar_user_id = ?", new String[]{"" + date, "" + userId}).get(0);
        seharOIftarSuccessList = seharOIftarDaysDao.getSuccess();
        return seharOIftarSuccessList;

    }

    @Override
    public List<SeharOIftarSuccess> getSeharOIftaryByDateAndApprove(String date) {
        List<SeharOIftarSuccess> seharOIftarSuccessList = null;
        // Approval is matched as the string "1", so only rows flagged approved are returned for
        // the given day.
        SeharOIftarDaysDao seharOIftarDaysDao = seharOIftarRepo.query(null, "column_date = ? AND approved = ?", new String[]{"" + date, "1"}).get(0);
        seharOIftarSuccessList = seharOIftarDaysDao.getSuccess();
        return seharOIftarSuccessList;
    }

    @Override
    public List<SeharOIftarSuccess> getSeharOIftaryByApprove() {
        List<SeharOIftarSuccess> seharOIftarSuccessList = null;
        SeharOIftarDaysDao seharOIftarDaysDao = seharOIftarRepo.query(null, "approved = ?", new String[]{"1"}).get(0);
        seharOIftarSuccessList = seharOIftarDaysDao.getSuccess();
        return seharOIftarSuccessList;
    }

    @Override
    public void deleteAllSehrIftar() {
        seharOIftarRepo.deleteAll();
    }
}
