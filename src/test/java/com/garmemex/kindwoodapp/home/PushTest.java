package com.garmemex.kindwoodapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.events.view.EventsActivity;
import com.garmemex.kindwoodapp.firebase.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A push raises a notification (and lights the open Home's bell); tapping it opens Home at the push's screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest
{
    @Test
    public void pushNotificationOpensHomeAtItsScreen()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity openHome = host.front();

        // An FCM message on the masjid's topic as the system hands it over: notification part and data
        Bundle message = new Bundle();
        // A sender under /topics/ marks this as a topic message.
        message.putString("from", "/topics/kindwood_masjid");
        // Marks the bundle as carrying a notification part, read from the gcm.n.* keys.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Youth night");
        message.putString("gcm.n.body", "Games and a talk for the youth on Friday.");
        // The app maps this type to a screen; here it must lead to EventsActivity, checked at the
        // end.
        message.putString("notification_type", "4");
        // The service is driven directly, as FCM would call it on delivery.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        // 200 ms lets Home's bell update run.
        host.run(Duration.ofMillis(200));
        // getCreatedFromResId tells which drawable resource the bell now shows.
        assertEquals(R.drawable.active_notification, shadowOf(((ImageView) openHome.findViewById(R.id.bell_ImageView)).getDrawable()).getCreatedFromResId());

        // a newer push of another screen (quotes) leaves the older one's tap as it was
        message.putString("gcm.n.title", "Quote of the day");
        message.putString("notification_type", "2");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting order is not relied on. The loop picks "Youth night" by title, and get(0) throws
        // if nothing was posted.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        for (Notification n : shadowOf(manager).getAllNotifications())
        {
            shown = "Youth night".equals(n.extras.getString(Notification.EXTRA_TITLE)) ? n : shown;
        }
        assertEquals("Youth night", shown.extras.getString(Notification.EXTRA_TITLE));
        // The notification's saved intent is what a tap would send.
        Activity home = host.start(shadowOf(shown.contentIntent).getSavedIntent());
        // Home starts the push's screen (after it, on resume, it asks for the location permission)
        List<String> started = new ArrayList<>();
        // All started intents are drained, because Home may also start the permission request.
        // Order is not assumed.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; )
        {
            started.add(String.valueOf(next.getComponent()));
        }
        // The message lists every started component if the check fails.
        assertTrue(started.toString(), started.contains(new ComponentName(home, EventsActivity.class).toString()));
    }
}
