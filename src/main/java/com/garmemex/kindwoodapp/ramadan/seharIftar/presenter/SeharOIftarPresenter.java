/*
 * Coordinates the sehar/iftar screen between the view, the local store and the two network
 * requests. Local data is shown first. A network refresh fetches all requests and replaces every
 * stored row, then chains the request for the user's own entries, which replaces that user's rows
 * and redraws the personal list from storage. Both success paths rewrite each entry's date to
 * yyyy-MM-dd before storing. The two in-memory lists keep the latest lists, so date taps can
 * rebuild the calendar markers, and the user id is read once at construction from the stored login
 * info.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.presenter;

import android.graphics.Color;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.ramadan.seharIftar.contracts.Model;
import com.garmemex.kindwoodapp.ramadan.seharIftar.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.seharIftar.contracts.View;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.api.SeharoIftarDaysAPI;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.callbacks.SeharOIftarCallback;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.daos.SeharOIftarDaysDao;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.repos.SaherOIftarModelImpl;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * SeharOIftar Presenter class
 */
public class SeharOIftarPresenter implements Presenter {

    private SeharOIftarDaysDao seharOIftarDaysDao;
    private View seharOIftarView;
    private SeharoIftarDaysAPI seharoIftarDaysAPIClient;
    private Model seharOIftarModel;
    private com.garmemex.kindwoodapp.auth.contracts.Model userModel;
    /**
     * Read once from stored login info; used to filter and replace the current user's rows.
     */
    private int userId;
    List<Event> eventArrayList = new ArrayList<>();
    /**
     * Latest list of the user's own entries and of all entries, kept for rebuilding calendar
     * markers in fetchDataOnSpecificDate.
     */
    List<SeharOIftarSuccess> seharOIftarSuccessListMyForDB = new ArrayList<>();
    List<SeharOIftarSuccess> seharOIftarSuccessListForDB = new ArrayList<>();
    IcaPreferences icaPreferences = new IcaPreferences();

    // Constructor
    public SeharOIftarPresenter(View seharOIftarView) {
        this.seharOIftarView = seharOIftarView;
        // Builds the API proxy from a client created with the stored authentication token.
        this.seharoIftarDaysAPIClient = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(SeharoIftarDaysAPI.class);
        seharOIftarModel = new SaherOIftarModelImpl();
        userModel = new LoginModelImpl();
        userId = userModel.getUserInfo().getSuccess().getData().getId();
    }

    @Override
    public void onAllSehroIftarAPISuccess(List<SeharOIftarSuccess> list) {
        // The list is reformatted before storing so that date queries, which compare yyyy-MM-dd
        // text, can match it.
        seharOIftarSuccessListForDB = setDateInCorrectFormat(list);
        seharOIftarDaysDao = new SeharOIftarDaysDao();
        seharOIftarDaysDao.setSuccess(seharOIftarSuccessListForDB);
        seharOIftarView.setAllProgramsAdapter(seharOIftarSuccessListForDB);
        // Order matters: every row is deleted before the full list is inserted, and the user's own
        // request is sent only afterwards, so the rows it replaces in onMySehroIftarAPISuccess are
        // not wiped by this full delete.
        seharOIftarModel.deleteSeharOIftarFromDB(0);
        seharOIftarModel.insertSeharOIftarDaysInDB(seharOIftarDaysDao);
        getMySeharOIftarDataFromAPI();
        // Hides the progress bar while the chained request for the user's own entries may still be
        // in flight.
        seharOIftarView.hideProgressBar();
    }

    /**
     * Drops the time part of each entry's date by parsing with yyyy-MM-dd HH:mm:ss and printing
     * with yyyy-MM-dd. The entries are changed in place and collected into a new list; a null
     * input yields an empty list rather than null.
     */
    private List<SeharOIftarSuccess> setDateInCorrectFormat(List<SeharOIftarSuccess> successList) {
        List<SeharOIftarSuccess> correctionSuccessList = new ArrayList<>();
        if (successList == null) {
            return correctionSuccessList;
        }
        for (SeharOIftarSuccess success : successList) {
            String date = success.getDate();
            String formatted = DateUtil.getFormattedDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            success.setDate(formatted);
            correctionSuccessList.add(success);
        }
        return correctionSuccessList;
    }

    @Override
    public void onMySehroIftarAPISuccess(List<SeharOIftarSuccess> list) {
        seharOIftarSuccessListMyForDB = setDateInCorrectFormat(list);
        seharOIftarDaysDao = new SeharOIftarDaysDao();
        seharOIftarDaysDao.setSuccess(seharOIftarSuccessListMyForDB);
        // Only this user's rows are removed before the fresh list is inserted, so other users'
        // rows from the full refresh stay in place; the personal list is then read back from
        // storage.
        seharOIftarModel.deleteSeharOIftarFromDB(userId);
        seharOIftarModel.insertSeharOIftarDaysInDB(seharOIftarDaysDao);
        getMySeharOIftarDataFromLocal(userId);
        seharOIftarView.hideProgressBar();
    }

    @Override
    public void onAllSeharOIftarAPIFailure(String message) {
        seharOIftarView.showMessage(message);
        seharOIftarView.hideProgressBar();
    }

