package com.garmemex.kindwoodapp.ramadan.qayamullail.contracts;

import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.Date;
import java.util.List;

/**
 * Loads the Ramadan schedule from the local store or the API and picks the Taraweeh or Tahajjud
 * details of one day.
 */
public interface Presenter {

    /**
     * Shows the stored schedule, or the no-data state when nothing is stored.
     */
    void getQayamFromLocal();

    /**
     * Asynchronous; the result arrives through onRamadanScheduleAPISuccess or
     * onRamadanScheduleAPIFailure.
     */
    void qayamUlLailAPI();

    /**
     * A null date means today.
     */
    void fetchDataOfQayam(Boolean isTahajud, Date date);

    void onRamadanScheduleAPISuccess(List<RamadanScheduleSuccess> successList);

    void onRamadanScheduleAPIFailure(String errMsg);
}
