/*
 * Declares the storage operations for monthly amaal data: insert one DAO, read or delete by a
 * numeric code, or delete everything.
 */
package com.garmemex.kindwoodapp.monthsamaal.contracts;

import com.garmemex.kindwoodapp.monthsamaal.http.model.daos.MonthlyAmaalDAO;

public interface Model {

    void insertMonthlyAmaal(MonthlyAmaalDAO monthlyAmaalDAO);
    MonthlyAmaalDAO getMonthlyAmaalByCode(int code);
    void deleteByCode(int code);
    void deleteAll();
}
