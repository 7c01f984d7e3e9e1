/*
 * Schedules or cancels, on a background thread, the device alarms that later fire prayer-time
 * notifications for a list of daily timings. For each day, each of the five prayers whose iqamah
 * value is present gets two alarms. One fires at the adhan time, and one fires at the iqamah time
 * moved earlier by the prior-notice minutes stored in IcaPreferences. Each alarm is a broadcast
 * PendingIntent to NotificationReceiver, and its request code is the day id plus a fixed per-slot
 * suffix. A later run with the same list and isCancel true therefore rebuilds matching
 * PendingIntents and cancels them. Once the background work finishes, the scheduled flag in
 * preferences is stored as the opposite of isCancel.
 */
package com.garmemex.kindwoodapp.home.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.services.NotificationReceiver;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * As with any AsyncTask, an instance can be executed only once, and its mode (set or cancel) is
 * fixed at construction, so switching modes means creating a new task.
 */
public class SetIqamahNotificationAlarmAsyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * One entry per day; each entry supplies the id used for request codes, the date string, and
     * the adhan and iqamah time strings for the five prayers.
     */
    private List<PrayerTimingsSuccess> prayerTimingsSuccessesResponse;
    /**
     * Used only inside notification text, so a null here produces the literal text null rather
     * than an error.
     */
    private String masjidName;
    /**
     * Read by every scheduling method: true makes each of them cancel the matching alarm instead
     * of setting it, and onPostExecute stores its inverse.
     */
    private boolean isCancel = false;
    /**
     * Read for the prior-notice minutes in every iqamah method and in getTimeInMillis, and written
     * once in onPostExecute.
     */
    IcaPreferences preferences = new IcaPreferences();

    /**
     * Only stores the arguments; nothing touches AlarmManager until execute runs doInBackground.
     */
    public SetIqamahNotificationAlarmAsyncTask(List<PrayerTimingsSuccess> prayerTimingsSuccessesResponse, String masjidName, boolean isCancel) {
        this.prayerTimingsSuccessesResponse = prayerTimingsSuccessesResponse;
        this.masjidName = masjidName;
        this.isCancel = isCancel;
    }

    @Override
    protected void onPreExecute() {

    }


    /**
     * Runs on a worker thread; the list must be non-null because its size is read straight away,
     * while an empty list schedules nothing yet still marks alarms as scheduled in onPostExecute.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        setNotificationsForUpdatedMonth(prayerTimingsSuccessesResponse);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Reached only when doInBackground returns normally, so an exception thrown while building
        // any alarm leaves the stored scheduled flag unchanged.
        Log.d("Alarm Manager", "Alarm set done from Async Task");
        // A cancel run leaves the alarms unscheduled.
        preferences.setIqamaNotificationAlarmScheduled(!isCancel);
    }

    /*
    * According to User selected prior notification time - set the notifications for coming months
    */
    private void setNotificationsForUpdatedMonth(List<PrayerTimingsSuccess> prayerTimingsSuccessesResponse) {
        // Plain alias of the argument; the list is read, never modified.
        List<PrayerTimingsSuccess> allTimings = prayerTimingsSuccessesResponse;
        for (int i = 0; i < allTimings.size(); i++) {
            // The iqamah value is checked for null and empty, but the adhan value is only checked
            // for empty, so a day must carry a non-null adhan string whenever its iqamah is filled
            // in. A day without an iqamah time gets neither of that prayer's two alarms.
            if (allTimings.get(i).getFajrI() != null && !allTimings.get(i).getFajrI().equals("") && !allTimings.get(i).getFajrA().equals("")) {
                // Suffixes 1 to 5 mark the iqamah alarms and 6 to 10 the adhan alarms, joined as
                // text after the id: a day with id 12 gives request codes 121 here and 126 for its
                // Fajr adhan.
                setFajrIqamah(allTimings.get(i).getId() + "1", allTimings.get(i));
                setFajrAdhan(allTimings.get(i).getId() + "6", allTimings.get(i));
            }
            if (allTimings.get(i).getDahurI() != null && !allTimings.get(i).getDahurI().equals("") && !allTimings.get(i).getDahurA().equals("")) {
                // Duhr uses suffix 2 for the iqamah alarm and 7 for the adhan alarm, the same
                // scheme as Fajr.
                setDahurIqamah(allTimings.get(i).getId() + "2", allTimings.get(i));
                setDahurAdhan(allTimings.get(i).getId() + "7", allTimings.get(i));
            }
            if (allTimings.get(i).getAsarI() != null && !allTimings.get(i).getAsarI().equals("") && !allTimings.get(i).getAsarA().equals("")) {
                setAsarIqamah(allTimings.get(i).getId() + "3", allTimings.get(i));
                setAsarAdhan(allTimings.get(i).getId() + "8", allTimings.get(i));
            }
            if (allTimings.get(i).getMagribI() != null && !allTimings.get(i).getMagribI().equals("") && !allTimings.get(i).getMagribA().equals("")) {
                // Maghrib uses suffixes 4 and 9; cancelling relies on these suffixes being
                // identical to the ones used when scheduling.
                setMagribIqamah(allTimings.get(i).getId() + "4", allTimings.get(i));
                setMagribAdhan(allTimings.get(i).getId() + "9", allTimings.get(i));
            }
            if (allTimings.get(i).getIshaI() != null && !allTimings.get(i).getIshaI().equals("") && !allTimings.get(i).getIshaA().equals("")) {
                setIshaIqamah(allTimings.get(i).getId() + "5", allTimings.get(i));
                // The two-digit suffix makes the Isha adhan code one digit longer, e.g. id 12
                // becomes 1210, which still has to fit in an int for Integer.valueOf.
                setIshaAdhan(allTimings.get(i).getId() + "10", allTimings.get(i));
            }
        }
    }

    /**
     * Template for all ten alarm methods: check the time is not past, build the intent with its
     * extras, wrap it in a PendingIntent keyed by id, then set or cancel it with AlarmManager.
     */
    private void setFajrIqamah(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        // Skips alarms more than one second in the past, including the 0 that getTimeInMillis
        // returns on a parse failure. Cancel runs skip past slots the same way.
        if (getTimeInMillis(prayerTimingsSuccess.getFajrI(), prayerTimingsSuccess.getDate(), true) > new Date().getTime() - 1000) {
            // An explicit component intent; its extras play no part in PendingIntent matching, so
            // the component and the request code are what identify the alarm.
            Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            // Prayer index passed to the receiver: 0 Fajr, 1 Duhr, 2 Asr, 3 Maghrib, 4 Isha;
            // isIqamah separates the two alarms of the same prayer.
            alarmIntent.putExtra("whichPrayer", 0);
            alarmIntent.putExtra("id", id);
            alarmIntent.putExtra("isIqamah", true);
            // Reformats the server time string from the 24-hour pattern HH:mm:ss to the 12-hour
            // pattern hh:mm aa for display.
            alarmIntent.putExtra("title", "Fajr Iqamah Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getFajrI(), "HH:mm:ss", "hh:mm aa"));
            // The minute count is captured when the alarm is built. If the preference changes
            // later, the text and the trigger time stay old until the alarms are scheduled again.
            alarmIntent.putExtra("desc", "Only " + preferences.getPriorIqamanNotification() + " minutes are remaining in Fajr Iqamah at " + masjidName);
            // Integer.valueOf throws NumberFormatException for a non-numeric id or one beyond int
            // range, which ends the whole run. FLAG_UPDATE_CURRENT makes a second run with the
            // same code replace the extras rather than create a duplicate.
            PendingIntent pending = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            // AlarmManager comes from ContextService's context, while the intent and PendingIntent
            // use the Facebook SDK application context; both must be initialised before this task
            // runs.
            AlarmManager manager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            // Recomputes the same instant that passed the guard above; the iqamah offset is
            // already subtracted here.
            long time = getTimeInMillis(prayerTimingsSuccess.getFajrI(), prayerTimingsSuccess.getDate(), true);
            if (isCancel) {
                // Cancelling the PendingIntent token and also removing the AlarmManager entry that
                // matches it ensures the alarm neither fires nor stays registered.
                pending.cancel();
                manager.cancel(pending);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Fajar " + time);
            } else {
                // RTC_WAKEUP uses wall-clock time and wakes the device. Setting again with an
                // equal PendingIntent replaces the earlier alarm, and on newer Android versions
                // set may be delivered inexactly.
                manager.set(AlarmManager.RTC_WAKEUP, time, pending);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Fajar " + time);
            }
        }
    }

    /**
     * Same flow as setFajrIqamah for Duhr, using prayer index 1 and the Duhr iqamah time.
     */
    private void setDahurIqamah(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        if (getTimeInMillis(prayerTimingsSuccess.getDahurI(), prayerTimingsSuccess.getDate(), true) > new Date().getTime() - 1000) {
            Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            alarmIntent.putExtra("whichPrayer", 1);
            alarmIntent.putExtra("id", id);
            alarmIntent.putExtra("isIqamah", true);
            alarmIntent.putExtra("title", "Duhr Iqamah Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getDahurI(), "HH:mm:ss", "hh:mm aa"));
            alarmIntent.putExtra("desc", "Only " + preferences.getPriorIqamanNotification() + " minutes are remaining in Duhr Iqamah at " + masjidName);
            PendingIntent pending = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long time = getTimeInMillis(prayerTimingsSuccess.getDahurI(), prayerTimingsSuccess.getDate(), true);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pending.cancel();
                manager.cancel(pending);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Dahur " + time);
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time, pending);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Dahur " + time);
            }
        }
    }

    /**
     * Same flow as setFajrIqamah for Asr, using prayer index 2 and the Asr iqamah time.
     */
    private void setAsarIqamah(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        if (getTimeInMillis(prayerTimingsSuccess.getAsarI(), prayerTimingsSuccess.getDate(), true) > new Date().getTime() - 1000) {
            Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            alarmIntent.putExtra("whichPrayer", 2);
            alarmIntent.putExtra("id", id);
            alarmIntent.putExtra("isIqamah", true);
            alarmIntent.putExtra("title", "Asr Iqamah Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getAsarI(), "HH:mm:ss", "hh:mm aa"));
            alarmIntent.putExtra("desc", "Only " + preferences.getPriorIqamanNotification() + " minutes are remaining in Asr Iqamah at " + masjidName);
            PendingIntent pending = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long time = getTimeInMillis(prayerTimingsSuccess.getAsarI(), prayerTimingsSuccess.getDate(), true);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pending.cancel();
                manager.cancel(pending);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Asar " + time);
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time, pending);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Asar " + time);
            }
        }
    }

    /**
     * Same flow as setFajrIqamah for Maghrib, using prayer index 3 and the Maghrib iqamah time.
     */
    private void setMagribIqamah(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        if (getTimeInMillis(prayerTimingsSuccess.getMagribI(), prayerTimingsSuccess.getDate(), true) > new Date().getTime() - 1000) {
            Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            alarmIntent.putExtra("whichPrayer", 3);
            alarmIntent.putExtra("id", id);
            alarmIntent.putExtra("isIqamah", true);
            alarmIntent.putExtra("title", "Maghrib Iqamah Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getMagribI(), "HH:mm:ss", "hh:mm aa"));
            alarmIntent.putExtra("desc", "Only " + preferences.getPriorIqamanNotification() + " minutes are remaining in Maghrib Iqamah at " + masjidName);
            PendingIntent pending = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long time = getTimeInMillis(prayerTimingsSuccess.getMagribI(), prayerTimingsSuccess.getDate(), true);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pending.cancel();
                manager.cancel(pending);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Maghrib " + time);
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time, pending);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Maghrib " + time);
            }
        }
    }

    /**
     * Same flow as setFajrIqamah for Isha, using prayer index 4 and the Isha iqamah time.
     */
    private void setIshaIqamah(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        if (getTimeInMillis(prayerTimingsSuccess.getIshaI(), prayerTimingsSuccess.getDate(), true) > new Date().getTime() - 1000) {
            Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            alarmIntent.putExtra("whichPrayer", 4);
            alarmIntent.putExtra("id", id);
            alarmIntent.putExtra("isIqamah", true);
            alarmIntent.putExtra("title", "Isha Iqamah Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getIshaI(), "HH:mm:ss", "hh:mm aa"));
            alarmIntent.putExtra("desc", "Only " + preferences.getPriorIqamanNotification() + " minutes are remaining in Isha Iqamah at " + masjidName);
            PendingIntent pending = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long time = getTimeInMillis(prayerTimingsSuccess.getIshaI(), prayerTimingsSuccess.getDate(), true);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pending.cancel();
                manager.cancel(pending);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Isha " + time);
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time, pending);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Isha " + time);
            }
        }
    }

    /**
     * Adhan variant: isIqamah false is passed both to getTimeInMillis, so no prior-notice minutes
     * are subtracted, and to the receiver; the description carries no minute count.
     */
    private void setFajrAdhan(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        if (getTimeInMillis(prayerTimingsSuccess.getFajrA(), prayerTimingsSuccess.getDate(), false) > new Date().getTime() - 1000) {
            Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            alarmIntent.putExtra("whichPrayer", 0);
            alarmIntent.putExtra("id", id);
            alarmIntent.putExtra("isIqamah", false);
            alarmIntent.putExtra("title", "Fajr Azaan Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getFajrA(), "HH:mm:ss", "hh:mm aa"));
            alarmIntent.putExtra("desc", "Fajr Azaan time at " + masjidName);
            // The adhan code differs from the Fajr iqamah code only by its suffix, so the two
            // alarms of one prayer never replace each other.
            PendingIntent pending = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            AlarmManager manager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long time = getTimeInMillis(prayerTimingsSuccess.getFajrA(), prayerTimingsSuccess.getDate(), false);
            if (isCancel) {
                pending.cancel();
                manager.cancel(pending);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Fajar Azaan" + time);
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time, pending);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Fajar Azaan" + time);
            }
        }
    }

    /**
     * Same flow as setFajrAdhan for Duhr, using prayer index 1.
     */
    private void setDahurAdhan(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        if (getTimeInMillis(prayerTimingsSuccess.getDahurA(), prayerTimingsSuccess.getDate(), false) > new Date().getTime() - 1000) {
            Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            alarmIntent.putExtra("whichPrayer", 1);
            alarmIntent.putExtra("id", id);
            alarmIntent.putExtra("isIqamah", false);
            alarmIntent.putExtra("title", "Duhr Azaan Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getDahurA(), "HH:mm:ss", "hh:mm aa"));
            alarmIntent.putExtra("desc", "Duhr Azaan time at " + masjidName);
            PendingIntent pending = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long time = getTimeInMillis(prayerTimingsSuccess.getDahurA(), prayerTimingsSuccess.getDate(), false);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pending.cancel();
                manager.cancel(pending);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Dahur Azaan " + time);
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time, pending);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Dahur Azaan " + time);
            }
        }
    }

    /**
     * Same flow as setFajrAdhan for Asr, using prayer index 2.
     */
    private void setAsarAdhan(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        if (getTimeInMillis(prayerTimingsSuccess.getAsarA(), prayerTimingsSuccess.getDate(), false) > new Date().getTime() - 1000) {
            Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            alarmIntent.putExtra("whichPrayer", 2);
            alarmIntent.putExtra("id", id);
            alarmIntent.putExtra("isIqamah", false);
            alarmIntent.putExtra("title", "Asr Azaan Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getAsarA(), "HH:mm:ss", "hh:mm aa"));
            alarmIntent.putExtra("desc", "Asr Azaan time at " + masjidName);
            PendingIntent pending = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long time = getTimeInMillis(prayerTimingsSuccess.getAsarA(), prayerTimingsSuccess.getDate(), false);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pending.cancel();
                manager.cancel(pending);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Asar " + time);
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time, pending);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Asar " + time);
            }
        }
    }

    /**
     * Same flow as setFajrAdhan for Maghrib, using prayer index 3.
     */
    private void setMagribAdhan(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        if (getTimeInMillis(prayerTimingsSuccess.getMagribA(), prayerTimingsSuccess.getDate(), false) > new Date().getTime() - 1000) {
            Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            alarmIntent.putExtra("whichPrayer", 3);
            alarmIntent.putExtra("id", id);
            alarmIntent.putExtra("isIqamah", false);
            alarmIntent.putExtra("title", "Maghrib Azaan Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getMagribA(), "HH:mm:ss", "hh:mm aa"));
            alarmIntent.putExtra("desc", "Maghrib Azaan time at " + masjidName);
            PendingIntent pending = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long time = getTimeInMillis(prayerTimingsSuccess.getMagribA(), prayerTimingsSuccess.getDate(), false);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pending.cancel();
                manager.cancel(pending);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Maghrib Azaan" + time);
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time, pending);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Maghrib Azaan" + time);
            }
        }
    }

    /**
     * Same flow as setFajrAdhan for Isha, using prayer index 4.
     */
    private void setIshaAdhan(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        if (getTimeInMillis(prayerTimingsSuccess.getIshaA(), prayerTimingsSuccess.getDate(), false) > new Date().getTime() - 1000) {
            Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            alarmIntent.putExtra("whichPrayer", 4);
            alarmIntent.putExtra("id", id);
            alarmIntent.putExtra("isIqamah", false);
            alarmIntent.putExtra("title", "Isha Azaan Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getIshaA(), "HH:mm:ss", "hh:mm aa"));
            alarmIntent.putExtra("desc", "Isha Azaan Time at " + masjidName);
            PendingIntent pending = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long time = getTimeInMillis(prayerTimingsSuccess.getIshaA(), prayerTimingsSuccess.getDate(), false);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pending.cancel();
                manager.cancel(pending);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Isha Azaan" + time);
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time, pending);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Isha Azaan" + time);
            }
        }
    }

    /*/
     * Get the date in milliseconds while setting the alarms
     */
    private long getTimeInMillis(String time, String date, boolean isIqamah) {
        // The pattern requires a time part after the date, so a bare yyyy-MM-dd string throws
        // ParseException and the method returns 0. A new formatter is made on each call because
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
        Date d;
        try {
            // With hh, a time part of 12:00:00 or 00:00:00 both parse as midnight with AM_PM set
            // to AM. The parse uses the default time zone, as the Calendar does.
            d = format.parse(date);
            Calendar cal = Calendar.getInstance();
            // The Calendar starts from the parsed date, so only the fields set below change;
            // seconds keep the value from the date string.
            cal.setTime(d);
            // HOUR is the 12-hour field and combines with the AM_PM taken from the parsed date. On
            // a date parsed as AM, the lenient Calendar turns an hour value of 14 into 14:00 of
            // that day.
            cal.set(Calendar.HOUR, DateUtil.getHourFromServerTime(time)); // for 2 PM
            // Minutes come from the time string, while the seconds parsed from the date string are
            // kept.
            cal.set(Calendar.MINUTE, DateUtil.getMinsFromServerTime(time));
            // Iqamah alarms move earlier by the preference in minutes: with 10, 600000 ms are
            // subtracted, so an iqamah at 18:30 triggers at 18:20. Adhan alarms use the exact
            // time.
            return isIqamah ? cal.getTimeInMillis() - ((preferences.getPriorIqamanNotification()) * 60 * 1000) : cal.getTimeInMillis();
        } catch (ParseException e) {
            // A parse failure is only logged; no exception reaches the caller.
            e.printStackTrace();
        }
        // Returning 0 is what makes the caller's past-time guard drop the alarm, so an unparsable
        // date silently schedules or cancels nothing for that slot.
        return 0;
    }
}
