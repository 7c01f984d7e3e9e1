/*
 * Drives the monthly amaal flow end to end under Robolectric. It signs in and reads today's
 * Islamic date, then takes the expected category-1 and category-2 titles for that month from the
 * seed JSON on the test classpath. It opens the month tile and checks that the first tab shows
 * only the category-1 title, opens that title's detail and returns, and switches tabs to find
 * category 2. Last, it clears the active network and reopens the tile to check that both titles
 * still appear. The helpers root, shown, tab and back all read host.front(), so each acts on
 * whatever activity is in front when it is called.
 */
package com.garmemex.kindwoodapp.monthsamaal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.monthsamaal.view.AmaalDetailActivity;
import com.garmemex.kindwoodapp.monthsamaal.view.MonthlyAmaalActivity;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.view.RamadanOptionsActivity;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.IslamicDate;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MonthlyAmaalTest
{
    /** Home's month tile -> this Hijri month's ahkam and waqiyat -> an item's detail; both kept for offline use. */
    @Test
    public void thisMonthsAmaal() throws Exception
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        // Today's Islamic date decides both the early return below and which seeded titles are
        // looked up.
        IslamicDate today = DateUtil.getCurrentIslamicDate(host.front(), 0);
        if (today.getMonth() == 9)
        {
            // in Ramadan the month tile is the Ramadan tile, and this month's amaal have no way in
            HomeTile.open(host, 1, host.front().getString(R.string.ramadan_next));
            // The month tile at position 1 then leads to the Ramadan options screen instead of
            // MonthlyAmaalActivity, and the rest of the test is skipped.
            assertEquals(RamadanOptionsActivity.class, host.front().getClass());
            return;
        }
        // Looked up before opening the tile, so a month with nothing seeded fails with seeded's
        // AssertionError instead of a missing view.
        String ahkam = seeded(today.getMonth(), 1);
        String waqiyat = seeded(today.getMonth(), 2);
        HomeTile.open(host, 1, today.getMonthName());
        assertEquals(MonthlyAmaalActivity.class, host.front().getClass());
        assertEquals(today.getMonthName(), ((TextView) host.front().findViewById(R.id.toolbar_Title_TextView)).getText().toString());
        assertNotNull(shown(host, ahkam));
        assertNull("the waqiyat stay in their tab", shown(host, waqiyat));

        Views.tap(root(host), ahkam);
        // One simulated second lets the detail activity start before its class is checked.
        host.run(Duration.ofSeconds(1));
        assertEquals(AmaalDetailActivity.class, host.front().getClass());
        assertEquals(ahkam, ((TextView) host.front().findViewById(R.id.title_heading_TextView)).getText().toString());
        // After back, the month screen is in front again; tab 1 is the second tab, where the
        // second title must appear and the first must be gone.
        back(host);
        tab(host, 1);
        assertNotNull(shown(host, waqiyat));
        assertNull(shown(host, ahkam));

        back(host);
        // Clearing the active network info makes the connectivity shadow report no connection. The
        // reopened tile must then fill both tabs from what was kept during the online pass.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeTile.open(host, 1, today.getMonthName());
        assertNotNull("ahkam kept under their code", shown(host, ahkam));
        tab(host, 1);
        assertNotNull("waqiyat kept under their code", shown(host, waqiyat));
    }

    /** The title the backend stand-in holds for the month and category. */
    static String seeded(int month, int category) throws Exception
    {
        // The resource is read from the test classpath, and try-with-resources closes the reader
        // whether a match returns or the loop ends.
        try (InputStreamReader in = new InputStreamReader(MonthlyAmaalTest.class.getResourceAsStream("/backend/seed-community.json"), StandardCharsets.UTF_8))
        {
            // Walks data.1.amaal and returns the first entry whose month and category both match,
            // so the earlier entry wins if there are duplicates. For example, month 3 with
            // category 2 returns the title of the first object that has month 3 and category 2.
            for (JsonElement e : new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("1").getAsJsonArray("amaal"))
            {
                JsonObject a = e.getAsJsonObject();
                if (a.get("month").getAsInt() == month && a.get("category").getAsInt() == category)
                {
                    return a.get("title").getAsString();
                }
            }
        }
        // Reached only when no entry matches both month and category; the message names the month
        // only.
        throw new AssertionError("nothing seeded for month " + month);
    }

    static View root(AppHost host)
    {
        // The decor view covers the whole window, so text searches also reach the toolbar.
        return host.front().getWindow().getDecorView();
    }

    static TextView shown(AppHost host, String text)
    {
        return Views.withText(root(host), text);
    }

    static void tab(AppHost host, int position)
    {
        ((TabLayout) host.front().findViewById(R.id.month_TabLayout)).getTabAt(position).select();
        // Half a simulated second lets the selected tab's page show before the next lookup.
        host.run(Duration.ofMillis(500));
    }

    static void back(AppHost host)
    {
        // Calls onBackPressed on whatever activity is in front; the following second lets the
        // previous activity resume.
        host.front().onBackPressed();
        host.run(Duration.ofSeconds(1));
    }
}
