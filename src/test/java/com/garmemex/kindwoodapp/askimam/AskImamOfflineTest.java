package com.garmemex.kindwoodapp.askimam;

import static com.garmemex.kindwoodapp.askimam.AskImamTest.assertShown;
import static com.garmemex.kindwoodapp.askimam.AskImamTest.back;
import static com.garmemex.kindwoodapp.askimam.AskImamTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTiles;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.askimam.view.AskImamActivity;
import com.garmemex.kindwoodapp.askimam.view.AskQuestionActivity;
import com.garmemex.kindwoodapp.askimam.view.SelectCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.TestData;

@RunWith(RobolectricTestRunner.class)
public class AskImamOfflineTest
{
    /**
     * Opened offline with nothing kept: no data, and asking needs a category (whose list is empty; back from it
     * keeps the form). Back online, data arriving while "my questions" is open shows there; an empty question
     * is refused.
     */
    @Test
    public void noDataThenLateData()
    {
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeTiles.open(host, 1, "Ask the Imam");
        assertEquals(AskImamActivity.class, host.front().getClass());
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.no_data_LinearLayout).getVisibility());

        host.front().findViewById(R.id.ask_Imam_Fab).performClick();
        host.run(Duration.ofSeconds(1));
        TextView category = host.front().findViewById(R.id.select_cat);
        String noCategory = category.getText().toString();
        host.front().findViewById(R.id.send_Question_TextView).performClick();
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        host.front().findViewById(R.id.select_cat_RelativeLayout).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals(SelectCategoryActivity.class, host.front().getClass());
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.no_data_LinearLayout).getVisibility());
        back(host);
        assertEquals(AskQuestionActivity.class, host.front().getClass());
        assertEquals(noCategory, ((TextView) host.front().findViewById(R.id.select_cat)).getText().toString());

        back(host);
        tab(host, 1);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        host.front().findViewById(R.id.ask_Imam_Fab).performClick();
        host.run(Duration.ofSeconds(1));
        back(host);
        assertEquals(AskImamActivity.class, host.front().getClass());
        assertShown(host, "What should I do if I sleep through Fajr?");

        host.front().findViewById(R.id.ask_Imam_Fab).performClick();
        host.run(Duration.ofSeconds(1));
        host.front().findViewById(R.id.select_cat_RelativeLayout).performClick();
        host.run(Duration.ofSeconds(1));
        AskImamTest.pick(host, "Prayer");
        host.front().findViewById(R.id.send_Question_TextView).performClick();
        host.run(Duration.ofSeconds(1));
        assertNotNull(((EditText) host.front().findViewById(R.id.question_Edit_Text)).getError());
        assertEquals(0, TestData.received(backend, "questions").size());
    }
}
