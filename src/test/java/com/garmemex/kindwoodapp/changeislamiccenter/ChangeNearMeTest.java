/*
 * Swaps in test shadows for the Play Services location, settings and map classes, which Config
 * lists with their packages instrumented. It then signs in and opens "near me" from the masjid
 * change screen. A location fix is given only after the button press and a short run, and the list
 * is read after one more run. The RecyclerView is laid out by hand before its rows are counted and
 * read, and tapping the first row leads to that masjid's Home.
 */
package com.garmemex.kindwoodapp.changeislamiccenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.location.PlayServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** From the profile, "near me": with a location fix the masjids around are listed nearest first; picking one leads to its Home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.Fused.class, PlayServices.Settings.class, PlayServices.MapFragment.class},
        instrumentedPackages = {PlayServices.FUSED, PlayServices.SETTINGS, PlayServices.MAP})
public class ChangeNearMeTest
{
    @Test
    public void nearMeListsMasjidsToPick()
    {
        PlayServices.install();
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        host.front().findViewById(R.id.gradient_user_info_RelativeLayout).performClick();
        host.run(Duration.ofSeconds(2));
        host.front().findViewById(R.id.changeIslamicCenter_TextView).performClick();
        host.run(Duration.ofSeconds(1));
        Activity change = host.front();
        change.findViewById(R.id.near_me_Button).performClick();
        host.run(Duration.ofMillis(500));
        // The fix comes after the button press and a half-second run. The list below is checked
        // only after a further run.
        PlayServices.fix(30.0401, -95.2000);
        host.run(Duration.ofSeconds(1));

        RecyclerView list = change.findViewById(R.id.masjids_RecyclerView);
        // Measuring with 0,0 (unspecified) and then laying out at 320 by 470 makes the
        // RecyclerView bind its view holders. Without this, findViewHolderForAdapterPosition would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("North Side Masjid", name(list, 0));
        // The expected order puts North Side Masjid first, as the nearest to the given fix.
        assertEquals("Kindwood Islamic Center", name(list, 1));

        // The click goes to the inner masjid_item_LinearLayout of row 0, the nearest masjid.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.masjid_item_LinearLayout).performClick();
        host.run(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class, host.front().getClass());
        assertEquals("North Side Masjid", ((TextView) host.front().findViewById(R.id.home_title_TextView)).getText().toString());
    }

    private static String name(RecyclerView list, int position)
    {
        // This works only after the list has been laid out, as it is in the test; otherwise the
        // holder lookup gives null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_Title)).getText().toString();
    }
}
