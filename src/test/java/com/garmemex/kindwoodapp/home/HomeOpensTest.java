/*
 * Signs in and checks Home's first load: the masjid name, three slides, a slide's link and today's
 * Hijri date. It then replaces the stored prayer month and Friday times with records built around
 * today's date, removes the network, and reopens Home. The prayer card must then come from the
 * store. The stored records are written after the first load, so the fetch made by that load
 * cannot replace them. Because the iqamah times sit at the edges of the day, the expected next
 * prayer does not depend on when the test runs.
 */
package com.garmemex.kindwoodapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.friday.FridayPrayerTimingsModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.month.PrayerTimingsModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;

/**
 * Home opens with the masjid's name, its slides (shown again offline from the store), the Hijri date, and the
 * stored prayer month's times for today with the next iqamah marked, and the khutba times.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeOpensTest
{
    @Test
    public void homeShowsMasjidSlidesDateAndPrayerCard()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        assertEquals("Kindwood Islamic Center", text(home, R.id.home_title_TextView));
        assertEquals(3, ((ViewPager) home.findViewById(R.id.home_screen_ViewPager)).getAdapter().getCount());
        // Tapping the slide opens its link. The started intent is read from the application's
        // shadow and compared by its data string.
        home.findViewById(R.id.home_screen_ViewPager).findViewById(R.id.slider_ImageView).performClick();
        assertEquals("https://kindwood.example/ramadan", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Today's date is converted with Joda-Time's Islamic chronology. Its months run from 1, so
        // 1 is subtracted to index the month-name array.
        DateTime hijri = new DateTime().withChronology(IslamicChronology.getInstance());
        assertEquals(home.getResources().getStringArray(R.array.islamicMonthsArray)[hijri.getMonthOfYear() - 1], text(home, R.id.islamic_month_TextView));
        assertEquals(hijri.getDayOfMonth() + ", " + hijri.getYear() + " AH", text(home, R.id.islamic_date_TextView));

        // A prayer month and the Friday times kept from an earlier visit, in place of the ones just fetched; then
        // Home opens with no network.
        PrayerTimingsSuccess today = new PrayerTimingsSuccess();
        // Today's date plus a noon time, in the stored record's format, so the record is taken as
        // today's.
        today.setDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 12:00:00");
        // Fajr and Dhuhr fall in the first seconds after midnight, and Asr, Maghrib and Isha in
        // the last seconds before it. At 14:30, for example, Fajr and Dhuhr have passed and Asr at
        // 23:59:57 is next. That is why Asr is expected to be highlighted and named in the
        // countdown.
        today.setFajrI("00:00:01");
        today.setDahurI("00:00:02");
        today.setAsarI("23:59:57");
        today.setMagribI("23:59:58");
        today.setIshaI("23:59:59");
        PrayerTimingsDao month = new PrayerTimingsDao();
        month.setSuccess(Collections.singletonList(today));
        // The stored month is cleared first, so the reopened Home reads only this record.
        new PrayerTimingsModelImpl().deletePrayerTimingsFromDB();
        new PrayerTimingsModelImpl().insertPrayerTimingsInDB(month);
        FridayPrayerTimingsSuccess friday = new FridayPrayerTimingsSuccess();
        // past khutbas, so that on a Friday too the card counts down to the next iqamah
        friday.setAdhanTime1("00:01:00");
        friday.setAdhanTime2("00:02:00");
        FridayPrayerTimingsDao fridayDao = new FridayPrayerTimingsDao();
        fridayDao.setSuccess(friday);
        new FridayPrayerTimingsModelImpl().deleteFridayPrayerTimingsFromDB();
        new FridayPrayerTimingsModelImpl().insertFridayPrayerTimingsInDB(fridayDao);
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network, the reopened Home has only the stored slides, month and Friday times.
        shadowOf(net).setActiveNetworkInfo(null);
        home = host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        host.run(Duration.ofSeconds(1));

        // Three slides still appear offline, read from the stored copy.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.home_screen_ViewPager)).getAdapter().getCount());
        // Stored times are shown in 12-hour form without seconds: "00:00:01" reads "12:00 AM" and
        // "23:59:57" reads "11:59 PM".
        assertEquals("12:00 AM", text(home, R.id.fajr_TextView));
        assertEquals("11:59 PM", text(home, R.id.asr_TextView));
        int yellow = home.getColor(R.color.colorYellow);
        // The next iqamah's title is expected in yellow, and a past one such as Dhuhr stays white.
        assertEquals(yellow, ((TextView) home.findViewById(R.id.asr_title_TextView)).getCurrentTextColor());
        assertEquals(home.getColor(R.color.colorWhite), ((TextView) home.findViewById(R.id.duhr_title_TextView)).getCurrentTextColor());
        assertTrue(text(home, R.id.remaining_time_TextVIew).startsWith("Asr"));
        // The khutba times follow the same format: "00:01:00" shows as "12:01 AM" and "00:02:00"
        // as "12:02 AM".
        assertEquals("12:01 AM", text(home, R.id.khutba_one_desc_TextView));
        assertEquals("12:02 AM", text(home, R.id.khutba_two_desc_TextView));
    }

    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
