/*
 * Runs the signed-in events flow against the fake Backend. It opens an event, reserves it, and
 * checks that the backend kept one subscription with the right event id. It then opens a full
 * event and a non-reservable one, and returns to the reserved event. Finally it empties the
 * masjid's events in the backend data and checks that the list shows its no-data view. Between
 * steps, the static open and back helpers wait for the list and the detail screen; EventsGuestTest
 * shares them.
 */
package com.garmemex.kindwoodapp.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.events.view.EventDetailActivity;
import com.garmemex.kindwoodapp.events.view.EventsActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.Received;

@RunWith(RobolectricTestRunner.class)
public class EventsTest
{
    /** Home tile -> events -> reserve a seat: only that event shows reserved; a full one refuses; a non-reservable one has no button; emptied, the list shows no data. */
    @Test
    public void reserveASeat()
    {
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 0, "Events");
        assertEquals(EventsActivity.class, host.front().getClass());

        Button reserve = open(host, "Family Night");
        assertEquals("Reserve", reserve.getText().toString());
        reserve.performClick();
        // Two seconds covers the request and its reply. The button's new text, its disabled state
        // and the confirmation dialog are all checked only after that.
        host.run(Duration.ofSeconds(2));
        assertEquals("Reserved", reserve.getText().toString());
        assertFalse(reserve.isEnabled());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Received.kept returns the bodies the backend stored under that name. One entry whose
        // event_id is 1 shows that exactly one reservation went out, for this event.
        JsonArray sent = Received.kept(backend, "event-subscriptions");
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).getAsJsonObject().get("event_id").getAsInt());

        // the list is read again: only the reserved event shows reserved; the full one refuses a seat
        back(host);
        reserve = open(host, "First Aid Workshop");
        assertEquals("Reserve", reserve.getText().toString());
        reserve.performClick();
        host.run(Duration.ofSeconds(2));
        // A refusal appears only as a toast. The button stays "Reserve", the progress frame is
        // hidden again, and the kept count stays at 1, so the refused request added nothing.
        assertEquals("No seats are left for this event.", ShadowToast.getTextOfLatestToast());
        assertEquals("Reserve", reserve.getText().toString());
        assertEquals("no spinner left up", View.GONE, host.front().findViewById(R.id.progressbar_FrameLayout).getVisibility());
        assertEquals(1, Received.kept(backend, "event-subscriptions").size());

        back(host);
        // An event that cannot be reserved keeps its button in the layout but INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, open(host, "Tafsir Circle").getVisibility());
        back(host);
        // After leaving and reopening, the first event still reads "Reserved", so that state comes
        // back from the reloaded list.
        assertEquals("Reserved", open(host, "Family Night").getText().toString());

        // the masjid removes its events: back on the list, the no-data view shows alone
        Received.data(backend, 1).add("events", new JsonArray());
        // Going back makes the list read the backend again, which now returns an empty events
        // array.
        back(host);
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.no_data_LinearLayout).getVisibility());
        // Zero child rows shows that no rows from the earlier load stay behind the no-data view.
        assertEquals(0, ((RecyclerView) host.front().findViewById(R.id.events_RecyclerView)).getChildCount());
    }

    /** Taps the event in the list; returns the detail's reserve button. */
    static Button open(AppHost host, String title)
    {
        // Text is looked up in the whole decor view. The one-second run lets the detail activity
        // start before the assertion.
        Views.tap(host.front().getWindow().getDecorView(), title);
        host.run(Duration.ofSeconds(1));
        assertEquals(EventDetailActivity.class, host.front().getClass());
        // On the detail screen, this id is the reserve button.
        return host.front().findViewById(R.id.contact_service_Button);
    }

    static void back(AppHost host)
    {
        // Two seconds after back lets the list activity come to the front and finish its reload.
        host.front().onBackPressed();
        host.run(Duration.ofSeconds(2));
    }
}
