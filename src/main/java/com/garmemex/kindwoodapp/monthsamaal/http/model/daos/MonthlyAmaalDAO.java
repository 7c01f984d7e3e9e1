/*
 * Wraps one list of MonthsAmaalSuccess items; the list stays null until setSuccess is called.
 */
package com.garmemex.kindwoodapp.monthsamaal.http.model.daos;

import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalSuccess;

import java.util.List;

public class MonthlyAmaalDAO {

    private List<MonthsAmaalSuccess> success = null;

    public List<MonthsAmaalSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<MonthsAmaalSuccess> success) {
        this.success = success;
    }
}
