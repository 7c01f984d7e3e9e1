package com.garmemex.kindwoodapp.masjidservices;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.Phone;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.masjidservices.view.WearMasjidServiceDetailActivity;
import com.garmemex.kindwoodapp.masjidservices.view.WearMasjidServicesActivity;
import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WearMasjidServicesTest
{
    @Test
    public void listsTheEnabledServicesAndOpensOne()
    {
        Server.start();
        AppHost host = AppHost.launch(Duration.ofSeconds(1));
        Phone.sendHome(host, Phone.signIn("amina@kindwood.test", "salam1234"));

        // Row 0 of the home list is Masjid Services.
        assertEquals(WearMasjidServicesActivity.class, host.tapRow(R.id.home_WearableRecyclerView, 0).getClass());
        List<String> services = Arrays.asList("Nikah Services", "Funeral Services", "Quran Classes for Children");
        // Exactly these three names, in this order.
        assertEquals(services, host.texts(R.id.masjid_services_WearableRecyclerView, R.id.tv_Title));
        // The stored row count, with all three arguments null, matches the three rows on screen.
        assertEquals(3, WearDBHelper.getInstance().getMasjidServices(null, null, null).size());

        // Row 1 is the second name listed above, so the detail should show Funeral Services.
        Activity detail = host.tapRow(R.id.masjid_services_WearableRecyclerView, 1);
        assertEquals(WearMasjidServiceDetailActivity.class, detail.getClass());
        assertEquals("Funeral Services", ((TextView) detail.findViewById(R.id.name_TextView)).getText().toString());
    }
}
