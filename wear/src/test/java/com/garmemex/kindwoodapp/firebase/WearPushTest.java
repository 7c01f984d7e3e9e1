/*
 * Checks that a Firebase notification message becomes a system notification on the watch only
 * after the phone has sent the full home item. A data item holding only the token "1" leaves the
 * push silent. After Phone.sendHome the same push shows one notification, and a tap on it opens
 * the watch's notifications screen. Robolectric's NotificationManager shadow keeps every
 * notification posted so far, so both counts here are totals.
 */
package com.garmemex.kindwoodapp.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.Phone;
import com.garmemex.kindwoodapp.notifications.view.WearNotificationsActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WearPushTest
{
    @Test
    public void aPushRaisesItsNotificationOnceAUserIsSignedIn()
    {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        AppHost host = AppHost.launch(Duration.ofSeconds(1));

        // no user signed in on the phone: the push raises nothing
        Phone.send(host, "key_wear_token", "1");
        // Pushed straight after the item that carries only the token, with no masjid, route or
        // topic keys.
        push();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // A literal token is enough: sendHome only puts the data item and never calls the backend,
        // so this test starts no Server.
        Phone.sendHome(host, "a-token");
        push();
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // One in total across both pushes, since the shadow also counts anything the first push
        // had posted.
        assertEquals(1, shown.size());
        assertEquals("Jumu'ah", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The khutba starts at 1:30 pm.", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // a tap opens the watch's notifications
        assertEquals(WearNotificationsActivity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Firebase Cloud Messaging delivers a notification message to the app's messaging service. */
    private static void push()
    {
        // The gcm.n.* keys are where RemoteMessage reads a notification's fields from its bundle;
        // the title and body set here are the texts asserted above.
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Jumu'ah");
        message.putString("gcm.n.body", "The khutba starts at 1:30 pm.");
        // A new service instance is built for each push, and onMessageReceived is called on it
        // directly, without the messaging transport.
        Robolectric.buildService(MyWearFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
    }
}
