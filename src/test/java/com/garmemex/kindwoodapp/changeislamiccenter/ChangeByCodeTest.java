package com.garmemex.kindwoodapp.changeislamiccenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.changeislamiccenter.view.ChangeIslamicCenterActivity;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * From the profile, the masjid screen has an up button back to it; a masjid picked by its code (an unknown code is
 * refused) becomes the user's, and its Home opens with the masjid's topic and colours stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeByCodeTest
{
    @Test
    public void masjidByCodeLeadsHome()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        host.front().findViewById(R.id.gradient_user_info_RelativeLayout).performClick();
        host.run(Duration.ofSeconds(2));
        Activity profile = host.front();
        profile.findViewById(R.id.changeIslamicCenter_TextView).performClick();
        host.run(Duration.ofSeconds(1));
        Activity change = host.front();
        assertEquals(ChangeIslamicCenterActivity.class, change.getClass());
        Toolbar toolbar = change.findViewById(R.id.change_ic_Toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            if (toolbar.getChildAt(i) instanceof ImageButton)
            {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(change.isFinishing());

        profile.findViewById(R.id.changeIslamicCenter_TextView).performClick();
        host.run(Duration.ofSeconds(1));
        change = host.front();
        EditText code = change.findViewById(R.id.masjid_code_EditText);
        change.findViewById(R.id.submit_code_Button).performClick();
        assertNotNull(code.getError());

        code.setText("XYZ99");
        change.findViewById(R.id.submit_code_Button).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals("No masjid was found with this code.", ShadowToast.getTextOfLatestToast());
        assertEquals(change, host.front());

        code.setText("nrt02");
        change.findViewById(R.id.submit_code_Button).performClick();
        host.run(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class, host.front().getClass());
        assertEquals("North Side Masjid", ((TextView) host.front().findViewById(R.id.home_title_TextView)).getText().toString());
        // pushes and colours follow the new masjid
        assertEquals("north_masjid", new IcaPreferences().getNotificationTopic());
        assertEquals("#0D47A1", new IcaPreferences().getColorPrimary());
    }
}
