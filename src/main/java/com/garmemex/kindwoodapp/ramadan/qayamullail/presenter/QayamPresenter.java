package com.garmemex.kindwoodapp.ramadan.qayamullail.presenter;

import android.graphics.Color;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.ramadan.qayamullail.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.qayamullail.contracts.View;
import com.garmemex.kindwoodapp.ramadan.timetable.contracts.Model;
import com.garmemex.kindwoodapp.ramadan.timetable.http.api.RamadanScheduleAPI;
import com.garmemex.kindwoodapp.ramadan.timetable.http.callbacks.RamadanScheduleCallBack;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.daos.RamadanScheduleDao;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.repos.RamadanScheduleModelImpl;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Presenter for the Qayam ul Lail screen. It shares the Ramadan schedule with the timetable: the
 * stored schedule is shown first, and a non-empty API result replaces it. Each schedule day is
 * marked on the calendar, and the selected day's Taraweeh or Tahajjud details are read from the
 * store.
 */
public class QayamPresenter implements Presenter {

    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private View qayamView;
    private RamadanScheduleAPI ramadanScheduleAPI;
    private Model ramadanScheduleModel;
    private IcaPreferences icaPreferences = new IcaPreferences();
    /**
     * The last tab and day asked for, so a fresh schedule redraws the same selection.
     */
    private Boolean isTahajud = false;
    /**
     * A null value means today.
     */
    private Date selectedDate;

    public QayamPresenter(View qayamView) {
        this.qayamView = qayamView;
        // The token is read once, when the presenter is built.
        ramadanScheduleAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(RamadanScheduleAPI.class);
        ramadanScheduleModel = new RamadanScheduleModelImpl();
    }

    @Override
    public void getQayamFromLocal() {
        List<RamadanScheduleSuccess> localList = getLocalSchedule();
        if (localList.size() > 0) {
            showSchedule(localList);
        } else {
            // Nothing stored yet: the no-data layout shows, and the progress bar stays up until
            // the API answers (the activity hides it at once when offline).
            qayamView.setQayamUlLailDetailsVis(android.view.View.GONE, android.view.View.VISIBLE);
            qayamView.showProgressBar();
        }
    }

    @Override
    public void qayamUlLailAPI() {
        // The callback reports back to this presenter's success and failure methods.
        ramadanScheduleAPI.requestRamadanSchedule().enqueue(new RamadanScheduleCallBack(this, true));
    }

    @Override
    public void fetchDataOfQayam(Boolean isTahajud, Date date) {
        // Saved before a null date is replaced, so a null selection still means "today" on later
        // redraws.
        this.isTahajud = isTahajud;
        this.selectedDate = date;
        if (date == null) {
            date = new Date();
        }
        // Stored schedule dates are whole days, "yyyy-MM-dd 00:00:00", and are matched exactly.
        String dateKey = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) + " 00:00:00";
        List<RamadanScheduleSuccess> dayList = ramadanScheduleModel.getQayamByDate(dateKey);

        // A null result and an empty result both count as no entry for the day.
        if (dayList != null && dayList.size() > 0) {
            qayamView.setQayamUlLailDetailsVis(android.view.View.VISIBLE, android.view.View.GONE);
            if (isTahajud) {
                qayamView.setTahajudData(dayList);
            } else {
                qayamView.setTaraweehData(dayList);
            }
        } else {
            qayamView.setDateOnCard(date);
            qayamView.setQayamUlLailDetailsVis(android.view.View.GONE, android.view.View.VISIBLE);
        }
    }

    @Override
    public void onRamadanScheduleAPISuccess(List<RamadanScheduleSuccess> successList) {
        // Only a non-empty result replaces the stored schedule, as on the timetable screen.
        if (successList != null && successList.size() > 0) {
            RamadanScheduleDao ramadanScheduleDao = new RamadanScheduleDao();
            ramadanScheduleDao.setSuccess(successList);
            // The old rows are deleted first, so days missing from the new result do not linger.
            ramadanScheduleModel.deleteRamadanScheduleFromDB();
            ramadanScheduleModel.insertRamadanScheduleInDB(ramadanScheduleDao);
            // The stored copy is shown, so the screen matches what a later offline visit reads.
            showSchedule(getLocalSchedule());
        } else if (getLocalSchedule().size() <= 0) {
            // When stored data exists, the screen already showing it is left untouched.
            qayamView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.VISIBLE);
        }
        // Hides the progress bar shown by getQayamFromLocal, in every branch.
        qayamView.hideProgressBar();
    }

    @Override
    public void onRamadanScheduleAPIFailure(String errMsg) {
        // On failure the stored schedule stays on screen; the fallback view shows only when the
        // store is empty too.
        if (getLocalSchedule().size() <= 0) {
            qayamView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.VISIBLE);
        }
        qayamView.hideProgressBar();
        // The error is shown even when stored data is on screen.
        qayamView.showMessage(errMsg);
    }

    private List<RamadanScheduleSuccess> getLocalSchedule() {
        RamadanScheduleDao dao = ramadanScheduleModel.getRamadanScheduleFromDB();
        // A missing row or list becomes an empty list, so callers only check the size.
        if (dao == null || dao.getSuccess() == null) {
            return new ArrayList<>();
        }
        return dao.getSuccess();
    }

    /**
     * Keeps the schedule on the view, marks every day on the calendar and redraws the selected
     * day (today until a day is tapped).
     */
    private void showSchedule(List<RamadanScheduleSuccess> scheduleList) {
        // The view gets the list before the calendar and the day are redrawn from it.
        qayamView.saveQayamUlLailData(scheduleList);
        qayamView.addEventInCompactCalendarView(getEvents(scheduleList));
        // Redraws the last tab and day asked for; a null day becomes today.
        fetchDataOfQayam(isTahajud, selectedDate);
    }

    private List<Event> getEvents(List<RamadanScheduleSuccess> scheduleList) {
        List<Event> events = new ArrayList<>();
        // A new formatter is made per call because SimpleDateFormat keeps mutable state.
        SimpleDateFormat serverFormat = new SimpleDateFormat(SERVER_DATE_FORMAT);
        // Without a stored primary colour the markers use a fixed blue, as on the Sehar/Iftar
        // calendar.
        int color = icaPreferences.getColorPrimary() != null
                ? Color.parseColor(icaPreferences.getColorPrimary()) : Color.parseColor("#007aff");
        // A date that fails to parse only loses its own marker; the other days are still marked.
        for (RamadanScheduleSuccess schedule : scheduleList) {
            try {
                Date day = serverFormat.parse(schedule.getDate());
                // Each event carries its schedule entry as data.
                events.add(new Event(color, day.getTime(), schedule));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return events;
    }
}
