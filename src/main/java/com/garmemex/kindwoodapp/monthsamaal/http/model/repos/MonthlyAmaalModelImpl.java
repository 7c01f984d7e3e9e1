/*
 * Maps the Model operations onto MonthlyAmaalRepoImpl, building the where clause "amaal_id = ?"
 * from the numeric code.
 */
package com.garmemex.kindwoodapp.monthsamaal.http.model.repos;

import com.garmemex.kindwoodapp.monthsamaal.contracts.Model;
import com.garmemex.kindwoodapp.monthsamaal.http.model.daos.MonthlyAmaalDAO;

public class MonthlyAmaalModelImpl implements Model {

    private MonthlyAmaalRepoImpl monthlyAmaalRepo = new MonthlyAmaalRepoImpl();

    @Override
    public void insertMonthlyAmaal(MonthlyAmaalDAO monthlyAmaalDAO) {
        monthlyAmaalRepo.add(monthlyAmaalDAO);
    }

    @Override
    public MonthlyAmaalDAO getMonthlyAmaalByCode(int code) {
        // The repo's query always returns a list with exactly one DAO, so get(0) does not go out
        // of range; a code with no stored rows comes back as that single DAO with whatever
        // DBHelper returns. The code is passed as text, so 7 becomes "7".
        return monthlyAmaalRepo.query(null, "amaal_id = ?", new String[]{""+code}).get(0);
    }

    @Override
    public void deleteByCode(int code) {
        // The projections argument is null because a delete needs no columns; only the where
        // clause and its argument matter.
        monthlyAmaalRepo.deleteQuery(null, "amaal_id = ?", new String[]{""+code});
    }

    @Override
    public void deleteAll() {
        monthlyAmaalRepo.deleteAll();
    }
}
