/*
 * Holds one list of sehar/iftar entries, the unit the local repository inserts and returns from
 * each query.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.daos;

import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;

import java.util.List;

public class SeharOIftarDaysDao {

    private List<SeharOIftarSuccess> success;

    public List<SeharOIftarSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<SeharOIftarSuccess> success) {
        this.success = success;
    }
}
