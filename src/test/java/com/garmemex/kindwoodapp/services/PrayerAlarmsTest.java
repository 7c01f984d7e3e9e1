package com.garmemex.kindwoodapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.prayertimings.PrayerSeed;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;

@RunWith(RobolectricTestRunner.class)
public class PrayerAlarmsTest
{
    /** The month's load schedules every adhan and iqamah still to come; a fired alarm shows its notification, which opens Home and is dismissed through BigTextIntentService. */
    @Test
    public void monthSchedulesAlarmsThatNotify() throws Exception
    {
        // five minutes before today's Dhuhr adhan: Fajr's alarms have gone, Dhuhr's adhan is inside the iqamah lead time
        for (int i = 0; i < 2; i++) // twice: the day in that zone may fall in another month
        {
            // Five minutes before the Dhuhr adhan, so its alarm is still to come while Fajr's are
            // past.
            Alarms.now(LocalTime.parse(PrayerSeed.month().get("dahur_a").getAsString()).minusMinutes(5));
        }
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Application app = RuntimeEnvironment.getApplication();
        // Code 10 is the last adhan of today, Isha; once it is set, today's alarms are in place.
        Alarms.await(host, () -> Alarms.find(Alarms.code(10)) != null);

        LocalDate today = LocalDate.now();
        JsonObject month = PrayerSeed.month();
        // the coming days of the month: 5 adhans and 5 iqamahs (15 minutes before) a day; today Dhuhr to Isha
        assertEquals(10 * (today.lengthOfMonth() - today.getDayOfMonth()) + 8, Alarms.manager().getScheduledAlarms().size());
        // Code 6, Fajr's adhan, is already past, so it is not scheduled.
        assertNull(Alarms.find(Alarms.code(6)));
        ShadowAlarmManager.ScheduledAlarm duhrAdhan = Alarms.find(Alarms.code(7));
        ShadowAlarmManager.ScheduledAlarm duhrIqamah = Alarms.find(Alarms.code(2));
        assertEquals(Alarms.at(month.get("dahur_a").getAsString()), duhrAdhan.triggerAtTime);
        // The iqamah alarm fires 15 minutes ahead of the iqamah time.
        assertEquals(Alarms.at(month.get("dahur_i").getAsString()) - 15 * 60_000, duhrIqamah.triggerAtTime);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Alarms.fire(duhrAdhan);
        // A prayer's notification id is its alarm's request code.
        Notification adhan = shadowOf(notifications).getNotification(Integer.parseInt(Alarms.code(7)));
        assertEquals("Duhr Azaan Time at " + PrayerSeed.shown(month.get("dahur_a").getAsString()), shadowOf(adhan).getContentTitle());
        assertEquals("default_channel", adhan.getChannelId());
        assertNotNull(notifications.getNotificationChannel("default_channel").getSound());

        // each prayer's iqamah reminder is off until the user turns it on in Settings
        Alarms.fire(duhrIqamah);
        // The iqamah alarm has fired, yet no notification shows because the reminder is off by
        // default.
        assertNull(shadowOf(notifications).getNotification(Integer.parseInt(Alarms.code(2))));

        // its tap opens Home; its Dismiss reaches BigTextIntentService, which takes it away
        android.app.Activity before = host.front();
        adhan.contentIntent.send();
        // Sending the content intent only starts Home, so the test runs until a new activity is in
        // front.
        host.runUntil(() -> host.front() != before, Duration.ofSeconds(5));
        assertEquals(HomeActivity.class, host.front().getClass());
        assertNotSame(before, host.front());
        // The first action is Dismiss.
        adhan.actions[0].actionIntent.send();
        Intent dismiss = null;
        // The last started BigTextIntentService intent is kept.
        for (Intent started : shadowOf(app).getAllStartedServices())
        {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(BigTextIntentService.class.getName()))
            {
                dismiss = started;
            }
        }
        // Robolectric only records a started service, so it is run here by hand with that intent.
        Robolectric.buildIntentService(BigTextIntentService.class, dismiss).create().handleIntent();
        assertNull(shadowOf(notifications).getNotification(Integer.parseInt(Alarms.code(7))));
    }
}
