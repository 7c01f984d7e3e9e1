/*
 * Walks the watch home screen through three states. With nothing from the phone it shows the
 * install prompt and hides the list. An item holding only the token "1" brings up the sign-in
 * prompt. The full item from Phone.sendHome shows the six-entry list and queues the topic
 * subscription. The install button's result is read from the application's broadcasts, because the
 * RemoteIntent stub sends one that wraps the intent for the phone.
 */
package com.garmemex.kindwoodapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.Phone;
import com.garmemex.kindwoodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WearHomeTest
{
    @Test
    public void asksForThePhoneAppThenListsItsItemsAndSubscribes()
    {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = AppHost.launch(Duration.ofSeconds(1));
        Activity home = host.front();
        // Before any data item comes in, only the install prompt is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.error_install_LinearLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_WearableRecyclerView).getVisibility());

        // "Install on phone" opens the app's store page on the paired phone
        home.findViewById(R.id.button_install).performClick();
        // The last broadcast is taken, so anything the app sent earlier does not affect the check.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent onPhone = sent.get(sent.size() - 1).getParcelableExtra("com.google.android.wearable.intent.extra.INTENT");
        assertEquals("market://details?id=com.garmemex.kindwoodapp", onPhone.getDataString());

        // the phone app is on its sign-in screen: the watch asks to sign in there
        Phone.send(host, "key_wear_token", "1");
        // Read from the activity captured at launch, so this and the later checks assume the data
        // item updates that same screen.
        assertEquals(View.VISIBLE, home.findViewById(R.id.error_LinearLayout).getVisibility());

        // A literal token is enough, because sendHome never contacts the backend.
        Phone.sendHome(host, "a-token");
        RecyclerView list = home.findViewById(R.id.home_WearableRecyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.error_LinearLayout).getVisibility());
        // The other tests tap rows by this order: 0 services, 1 events, 2 Ramadan, 3 prayer
        // timings, 4 location, 5 notifications.
        assertEquals(Arrays.asList("Masjid Services", "Events", "Ramadan", "Prayer Timings", "Location", "Notifications"),
                host.texts(R.id.home_WearableRecyclerView, R.id.slider_TextView));
        // the messaging library queues the subscription to the masjid's topic
        assertTrue(app.getSharedPreferences("com.google.android.gms.appid", 0).getString("topic_operation_queue", "")
                .contains("S!kindwood_masjid"));
    }
}
