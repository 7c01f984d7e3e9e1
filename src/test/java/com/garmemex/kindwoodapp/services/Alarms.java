package com.garmemex.kindwoodapp.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmemex.kindwoodapp.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** The alarm side of the host for the prayer alarm tests. */
public class Alarms
{
    /**
     * Alarms are set only for times still to come, so the tests fix the hour: they run in a zone (whole minutes
     * off UTC, no daylight saving) where it now is the given time of day.
     */
    public static void now(LocalTime time)
    {
        // The current time in minutes since midnight UTC.
        int utc = LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60;
        // The offset in minutes is wrapped into -720..719. For example, for 13:00 wanted at 10:30
        // UTC, 780 - 630 = 150 gives GMT+02:30; for 01:00 wanted at 23:00 UTC, the wrap turns
        // -1320 into +120.
        int offset = Math.floorMod(time.toSecondOfDay() / 60 - utc + 720, 1440) - 720;
        // A fixed GMT+hh:mm zone has no daylight saving, so the offset holds for the whole test.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+",
                Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    public static ShadowAlarmManager manager()
    {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** Runs the app until the alarms (set or cancelled by a task on a background thread) are as expected and settled. */
    public static void await(AppHost host, BooleanSupplier expected)
    {
        // Setting or cancelling first until the expected alarm is there.
        host.runUntil(expected, Duration.ofSeconds(20));
        int[] last = {-1};
        // Then running until two successive reads of the alarm count agree: the old count is
        // compared before the new one is stored.
        host.runUntil(() -> last[0] == (last[0] = manager().getScheduledAlarms().size()), Duration.ofSeconds(5));
    }

    /** The scheduled alarm with this request code, or null. */
    public static ShadowAlarmManager.ScheduledAlarm find(String requestCode)
    {
        for (ShadowAlarmManager.ScheduledAlarm alarm : manager().getScheduledAlarms())
        {
            // Request codes stay well inside int: the largest is "123110" (December 31, suffix
            // 10).
            if (shadowOf(alarm.operation).getRequestCode() == Integer.parseInt(requestCode))
            {
                return alarm;
            }
        }
        return null;
    }

    /** The request code of a prayer alarm of today: the day's row id and 1..5 (iqamah) or 6..10 (adhan). */
    public static String code(int suffix)
    {
        // For example, March 5 with suffix 7 gives "3057", and with suffix 10 gives "30510".
        return String.valueOf(LocalDate.now().getMonthValue() * 100 + LocalDate.now().getDayOfMonth()) + suffix;
    }

    public static long at(String time)
    {
        // The time is read in the default zone, so it follows the zone set by now().
        return LocalDate.now().atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Fires an alarm as the system does: its broadcast goes to a new instance of the manifest receiver it names
     * (Robolectric's own fireAlarm hands it to an instance made before the Application's onCreate).
     */
    public static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws ReflectiveOperationException
    {
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        ((BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance())
                .onReceive(RuntimeEnvironment.getApplication(), intent);
    }
}
