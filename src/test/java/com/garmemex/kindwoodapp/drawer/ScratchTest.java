package com.garmemex.kindwoodapp.drawer;

import android.app.Activity;
import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest
{
    @Test
    public void all()
    {
        Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        int[] rows = {R.id.gradient_user_info_RelativeLayout, R.id.about_us_RelativeLayout, R.id.contact_us_RelativeLayout, R.id.newsletter_RelativeLayout,
            R.id.gallery_RelativeLayout, R.id.magazine_RelativeLayout, R.id.utilities_RelativeLayout, R.id.volunteer_RelativeLayout, R.id.membership_RelativeLayout};
        for (int row : rows)
        {
            try {
                home.findViewById(row).performClick();
                host.run(Duration.ofSeconds(2));
                System.out.println("ROW " + home.getResources().getResourceEntryName(row) + " -> " + host.front().getClass().getSimpleName());
            } catch (Throwable t) {
                System.out.println("ROW " + home.getResources().getResourceEntryName(row) + " FAILED");
                t.printStackTrace(System.out);
            }
        }
    }
}
