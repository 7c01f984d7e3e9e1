/*
 * Loads monthly and Friday prayer timings into a view. Offline it uses the stored DB records;
 * online it shows any stored record and always sends an API request. The reply then refreshes both
 * the view and the DB. checkPrayerTimingsMonthsDB asks for the current month, and the reply
 * reaches onPrayerTimingsAPISuccess or onPrayerTimingsAPIFailure. getCurrentPrayerTimings picks
 * today's entry and starts the Friday flow, which works the same way on a single record. A
 * successful monthly reply can also schedule iqamah alarms, depending on the stored preferences.
 */
package com.garmemex.kindwoodapp.services.prayertimings;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.home.presenter.SetIqamahNotificationAlarmAsyncTask;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.Model;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.PrayerTimingsView;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.friday.FridayModel;
import com.garmemex.kindwoodapp.services.prayertimings.http.api.PrayerTimingsAPI;
import com.garmemex.kindwoodapp.services.prayertimings.http.callbacks.FridayPrayerTimingsCallBack;
import com.garmemex.kindwoodapp.services.prayertimings.http.callbacks.PrayerTimingsCallBack;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.friday.FridayPrayerTimingsModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.month.PrayerTimingsModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrayerTimingsServiceImpl implements PrayerTimingsPresenterService {

    private Model prayerTimingsModel;
    private PrayerTimingsView prayerTimingsView;
    private FridayModel fridayPrayerTimingsModel;
    private PrayerTimingsAPI prayerTimingsAPIClient;
    /**
     * Set once in the constructor and passed to every iqamah alarm task that
     * onPrayerTimingsAPISuccess starts.
     */
    private String masjidName="";

    private com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model masjidModel;

    /**
     * Reads the masjid name and builds the models and the API client, so every load method depends
     * on this constructor having completed.
     */
    public PrayerTimingsServiceImpl(PrayerTimingsView prayerTimingsView) {
        this.prayerTimingsView = prayerTimingsView;
        masjidModel= new MasjidModelImpl();
        masjidName=masjidModel.getMasjidInfo().getSuccess().getName();
        setAllInterfaces();
    }

    protected void getPrayerTimings() {

    }

    void setAllInterfaces() {



        prayerTimingsModel = new PrayerTimingsModelImpl();
        TokenModelImpl tokenM = new TokenModelImpl();


        fridayPrayerTimingsModel = new FridayPrayerTimingsModelImpl();


        // The client comes from the ICAClient instance obtained with the token read here, once for
        // each presenter.
        prayerTimingsAPIClient = ICAClient.getInstance(tokenM.getAuthenticationToken()).getRetrofit().create(PrayerTimingsAPI.class);
    }

    /**
     * Offline, the view is told monthly data is missing unless a stored record exists. Online, a
     * stored record is shown first, up to twice, and a request for the current month is always
     * sent.
     */
    @Override
    public void checkPrayerTimingsMonthsDB() {

        PrayerTimingsDao currentlyStoredPT = getPrayerTimingsData();


        if (!UIUtility.isNetworkAvailable()) {// No Internet

            if (currentlyStoredPT != null) {
                prayerTimingsView.setPrayerTimingsAdapter(currentlyStoredPT.getSuccess());

            } else {//Not Available Anywhere

                prayerTimingsView.dataStatusMonthly(false);

            }

        } else {// Either DB/API



            if (currentlyStoredPT != null) {
                if(currentlyStoredPT.getSuccess().size()>0) {
                    prayerTimingsView.setPrayerTimingsAdapter(currentlyStoredPT.getSuccess());
                }
            }
            PrayerTimingsDao storedPrayerTimingsDBModel = getPrayerTimingsData();
            if (storedPrayerTimingsDBModel != null) {
                prayerTimingsView.setPrayerTimingsAdapter(storedPrayerTimingsDBModel.getSuccess());
            }

            Date today = new Date();
            // Gives a two-digit month with US digits, so the fifth month gives "05". That string
            // is the month parameter of the request.
            SimpleDateFormat formatter = new SimpleDateFormat("MM", Locale.US);

            String currMonth = formatter.format(today);
           getPrayerTimingsFromAPI(currMonth);
        }
    }

    private PrayerTimingsDao getPrayerTimingsData() {
        return prayerTimingsModel.getPrayerTimingsFromDB();
    }

    private void getPrayerTimingsFromAPI(String month) {

        // Runs asynchronously; the reply comes back through a callback that is given this
        // presenter.
        prayerTimingsAPIClient.requestPrayerTimingsMonth(month).enqueue(new PrayerTimingsCallBack(this));

    }


    /**
     * Does nothing on an empty list. Otherwise each stored date is converted from "yyyy-MM-dd
     * hh:mm:ss" to "MMM dd, yyyy" and compared as text with today's date in that format, and the
     * first match goes to the view. If no entry matches, no day is set, but the Friday load and
     * the daily adapter still run.
     */
    @Override
    public void getCurrentPrayerTimings(List<PrayerTimingsSuccess> prayerTimings) {
        if (prayerTimings.size() > 0) {
            SimpleDateFormat dayToday = new SimpleDateFormat("EEEE");
            Date today = new Date();
            String dayOfToday = dayToday.format(today);
            SimpleDateFormat dateTodayFormat = new SimpleDateFormat("MMM dd, yyyy");
            String dateToday = dateTodayFormat.format(today);
            int i = 0;
            while (i < prayerTimings.size()) {
                String currentDate = DateUtil.getFormattedDate(prayerTimings.get(i).getDate(),"yyyy-MM-dd hh:mm:ss","MMM dd, yyyy");
                if (currentDate.equals(dateToday)) {
                    prayerTimingsView.setPrayerTimingsToday(prayerTimings.get(i));
                    break;
                }
                i++;

            }

            // Inside this class, the Friday load starts only here, after today's entry has been
            // looked for.
            checkFridayPrayerTimingsMonthsDB();

            prayerTimingsView.setDailyPrayerTimingsAdapter();
        }
    }

    /**
     * The view receives the reply even when it is empty. Only a non-empty list is stored and can
     * affect alarms, and the reply's first entry supplies the date that is compared and saved.
     */
    @Override
    public void onPrayerTimingsAPISuccess(List<PrayerTimingsSuccess> body) {
         PrayerTimingsDao newPrayerTimingsDBModel = new PrayerTimingsDao();
        newPrayerTimingsDBModel.setSuccess(body);

        prayerTimingsView.setPrayerTimingsAdapter(body);
        if (body.size() > 0) {
            prayerTimingsView.dataStatusMonthly(true);

            // Both branches insert; any stored record is deleted first, before the new one is
            // written.
            if(getPrayerTimingsData()!=null) {
                prayerTimingsModel.deletePrayerTimingsFromDB();


                prayerTimingsModel.insertPrayerTimingsInDB(newPrayerTimingsDBModel);
            }else{
                prayerTimingsModel.insertPrayerTimingsInDB(newPrayerTimingsDBModel);
            }
            IcaPreferences icaPreferences= new IcaPreferences();
            // With notifications on, the task runs with false unless an alarm is already scheduled
            // and the reply's first date equals the last saved date. With notifications off, it
            // runs with true only while an alarm is still marked as scheduled. Each run saves the
            // reply's first date.
            if(icaPreferences.getIqamaNotificationEnabled()){
                if(icaPreferences.getIqamaNotificationAlarmScheduled() && body.get(0).getDate().equals(icaPreferences.getLastIqamahStoredDate())){
                }
                else{
                    new SetIqamahNotificationAlarmAsyncTask(body,masjidName,false).execute();
                    icaPreferences.setLastIqamahStoredDate(body.get(0).getDate());
                }
            }
            else{
                if(icaPreferences.getIqamaNotificationAlarmScheduled()) {
                    new SetIqamahNotificationAlarmAsyncTask(body,masjidName,true).execute();
                    icaPreferences.setLastIqamahStoredDate(body.get(0).getDate());
                }

            }
        } else {
            prayerTimingsView.dataStatusMonthly(false);
        }
    }

    /**
     * Falls back to the stored record, read twice from the DB. The failure message is shown as a
     * toast whether or not stored data exists.
     */
    @Override
    public void onPrayerTimingsAPIFailure(String failureMsg) {
        if (getPrayerTimingsData() != null) {
            prayerTimingsView.dataStatusMonthly(true);
            prayerTimingsView.setPrayerTimingsAdapter(getPrayerTimingsData().getSuccess());

        } else {
            prayerTimingsView.dataStatusMonthly(false);

        }
        UIUtility.showToast(ContextService.getInstance().getContext(), failureMsg);
    }

    @Override
    public void checkFridayPrayerTimingsMonthsDB() {


        // Offline, a stored record also sets the Friday status to true; online, setting the status
        // is left to the reply handlers.
        if (!UIUtility.isNetworkAvailable()) {// No Internet

            if (getFridayPrayerTimingsData() != null) {
                prayerTimingsView.dataStatusFriday(true);
                prayerTimingsView.setFridayPrayerTimingsAdapter(getFridayPrayerTimingsData().getSuccess());

            } else {//Not Available Anywhere

                prayerTimingsView.dataStatusFriday(false);

            }

        } else {// Either DB/API
            // Shows the stored Friday record first, when there is one.
            FridayPrayerTimingsDao fridayPrayerTimingsDbData = getFridayPrayerTimingsData();
            if (fridayPrayerTimingsDbData != null) {
                prayerTimingsView.setFridayPrayerTimingsAdapter(fridayPrayerTimingsDbData.getSuccess());
            }

             // Sent whether or not a record is stored, so the stored value is shown only until the
             // reply arrives.
             getFridayPrayerTimingsFromAPI();

        }
    }

    private void getFridayPrayerTimingsFromAPI() {
        prayerTimingsAPIClient.requestPrayerTimingsFriday().enqueue(new FridayPrayerTimingsCallBack(this));

    }

    @Override
    public void onFridayPrayerTimingsAPISuccess(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess) {
        FridayPrayerTimingsDao fridayPrayerTimingsDao = new FridayPrayerTimingsDao();
        fridayPrayerTimingsDao.setSuccess(fridayPrayerTimingsSuccess);

        // Runs before the null check, so a null reply still reaches the adapter before the status
        // is set to false.
        prayerTimingsView.setFridayPrayerTimingsAdapter(fridayPrayerTimingsSuccess);
        if (fridayPrayerTimingsSuccess != null) {
            prayerTimingsView.dataStatusFriday(true);
            // Need to update StoreFriday Prayer Timings
            FridayPrayerTimingsDao fridayPrayerTimingsDbData = getFridayPrayerTimingsData();
            if (fridayPrayerTimingsDbData != null && fridayPrayerTimingsDbData.getSuccess() != null) {
                fridayPrayerTimingsModel.deleteFridayPrayerTimingsFromDB();
                fridayPrayerTimingsModel.insertFridayPrayerTimingsInDB(fridayPrayerTimingsDao);
            } else {// Nothing stored yet: save the new API value if there is one
                if (fridayPrayerTimingsDao.getSuccess() != null) {
                    fridayPrayerTimingsModel.insertFridayPrayerTimingsInDB(fridayPrayerTimingsDao);
                }

            }

        } else {
            prayerTimingsView.dataStatusFriday(false);
        }
    }

    /**
     * Unlike the monthly failure handler, this shows no toast; only the stored record and the
     * Friday status reach the view.
     */
    @Override
    public void onFridayPrayerTimingsAPIFailure(String failureMsg) {
        if (getFridayPrayerTimingsData() != null) {
            prayerTimingsView.dataStatusFriday(true);
            prayerTimingsView.setFridayPrayerTimingsAdapter(getFridayPrayerTimingsData().getSuccess());
        } else {
            prayerTimingsView.dataStatusFriday(false);


        }
    }

    private FridayPrayerTimingsDao getFridayPrayerTimingsData() {
        return fridayPrayerTimingsModel.getFridayPrayerTimingsFromDB();
    }
}
