/*
 * Drives the watch's prayer timings screen by showing the monthly and Friday timings cached in the
 * local database, fetching fresh ones over Retrofit, and replacing the cache when a non-empty
 * answer arrives. checkPrayerTimingsMonthsDB is the entry point: it reads the cache, branches on
 * network availability, and when online enqueues the month request whose callback reports back
 * here. getCurrentPrayerTimings picks today's row out of a month list and then starts the Friday
 * flow, which mirrors the monthly one with its own model and callback. The view, both models and
 * the API client are set once at construction and shared by every method.
 */
package com.garmemex.kindwoodapp.services.prayertimings;

import com.garmemex.kindwoodapp.commons.http.WearICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.WearTokenModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.Model;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.PrayerTimingsView;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.friday.FridayModel;
import com.garmemex.kindwoodapp.services.prayertimings.http.api.PrayerTimingsAPI;
import com.garmemex.kindwoodapp.services.prayertimings.http.callbacks.PrayerTimingsCallBack;
import com.garmemex.kindwoodapp.services.prayertimings.http.callbacks.WearFridayPrayerTimingsCallBack;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.friday.WearFridayPrayerTimingsModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.month.WearPrayerTimingsModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WearPrayerTimingsServiceImpl implements PrayerTimingsPresenterService {

    /**
     * Month and Friday caches, each read again on every lookup rather than held in memory.
     */
    private Model prayerTimingsModel;
    private FridayModel fridayPrayerTimingsModel;

    private PrayerTimingsAPI prayerTimingsAPIClient;
    private String masjidName = "";
    private PrayerTimingsView prayerTimingsView;


    /**
     * setAllInterfaces must run here, before any other call, since every method uses the models or
     * the API client it creates.
     */
    public WearPrayerTimingsServiceImpl(PrayerTimingsView prayerTimingsView) {
        this.prayerTimingsView = prayerTimingsView;
        setAllInterfaces();
    }

    void setAllInterfaces() {
        prayerTimingsModel = new WearPrayerTimingsModelImpl();
        com.garmemex.kindwoodapp.persistent.db.token.Model modelToken = new WearTokenModelImpl();

        fridayPrayerTimingsModel = new WearFridayPrayerTimingsModelImpl();
        // The authentication token is read once, here, so this instance keeps the token stored at
        // construction time.
        prayerTimingsAPIClient = WearICAClient.getInstance(modelToken.getAuthenticationToken()).getRetrofit().create(PrayerTimingsAPI.class);
    }


    @Override
    public void checkPrayerTimingsMonthsDB() {

        // The cache is read before the network check so both branches can show it straight away.
        PrayerTimingsDao prayerTimingsdbData = getPrayerTimingsData();

        if (!UIUtility.isNetworkAvailable()) {
            // Offline no request follows, so the spinner is hidden at once and only a cache with
            // at least one row is shown.
            prayerTimingsView.hideProgressBar();
            if (prayerTimingsdbData != null && prayerTimingsdbData.getSuccess().size() > 0) {
                prayerTimingsView.setPrayerTimingsAdapter(prayerTimingsdbData.getSuccess());
            } else {
                prayerTimingsView.dataStatusMonthly(false);
                prayerTimingsView.showNoData();
            }
        } else {
            // Online, cached rows are shown and the spinner hidden right away; the spinner appears
            // only when there is nothing cached, and the request is sent in both cases.
            if (prayerTimingsdbData != null && prayerTimingsdbData.getSuccess().size() > 0) {
                prayerTimingsView.setPrayerTimingsAdapter(prayerTimingsdbData.getSuccess());
                prayerTimingsView.hideProgressBar();
            } else {
                prayerTimingsView.showProgressBar();
            }
            getPrayerTimingsFromAPI();
        }

    }

    private PrayerTimingsDao getPrayerTimingsData() {

        PrayerTimingsDao prayerTimingsRepoTemp = prayerTimingsModel.getPrayerTimingsFromDB();
        return prayerTimingsRepoTemp;
    }

    protected void getPrayerTimings(){

    }

    private void getPrayerTimingsFromAPI() {
        // The callback runs asynchronously and reports back through onPrayerTimingsAPISuccess or
        // onPrayerTimingsAPIFailure. The month asked for is the device clock's, two digits (March: "03").
        prayerTimingsAPIClient.requestPrayerTimingsMonth(new SimpleDateFormat("MM", Locale.US).format(new Date())).enqueue(new PrayerTimingsCallBack(this));
    }

    @Override
    public void getCurrentPrayerTimings(List<PrayerTimingsSuccess> prayerTimingsSuccessList) {

        // set Today prayer timings
        if (prayerTimingsSuccessList.size() > 0) {

            // Today is formatted with the default locale as "MMM dd, yyyy", and each row's
            // "yyyy-MM-dd hh:mm:ss" date is reformatted to the same pattern, so a row matches only
            // when both strings are equal.
            final SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            Date date_c = new Date();
            String day_today_name = sdf.format(date_c);
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
            String day_today_number = formatter.format(date_c);

            // The first matching row wins; if none matches, today's timings are not set, but the
            // Friday check and the daily adapter still run.
            for (int i = 0; i < prayerTimingsSuccessList.size(); i++) {
                String date = DateUtil.getFormattedDate(prayerTimingsSuccessList.get(i).getDate(), "yyyy-MM-dd hh:mm:ss", "MMM dd, yyyy");
                if (date.equals(day_today_number)) {
                    prayerTimingsView.setPrayerTimingsToday(prayerTimingsSuccessList.get(i));
                    break;
                }
            }

            // The Friday flow is started only from here, and only for a non-empty month list.
            checkFridayPrayerTimingsMonthsDB();
            prayerTimingsView.setDailyPrayerTimingsAdapter();

        }

    }

    @Override
    public void onPrayerTimingsAPISuccess(List<PrayerTimingsSuccess> prayerTimingsSuccessList) {
        PrayerTimingsDao prayerTimingsDao = new PrayerTimingsDao();
        prayerTimingsDao.setSuccess(prayerTimingsSuccessList);
        // The adapter gets the list before the size check, so an empty response also replaces what
        // is on screen.
        prayerTimingsView.setPrayerTimingsAdapter(prayerTimingsSuccessList);

        if (prayerTimingsSuccessList.size() > 0) {

            prayerTimingsView.dataStatusMonthly(true);
            // Delete then insert keeps a single cached copy; an empty response leaves the old
            // cache untouched.
            if (getPrayerTimingsData() != null) {
                prayerTimingsModel.deletePrayerTimingsFromDB();
                prayerTimingsModel.insertPrayerTimingsInDB(prayerTimingsDao);
            } else {
                prayerTimingsModel.insertPrayerTimingsInDB(prayerTimingsDao);
            }

        } else {
            prayerTimingsView.dataStatusMonthly(false);
            prayerTimingsView.showNoData();
        }
        prayerTimingsView.hideProgressBar();

    }

    @Override
    public void onPrayerTimingsAPIFailure(String errMessage) {

        // Any non-null cached DAO counts as data, even with an empty list; the cache is read from
        // the database twice here.
        if (getPrayerTimingsData() != null) {
            prayerTimingsView.dataStatusMonthly(true);
            prayerTimingsView.setPrayerTimingsAdapter(getPrayerTimingsData().getSuccess());
        } else {
            prayerTimingsView.dataStatusMonthly(false);
        }

        prayerTimingsView.hideProgressBar();
        // The error message and the no-data view are shown whether or not cached rows were
        // restored.
        prayerTimingsView.showMessage(errMessage);
        prayerTimingsView.showNoData();

    }

    @Override
    public void checkFridayPrayerTimingsMonthsDB() {

        if (!UIUtility.isNetworkAvailable()) {
            // Offline, a non-null cached DAO is shown without the adhan check the online branch
            // makes.
            if (getFridayPrayerTimingsData() != null) {
                prayerTimingsView.dataStatusFriday(true);
                prayerTimingsView.setFridayPrayerTimingsAdapter(getFridayPrayerTimingsData().getSuccess());
            } else {
                prayerTimingsView.dataStatusFriday(false);
            }
        } else {
            // Unlike the offline branch, the cache is shown only when the cached DAO, its success
            // and the first adhan time are all set.
            FridayPrayerTimingsDao fridayPrayerTimingsDbData = getFridayPrayerTimingsData();
            if (fridayPrayerTimingsDbData != null && fridayPrayerTimingsDbData.getSuccess() != null
                    && fridayPrayerTimingsDbData.getSuccess().getAdhanTime1() != null) {
                prayerTimingsView.setFridayPrayerTimingsAdapter(fridayPrayerTimingsDbData.getSuccess());
            }
            getFridayPrayerTimingsFromAPI();

        }


    }

    private void getFridayPrayerTimingsFromAPI() {
        prayerTimingsAPIClient.requestPrayerTimingsFriday().enqueue(new WearFridayPrayerTimingsCallBack(this));
    }

    @Override
    public void onFridayPrayerTimingsAPISuccess(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess) {
        FridayPrayerTimingsDao fridayPrayerTimingsDao = new FridayPrayerTimingsDao();
        fridayPrayerTimingsDao.setSuccess(fridayPrayerTimingsSuccess);
        // The view receives the payload before the null check, so a null payload is passed to the
        // adapter too.
        prayerTimingsView.setFridayPrayerTimingsAdapter(fridayPrayerTimingsSuccess);

        if (fridayPrayerTimingsSuccess != null) {

            prayerTimingsView.dataStatusFriday(true);

            // Delete then insert keeps one cached Friday record.
            if (getFridayPrayerTimingsData() != null) {
                fridayPrayerTimingsModel.deleteFridayPrayerTimingsFromDB();
                fridayPrayerTimingsModel.insertFridayPrayerTimingsInDB(fridayPrayerTimingsDao);
            } else {
                if (fridayPrayerTimingsDao.getSuccess() != null) {
                    fridayPrayerTimingsModel.insertFridayPrayerTimingsInDB(fridayPrayerTimingsDao);
                }
            }

        } else {
            // A null payload marks Friday data missing but leaves the stored record in place.
            prayerTimingsView.dataStatusFriday(false);
        }


    }

    @Override
    public void onFridayPrayerTimingsAPIFailure(String errMessage) {

        // Falls back to the stored record; unlike the monthly failure path, no message is shown
        // here.
        if (getFridayPrayerTimingsData() != null) {
            prayerTimingsView.dataStatusFriday(true);
            prayerTimingsView.setFridayPrayerTimingsAdapter(getFridayPrayerTimingsData().getSuccess());
        } else {
            prayerTimingsView.dataStatusFriday(false);
        }

    }

    private FridayPrayerTimingsDao getFridayPrayerTimingsData() {

        FridayPrayerTimingsDao fridayPrayerTimingsDao = fridayPrayerTimingsModel.getFridayPrayerTimingsFromDB();
        return fridayPrayerTimingsDao;
    }

}
