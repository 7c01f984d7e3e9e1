/*
 * Checks that settings changes reach the alarm manager and the notifications the alarms post.
 * Sign-in schedules the prayer alarms, and the test waits for them. It then changes the adhan
 * sounds, the Duhr iqamah reminder and its lead time on the settings screen. Finally it fires
 * chosen alarms through Alarms.fire and reads the notifications they produce. Alarms.code(n) gives
 * the request code used to find a scheduled alarm, and the same code parsed as an int is the
 * notification id. The choose helper drives each adhan dialog.
 */
package com.garmemex.kindwoodapp.drawer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.settings.view.SettingsActivity;
import com.garmemex.kindwoodapp.prayertimings.PrayerSeed;
import com.garmemex.kindwoodapp.services.Alarms;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalTime;

@RunWith(RobolectricTestRunner.class)
public class SettingsAlarmsTest
{
    /** The adhan sound per prayer, the iqamah reminders and their lead time, and the notifications switch reach the alarms and the receiver. */
    @Test
    public void settingsChangeAlarmsAndNotifications() throws Exception
    {
        // The time is fixed before sign-in, since sign-in starts the scheduling that is awaited
        // next.
        Alarms.now(LocalTime.of(3, 0));
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        // Waiting for the code-10 alarm lets scheduling finish before the count is taken; that
        // count is the target when notifications are switched back on.
        Alarms.await(host, () -> Alarms.find(Alarms.code(10)) != null);
        int scheduled = Alarms.manager().getScheduledAlarms().size();
        host.front().findViewById(R.id.settings_RelativeLayout).performClick();
        host.runUntil(() -> host.front() instanceof SettingsActivity, Duration.ofSeconds(5));
        assertEquals(SettingsActivity.class, host.front().getClass());

        choose(host, R.id.fajr_adhan_LinearLayout, 2);
        choose(host, R.id.duhr_adhan_LinearLayout, 1);
        assertEquals("Short adhan", ((TextView) host.front().findViewById(R.id.fajr_adhan_setting_TextView)).getText().toString());
        assertEquals("Silent", ((TextView) host.front().findViewById(R.id.duhr_adhan_setting_TextView)).getText().toString());
        host.front().findViewById(R.id.duhr_iqamah_CheckBox).performClick();
        host.front().findViewById(R.id.prior_iqamah_LinearLayout).performClick();
        host.run(Duration.ofMillis(300));
        ListView minutes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the lead-time list is "10 minutes", as the label check confirms.
        minutes.performItemClick(null, 1, 1);
        assertEquals("10 minutes", ((TextView) host.front().findViewById(R.id.prior_iqamah_TextView)).getText().toString());
        JsonObject month = PrayerSeed.month();
        // The iqamah time string from the seeded month becomes a trigger time, less 600,000 ms; an
        // iqamah at 13:30 gives a trigger at 13:20.
        long tenBefore = Alarms.at(month.get("dahur_i").getAsString()) - 10 * 60_000;
        // The condition also compares the trigger time, so an alarm still set at another lead time
        // does not end the wait.
        Alarms.await(host, () -> Alarms.find(Alarms.code(2)) != null && Alarms.find(Alarms.code(2)).triggerAtTime == tenBefore);

        ShadowAlarmManager.ScheduledAlarm duhrIqamah = Alarms.find(Alarms.code(2));
        assertEquals(tenBefore, duhrIqamah.triggerAtTime);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Alarms.fire(Alarms.find(Alarms.code(6)));
        // Notification ids are the request codes parsed as ints, so a non-numeric code would throw
        // here.
        Notification fajr = shadowOf(notifications).getNotification(Integer.parseInt(Alarms.code(6)));
        assertEquals("short_adhan_channel", fajr.getChannelId());
        // The sound is set on the channel, so the short adhan is checked through the channel's
        // sound Uri, built from the package and the raw resource id.
        assertEquals("android.resource://com.garmemex.kindwoodapp/" + R.raw.adhan_short,
                notifications.getNotificationChannel("short_adhan_channel").getSound().toString());
        Alarms.fire(Alarms.find(Alarms.code(7)));
        Notification duhr = shadowOf(notifications).getNotification(Integer.parseInt(Alarms.code(7)));
        assertEquals("no_sound_channel", duhr.getChannelId());
        assertNull(notifications.getNotificationChannel("no_sound_channel").getSound());
        // Silence is checked both on the channel and on the notification's own sound field.
        assertNull(duhr.sound);
        Alarms.fire(duhrIqamah);
        assertEquals("Only 10 minutes are remaining in Duhr Iqamah at Kindwood Islamic Center",
                shadowOf(shadowOf(notifications).getNotification(Integer.parseInt(Alarms.code(2)))).getContentText());
        Alarms.fire(Alarms.find(Alarms.code(3)));
        // The alarm under code 3 posts no notification when fired.
        assertNull(shadowOf(notifications).getNotification(Integer.parseInt(Alarms.code(3))));

        // notifications off: the alarms are cancelled, and an alarm still firing shows nothing; on again: all set again
        ShadowAlarmManager.ScheduledAlarm asrAdhan = Alarms.find(Alarms.code(8));
        host.front().findViewById(R.id.prayer_notifications_Switch).performClick();
        Alarms.await(host, () -> Alarms.manager().getScheduledAlarms().isEmpty());
        assertEquals(0, Alarms.manager().getScheduledAlarms().size());
        // Firing the captured alarm after the cancellation still reaches the receiver, which then
        // posts nothing.
        Alarms.fire(asrAdhan);
        assertNull(shadowOf(notifications).getNotification(Integer.parseInt(Alarms.code(8))));
        host.front().findViewById(R.id.prayer_notifications_Switch).performClick();
        // Turning notifications back on must restore exactly as many alarms as sign-in set,
        // neither fewer nor duplicates.
        Alarms.await(host, () -> Alarms.manager().getScheduledAlarms().size() == scheduled);
        assertEquals(scheduled, Alarms.manager().getScheduledAlarms().size());
    }

    /** Opens a prayer's adhan dialog, picks an option (0 default, 1 silent, 2 short, 3 long) and confirms. */
    private static void choose(AppHost host, int row, int option)
    {
        host.front().findViewById(row).performClick();
        host.run(Duration.ofMillis(300));
        // The adhan dialog is the platform AlertDialog while the lead-time dialog is the AppCompat
        // one; each cast must match the class the screen builds.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, option, option);
        // The choice counts only once the positive button confirms it, and the short run after
        // lets the label update.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(Duration.ofMillis(300));
    }
}