    @Override
    public void onMYSeharOIftarAPIFailure(String message) {
        seharOIftarView.showMessage(message);
        seharOIftarView.hideProgressBar();
    }

    @Override
    public void getAllSeharOIftarDataFromAPI() {

        // Offline, no request is sent and the no-internet message is shown; online, the no-data
        // view is hidden straight away, before the response arrives.
        if (UIUtility.isNetworkAvailable()) {
            Call<SeharOIftarWrapper> seharOIftarWrapperCall = seharoIftarDaysAPIClient.requesAllSeharOIftar();
            SeharOIftarCallback seharOIftarCallback = new SeharOIftarCallback(this, false);
            seharOIftarWrapperCall.enqueue(seharOIftarCallback);
            seharOIftarView.hideNoData();
        } else {
            seharOIftarView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void geAllSeharOIftarDataFromLocal() {

        // Only approved rows are read for the full list. If there are any, the user's own list is
        // also loaded from storage and the full list is kept for calendar markers. If there are
        // none, only the progress bar is shown and the fetch is left to the caller.
        List<SeharOIftarSuccess> localListAll = seharOIftarModel.getSeharOIftaryByApprove();
        if (localListAll != null && localListAll != null && localListAll.size() > 0) {
            getMySeharOIftarDataFromLocal(userId);
            seharOIftarView.setAllProgramsAdapter(localListAll);
            seharOIftarSuccessListForDB = localListAll;
        } else {
            seharOIftarView.showProgressBar();
        }
    }

    @Override
    public void getMySeharOIftarDataFromAPI() {

        // Unlike the full request, this one shows no message when offline and simply does nothing.
        if (UIUtility.isNetworkAvailable()) {
            Call<SeharOIftarWrapper> seharOIftarWrapperCall = seharoIftarDaysAPIClient.requestMySeharOIftar();
            SeharOIftarCallback seharOIftarCallback = new SeharOIftarCallback(this, true);
            seharOIftarWrapperCall.enqueue(seharOIftarCallback);
            seharOIftarView.hideNoData();
        }
    }

    @Override
    public void getMySeharOIftarDataFromLocal(int userId) {

        seharOIftarView.setMyRequestList(seharOIftarModel.getSeharOIftaryByUserId(userId));
        seharOIftarSuccessListMyForDB = seharOIftarModel.getSeharOIftaryByUserId(userId);
    }

    @Override
    public void fetchDataOnSpecificDate(Boolean isForMine, Date dateClicked) {
        // Locale.US keeps the digits ASCII so the text matches the stored yyyy-MM-dd dates.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String transformDate = sdf.format(dateClicked);

        if (isForMine) {
            seharOIftarView.setMyRequestAdapter(seharOIftarModel.getSeharOIftaryByDate(transformDate, userId));
            // The adapter shows only the tapped day, but the markers are rebuilt from the whole
            // kept list, so every day with an entry stays marked.
            collectEventFromDate(seharOIftarSuccessListMyForDB);

        } else {
            seharOIftarView.setAllProgramsAdapter(seharOIftarModel.getSeharOIftaryByDateAndApprove(transformDate));
            collectEventFromDate(seharOIftarSuccessListForDB);
        }
    }

    @Override
    public void collectEventFromDate(List<SeharOIftarSuccess> listToCollectData) {
        // Cleared first so the calendar receives only the markers of the list given now.
        eventArrayList.clear();
        String transformDate = null;
        for (SeharOIftarSuccess seharOIftarSuccess : listToCollectData) {
            transformDate = seharOIftarSuccess.getDate();
            // Starting from the current moment keeps today's time of day; only year, month and day
            // are replaced below.
            Calendar mycal1 = Calendar.getInstance();
            Date currentDate = mycal1.getTime();
            mycal1.setTime(currentDate);
            // Reads fixed positions of yyyy-MM-dd text: 0-4 for the year, 5-7 for the month, 8-10
            // for the day. Calendar months count from zero, so month text 04 is set as 3.
            mycal1.set(Calendar.YEAR, Integer.parseInt(transformDate.substring(0, 4)));
            mycal1.set(Calendar.MONTH, Integer.parseInt(transformDate.substring(5, 7)) - 1);
            mycal1.set(Calendar.DAY_OF_MONTH, Integer.parseInt(transformDate.substring(8, 10)));
            System.out.println(mycal1.getTime());
            Date dateFromAPI = mycal1.getTime();
            Event ev1;
            // The marker uses the saved primary color if one is stored, otherwise a fixed fallback
            // color.
            if (icaPreferences.getColorPrimary() != null) {
                ev1 = new Event(Color.parseColor(icaPreferences.getColorPrimary()), dateFromAPI.getTime());
            } else {
                ev1 = new Event(Color.parseColor("#007aff"), dateFromAPI.getTime());
            }
            eventArrayList.add(ev1);
        }
        seharOIftarView.addEventInCompactCalendarView(eventArrayList);
    }

    @Override
    public void setCalendarProperties(CompactCalendarView compactCalendarView, String primaryColor) {
        // Without a primary color the calendar keeps its existing current-day background.
        if (primaryColor != null) {
            compactCalendarView.setCurrentDayBackgroundColor(Color.parseColor(primaryColor));
        }
    }
}
