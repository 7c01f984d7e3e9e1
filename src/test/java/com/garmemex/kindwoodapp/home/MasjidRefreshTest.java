/*
 * Signs in, then edits the fake backend's masjid record in place through reflection: colour,
 * notification topic, donation link, build number and update message. Reopening Home runs the
 * masjid refresh. The test then checks that IcaPreferences holds the new values and that an
 * AppUpdateDialog shows the new message. After "Later" is tapped and Home is reopened, the same
 * dialog object is still the latest one, so no second dialog was raised.
 */
package com.garmemex.kindwoodapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.utilities.dialog.AppUpdateDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import backend.Backend;

/** Home's masjid refresh stores the masjid's settings, colours and topic, and offers a newer build until "Later". */
@RunWith(RobolectricTestRunner.class)
public class MasjidRefreshTest
{
    @Test
    public void refreshStoresMasjidAndOffersUpdate() throws Exception
    {
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        // getLatestDialog may return null, and instanceof is false for null, so this check also
        // passes when no dialog has been shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);

        // The masjid's office changes its colour, topic and donation link, and a newer build is published.
        Field masjids = Backend.class.getDeclaredField("masjids");
        masjids.setAccessible(true);
        JsonObject masjid = ((Map<Integer, JsonObject>) masjids.get(backend)).get(1);
        masjid.addProperty("primary_color", "#4A148C");
        masjid.addProperty("notification_topic", "kindwood_community");
        // Only the entry whose key is DONATION_LINK gets a new value; other settings are left as
        // they are.
        for (JsonElement setting : masjid.getAsJsonArray("settings"))
        {
            if (setting.getAsJsonObject().get("key").getAsString().equals("DONATION_LINK"))
            {
                setting.getAsJsonObject().addProperty("value", "https://kindwood.example/give");
            }
        }
        masjid.getAsJsonObject("meta").addProperty("build", 19);
        masjid.getAsJsonObject("meta").addProperty("message", "Version 19 is out.");

        // Starting Home again is what triggers the refresh that reads the edited record.
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        host.run(Duration.ofSeconds(1));
        IcaPreferences preferences = new IcaPreferences();
        assertEquals("#4A148C", preferences.getColorPrimary());
        assertEquals("kindwood_community", preferences.getNotificationTopic());
        assertEquals("https://kindwood.example/give", preferences.getDonationLink());
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog must be both an AppUpdateDialog and on screen; either alone fails.
        assertTrue(update instanceof AppUpdateDialog && update.isShowing());
        assertEquals("Version 19 is out.", ((TextView) update.findViewById(R.id.update_message_TextView)).getText().toString());

        update.findViewById(R.id.update_later_Button).performClick();
        assertFalse(preferences.getBuildNumberLater());
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        host.run(Duration.ofSeconds(1));
        // assertSame compares identity, so any new dialog raised by the second Home, even an equal
        // one, fails this check.
        assertSame(update, ShadowDialog.getLatestDialog());
    }
}
