package com.garmemex.kindwoodapp.ramadan.qayamullail.contracts;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.Date;
import java.util.List;

/**
 * Screen operations the Qayam ul Lail presenter drives: the day card, the calendar markers and the
 * Taraweeh or Tahajjud details of one day.
 */
public interface View {

    /**
     * Used when the chosen day has no entry, so the card still names that day.
     */
    void setDateOnCard(Date date);

    void hideNoData();

    void showMessage(String message);

    void showProgressBar();

    void hideProgressBar();

    /**
     * Takes visibility values for the detail texts and for the no-data layout.
     */
    void setQayamUlLailDetailsVis(int qayamDataVis, int noDataImageVis);

    /**
     * Gets one event per schedule day that parses.
     */
    void addEventInCompactCalendarView(List<Event> events);

    /**
     * Shows the first entry of a non-empty list.
     */
    void setTaraweehData(List<RamadanScheduleSuccess> qayamUlLailList);

    /**
     * Shows the first entry of a non-empty list.
     */
    void setTahajudData(List<RamadanScheduleSuccess> qayamUlLailList);

    /**
     * Made VISIBLE only when neither the API nor the store gave a schedule.
     */
    void setVisibilityOfRamadanScheduleRecyclerView(int visibility);

    /**
     * Gets the full schedule each time it is drawn.
     */
    void saveQayamUlLailData(List<RamadanScheduleSuccess> qayamUlLailList);
}
