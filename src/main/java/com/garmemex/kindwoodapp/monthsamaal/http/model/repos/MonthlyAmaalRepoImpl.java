/*
 * Implements BaseRepo for monthly amaal data through the DBHelper singleton. add stores the DAO's
 * inner list, and query puts whatever DBHelper returns for the where clause into a new DAO.
 * deleteAll and deleteQuery both call the same DBHelper method, and only the arguments they pass
 * differ.
 */
package com.garmemex.kindwoodapp.monthsamaal.http.model.repos;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.monthsamaal.http.model.daos.MonthlyAmaalDAO;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * * @description this layer is the data access layer for the monthly amaal dao
 *
 */
public class MonthlyAmaalRepoImpl implements BaseRepo<MonthlyAmaalDAO> {

    @Override
    public void add(MonthlyAmaalDAO entity) {
        // Only the DAO's inner list reaches the database.
        DBHelper.getInstance().insertMonthlyAmaal(entity.getSuccess());
    }

    @Override
    public void update(MonthlyAmaalDAO entity) {

    }

    @Override
    public MonthlyAmaalDAO queryWithoutList(String[] projections, String whereSelection, String[] selectionsArgs) {
        return null;
    }

    @Override
    public List<MonthlyAmaalDAO> query(String[] projections, String whereSelection, String[] selectionsArgs) {
        // However many rows match, the result is one DAO holding all of them inside a list of size
        // one. Callers such as MonthlyAmaalModelImpl rely on this when they call get(0).
        List<MonthlyAmaalDAO> monthlyAmaalDAOS = new ArrayList<>();
        MonthlyAmaalDAO monthlyAmaal = new MonthlyAmaalDAO();
        monthlyAmaal.setSuccess(DBHelper.getInstance().getMonthlyAmaalData(whereSelection, selectionsArgs));
        monthlyAmaalDAOS.add(monthlyAmaal);
        return monthlyAmaalDAOS;
    }

    @Override
    public void deleteAll() {
        // Passes null for all three arguments, where deleteQuery passes its own projections and
        // filter.
        DBHelper.getInstance().deleteAllAmaals(null, null, null);
    }

    @Override
    public void deleteQuery(String[] projections, String whereSelection, String[] selectionsArgs) {
        DBHelper.getInstance().deleteAllAmaals(projections, whereSelection, selectionsArgs);
    }

    @Override
    public List<MonthlyAmaalDAO> queryAll() {
        return null;
    }
}
