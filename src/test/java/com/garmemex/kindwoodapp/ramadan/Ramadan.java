package com.garmemex.kindwoodapp.ramadan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.view.RamadanOptionsActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Date;
import java.util.function.BooleanSupplier;

/** The way to the Ramadan screens: sign in, Home's Ramadan tile, then a row of the options list. */
final class Ramadan
{
    private Ramadan()
    {
    }

    /** Signs in as Amina and opens the Ramadan options from Home's second options page. */
    static AppHost options()
    {
        // the masjid's ramadan_enable_before_days setting, here a whole Hijri year ahead: the tile shows on any day
        new IcaPreferences().setRamadanEnableBeforeDays(355);
        // The setting must be stored before sign-in so Home builds its tiles with it.
        AppHost host = signIn();
        ViewPager pager = host.front().findViewById(R.id.options_ViewPager);
        // the user swipes to the second page (without the animation, which needs frames drawn)
        pager.setCurrentItem(1, false);
        host.run(Duration.ofMillis(500));
        View tile = null;
        // Each page holds a tile; the Ramadan one is found by its label. If none matches, tile
        // stays null and the click throws.
        for (int i = 0; i < pager.getChildCount(); i++)
        {
            TextView label = pager.getChildAt(i).findViewById(R.id.learn_islam_TextView);
            if (label.getText().toString().equals(host.front().getString(R.string.ramadan_next)))
            {
                tile = pager.getChildAt(i).findViewById(R.id.learn_islam_Layout);
            }
        }
        tile.performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals(RamadanOptionsActivity.class, host.front().getClass());
        return host;
    }

    /** Signs in as Amina, the masjid's member, and waits for Home. */
    static AppHost signIn()
    {
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        await(host, () -> host.front() instanceof HomeActivity);
        return host;
    }

    /**
     * Runs the app until the condition holds, for at most half a minute: the server's answers come in real time,
     * while the looper's time is the test's.
     */
    static void await(AppHost host, BooleanSupplier done)
    {
        // Wall-clock time bounds the wait, 30000 ms, since looper time does not advance the
        // server.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end)
        {
            host.run(Duration.ofMillis(100));
            try
            {
                // The short real sleep gives the server's threads time to answer between looper
                // runs.
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                // Restores the interrupt flag and stops waiting; the caller's next assertion then
                // fails.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Taps a row of the options list and brings the screen it starts to the front. */
    static Activity openRow(AppHost host, Activity options, int row)
    {
        row(options.findViewById(R.id.ramadan_options_RecyclerView), row).findViewById(R.id.service_item_RelativeLayout).performClick();
        // The click only records the started intent on the shadow; host.start brings that screen
        // up.
        host.start(Shadows.shadowOf(options).getNextStartedActivity());
        host.run(Duration.ofSeconds(2));
        return host.front();
    }

    /** 1 Ramadan as the masjid's schedule has it: this Hijri year's, or the next one once it is over. */
    static LocalDate firstNight()
    {
        HijrahDate today = HijrahDate.now();
        // Months 10 to 12 come after Ramadan, month 9, so they use next year's. For example, month
        // 10 of year Y gives 1 Ramadan of Y+1.
        int year = today.get(ChronoField.YEAR) + (today.get(ChronoField.MONTH_OF_YEAR) > 9 ? 1 : 0);
        return LocalDate.from(HijrahDate.of(year, 9, 1));
    }

    /** Turns the device's network off or on. */
    static void network(boolean on)
    {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network when on; no active network when off.
        Shadows.shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Turns the calendar to the day's month and taps the day's cell, as a user does. */
    static void tapDay(CompactCalendarView calendar, LocalDate day)
    {
        // Turns the calendar one month at a time until it shows the day's month.
        while (month(calendar).isBefore(day.withDayOfMonth(1)))
        {
            calendar.scrollRight();
        }
        while (month(calendar).isAfter(day.withDayOfMonth(1)))
        {
            calendar.scrollLeft();
        }
        // the calendar places its cells when drawn; weeks start on Monday, under a row of day names
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        // Monday-first offset of the month's 1st plus the day minus one. For example, with the 1st
        // on a Wednesday (value 3), the 10th is cell 2 + 9 = 11, row 1, column 4.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() - 1 + day.getDayOfMonth() - 1;
        int w = calendar.getWidth() / 7;
        int h = calendar.getHeightPerDay();
        float x = (cell % 7) * w + w / 2 + calendar.getPaddingRight() - calendar.getPaddingLeft();
        // The + 1 skips the row of day names above the weeks.
        float y = (cell / 7 + 1) * h + h / 2;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static LocalDate month(CompactCalendarView calendar)
    {
        return calendar.getFirstDayOfCurrentMonth().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static Date date(LocalDate day)
    {
        // Calendar events are looked up by the day's start in the default zone, matching month().
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /** The laid-out view of a list row. */
    static View row(RecyclerView list, int position)
    {
        // The 1080 by 4000 measure and layout binds the rows, so findViewHolderForAdapterPosition
        // finds every row that fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Object view)
    {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, int id)
    {
        return text(activity.findViewById(id));
    }
}
