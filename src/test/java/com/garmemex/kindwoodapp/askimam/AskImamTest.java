/*
 * Walks a signed-in user through Ask the Imam: the enabled categories, one category's public
 * questions, a question's detail with its answer, the two list tabs, and asking a private question
 * that then shows under the user's own tab. It also holds the static helpers both Ask the Imam
 * tests use. These helpers search the front activity's window by text, switch tabs, pick a
 * category and press back, then advance the host's clock so the next screen is up before anything
 * is asserted. Every helper acts on host.front(), so each call targets whichever screen the
 * previous step brought forward.
 */
package com.garmemex.kindwoodapp.askimam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.HomeTile;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.Views;
import com.garmemex.kindwoodapp.askimam.view.AskImamActivity;
import com.garmemex.kindwoodapp.askimam.view.AskQuestionActivity;
import com.garmemex.kindwoodapp.askimam.view.QuestionDetailActivity;
import com.garmemex.kindwoodapp.askimam.view.QuestionsActivity;
import com.garmemex.kindwoodapp.askimam.view.SelectCategoryActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;
import backend.Received;

/**
 * Robolectric records what a WebView was given and which dialog opened last, and the test reads
 * both.
 */
@RunWith(RobolectricTestRunner.class)
public class AskImamTest
{
    /** Home tile -> the tabs; a category's answered questions -> a detail; ask a private question -> under my questions. */
    @Test
    public void browseAndAsk()
    {
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        HomeTile.open(host, 1, "Ask the Imam");
        assertEquals(AskImamActivity.class, host.front().getClass());
        assertShown(host, "Zakat");
        // shown returns null when no view carries the text, so assertNull proves the disabled
        // category is absent.
        assertNull("a disabled category is not listed", shown(host, "Inheritance"));

        Views.tap(root(host), "Prayer");
        // Two seconds gives the questions screen time to start and load its list.
        host.run(Duration.ofSeconds(2));
        assertEquals(QuestionsActivity.class, host.front().getClass());
        assertShown(host, "What should I do if I sleep through Fajr?");
        // Private questions are left out of a category's public list.
        assertNull("a private question is not listed", shown(host, "How do I make up prayers I missed over several years?"));
        Views.tap(root(host), "May I combine Zuhr and Asr while travelling?");
        host.run(Duration.ofSeconds(1));
        assertEquals(QuestionDetailActivity.class, host.front().getClass());
        assertEquals("Yusuf Rahman", ((TextView) host.front().findViewById(R.id.answer_by_TextView)).getText().toString());
        WebView answer = host.front().findViewById(R.id.answer_TextView);
        // The answer arrives as HTML loaded with loadDataWithBaseURL, so the check is a substring
        // of the recorded data and not a TextView's text.
        assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("A traveller may pray Zuhr and Asr together"));

        back(host);
        // Two backs: detail to questions, then questions to the tabs.
        back(host);
        tab(host, 1);
        assertShown(host, "What should I do if I sleep through Fajr?");
        tab(host, 2);
        // Tab 2 lists questions that differ from tab 1's.
        assertShown(host, "Does using an asthma inhaler break the fast?");

        host.front().findViewById(R.id.ask_Imam_Fab).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals(AskQuestionActivity.class, host.front().getClass());
        host.front().findViewById(R.id.select_cat_RelativeLayout).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals(SelectCategoryActivity.class, host.front().getClass());
        // pick clicks the row and runs the clock, and the chosen category closes the list and
        // returns to the form.
        pick(host, "Zakat");
        assertEquals(AskQuestionActivity.class, host.front().getClass());
        assertEquals("Zakat", ((TextView) host.front().findViewById(R.id.select_cat)).getText().toString());
        ((EditText) host.front().findViewById(R.id.question_Edit_Text)).setText("Is zakat due on gold jewellery worn daily?");
        ((SwitchCompat) host.front().findViewById(R.id.select_private_Switch)).setChecked(true);
        host.front().findViewById(R.id.send_Question_TextView).performClick();
        host.run(Duration.ofSeconds(2));
        // The first question the server kept is the one just sent.
        JsonObject sent = Received.kept(backend, "questions").get(0).getAsJsonObject();
        // The form sends the category's id, not its name, and 3 is what the server gives Zakat.
        assertEquals(3, sent.get("ask_imam_category_id").getAsInt());
        // A checked private switch is sent as the integer 1.
        assertEquals(1, sent.get("is_private").getAsInt());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals(AskImamActivity.class, host.front().getClass());
        tab(host, 1);
        // The new private question is listed under tab 1 even though category lists hide private
        // questions.
        assertShown(host, "Is zakat due on gold jewellery worn daily?");
    }

    /**
     * The decor view holds the activity's whole view tree, so a text search from it covers every
     * visible part of the screen.
     */
    static View root(AppHost host)
    {
        return host.front().getWindow().getDecorView();
    }

    /**
     * Returns the first TextView found with exactly that text, or null if none has it.
     */
    static TextView shown(AppHost host, String text)
    {
        return Views.withText(root(host), text);
    }

    static void assertShown(AppHost host, String text)
    {
        // The message names the missing text when the assertion fails.
        assertNotNull("shown: " + text, shown(host, text));
    }

    /**
     * getTabAt returns null for a position with no tab, which ends the call with a
     * NullPointerException.
     */
    static void tab(AppHost host, int position)
    {
        ((TabLayout) host.front().findViewById(R.id.ask_Imam_TabLayout)).getTabAt(position).select();
        // Half a second lets the selected tab's page show its list.
        host.run(Duration.ofMillis(500));
    }

    /** Taps the category's row in the select-category list. */
    static void pick(AppHost host, String name)
    {
        // Works only while the category list is the front screen.
        ListView list = host.front().findViewById(R.id.categories_ListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            // The adapter's items are compared with equals, so they must equal the name exactly;
            // the first match is clicked.
            if (name.equals(list.getAdapter().getItem(i)))
            {
                // getView builds a row to pass as the clicked view, and the position doubles as
                // the row id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                host.run(Duration.ofSeconds(1));
                return;
            }
        }
        // Reached when no item matches, including when the list is empty.
        throw new AssertionError("No category " + name);
    }

    static void back(AppHost host)
    {
        // Goes through the activity's own back handling, so any back override it has runs.
        host.front().onBackPressed();
        // Two seconds lets the activity below resume and reload if it does.
        host.run(Duration.ofSeconds(2));
    }
}
