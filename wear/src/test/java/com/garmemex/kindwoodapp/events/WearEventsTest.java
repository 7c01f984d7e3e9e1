package com.garmemex.kindwoodapp.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.Phone;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.events.view.WearEventDetailActivity;
import com.garmemex.kindwoodapp.events.view.WearEventsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WearEventsTest
{
    @Test
    public void listsTheEventsOpensOneAndKeepsThemOffline()
    {
        Server.start();
        AppHost host = AppHost.launch(Duration.ofSeconds(1));
        Phone.sendHome(host, Phone.signIn("amina@kindwood.test", "salam1234"));

        // Row 1 of the home list is Events, in the order WearHomeTest asserts. The class of the
        // returned activity tells which screen the tap opened.
        assertEquals(WearEventsActivity.class, host.tapRow(R.id.home_WearableRecyclerView, 1).getClass());
        List<String> events = Arrays.asList("Family Night", "Tafsir Circle", "First Aid Workshop");
        assertEquals(events, host.texts(R.id.events_RecyclerView, R.id.title_TextView));

        // Row 0 is the first title in the list above, so the detail should show Family Night.
        Activity detail = host.tapRow(R.id.events_RecyclerView, 0);
        assertEquals(WearEventDetailActivity.class, detail.getClass());
        assertEquals("Family Night", ((TextView) detail.findViewById(R.id.title_TextView)).getText().toString());
        assertEquals("06:30 PM - 09:00 PM", ((TextView) detail.findViewById(R.id.timing_TextView)).getText().toString());

        // offline, the screen shows the events cached in WearDBHelper
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The screen is started only after the network info is cleared, so it finds no connection
        // from its first moment.
        host.start(new Intent(RuntimeEnvironment.getApplication(), WearEventsActivity.class));
        // The looper has to run before the rows are read, or the list may still be empty.
        host.run(Duration.ofSeconds(1));
        assertEquals(events, host.texts(R.id.events_RecyclerView, R.id.title_TextView));
    }
}
