/*
 * Drives the membership flow end to end against a started backend and a signed-in host: the terms,
 * the prefilled form, the member-type list, the sub-member screen, and then the request the
 * backend keeps. Each screen is opened by a click. host.run advances the app for a while and
 * returns the activity the test then treats as in front, so every step depends on the screen
 * before it. The add helper opens the add screen from the sub-member list and comes back to it.
 * The swipe helper hands a row to the activity's swipe callback and waits for the snackbar that
 * offers UNDO.
 */
package com.garmemex.kindwoodapp.drawer.membership;

import static com.garmemex.kindwoodapp.drawer.Views.back;
import static com.garmemex.kindwoodapp.drawer.Views.pick;
import static com.garmemex.kindwoodapp.drawer.Views.row;
import static com.garmemex.kindwoodapp.drawer.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.Server;
import com.garmemex.kindwoodapp.drawer.membership.view.AddSubMemberActivity;
import com.garmemex.kindwoodapp.drawer.membership.view.MembershipActivity;
import com.garmemex.kindwoodapp.drawer.membership.view.MembershipFormActivity;
import com.garmemex.kindwoodapp.drawer.membership.view.SubmembersActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.Received;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest
{
    @Test
    public void becomeAFamilyMember()
    {
        // Server.start comes before signIn so that the sign-in and every later request reach this
        // backend, whose stored records are read back at the end.
        Backend backend = Server.start();
        AppHost host = AppHost.signIn("amina@kindwood.test", "salam1234");
        Activity home = host.front();
        home.findViewById(R.id.membership_RelativeLayout).performClick();
        Activity terms = host.run(Duration.ofSeconds(1));
        assertEquals(MembershipActivity.class, terms.getClass());
        assertEquals("Members support the masjid and vote at its yearly meeting.", text(terms, R.id.terms_TextView));
        terms.findViewById(R.id.accept_Button).performClick();
        Activity form = host.run(Duration.ofSeconds(2));
        assertEquals(MembershipFormActivity.class, form.getClass());
        // The first-name field comes prefilled with the signed-in user's full name, so only the
        // last name, phone and zip are typed.
        assertEquals("Amina Khan", text(form, R.id.fname_Edit_Text));

        // the form, with the member types from the server
        ((EditText) form.findViewById(R.id.lname_Edit_Text)).setText("Khan");
        ((EditText) form.findViewById(R.id.phon1_Edit_Text)).setText("2815550123");
        ((EditText) form.findViewById(R.id.zip_Edit_Text)).setText("77339");
        // Country at index 1, then the first state and the first city; the request later carries
        // "Houston" as the city, so these indices decide what the backend stores.
        pick(form, R.id.country_Spinner, 1, host);
        pick(form, R.id.state_Spinner, 0, host);
        pick(form, R.id.city_Spinner, 0, host);
        form.findViewById(R.id.select_mem_RelativeLayout).performClick();
        ListView types = host.run(Duration.ofSeconds(1)).findViewById(R.id.type_ListView);
        assertEquals("Family", types.getAdapter().getItem(1));
        // Position 1 is Family, and the backend later receives member_type_id 2 for it, so the id
        // sent is not the list position.
        types.performItemClick(null, 1, 1);
        assertEquals(form, host.run(Duration.ofSeconds(1)));
        assertEquals("Family", text(form, R.id.select_mem_TextView));

        // a family membership needs its sub-members
        form.findViewById(R.id.send_request_Button).performClick();
        // A Family request sent with no sub-members leaves the form in front and shows this toast.
        assertEquals(form.getString(R.string.select_sub_member), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.select_submem_RelativeLayout).performClick();
        Activity members = host.run(Duration.ofSeconds(1));
        assertEquals(SubmembersActivity.class, members.getClass());
        // Yusuf gets the relation at list position 1 and Maryam the one at position 2; row 0 then
        // reads "Son", which is Yusuf's.
        add(members, "Yusuf", 1, host);
        add(members, "Maryam", 2, host);
        RecyclerView list = members.findViewById(R.id.submember_RecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Son", ((TextView) row(list, 0).findViewById(R.id.relation)).getText().toString());

        // swiped away, then back with UNDO; swiped away for good
        swipe(members, list, 1, host);
        assertEquals(1, list.getAdapter().getItemCount());
        // UNDO on the snackbar restores the removed row, so the count goes back to 2; the second
        // swipe is left alone and its removal stands.
        members.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        swipe(members, list, 1, host);
        assertEquals(1, list.getAdapter().getItemCount());
        // Leaving through the toolbar's back lands on the form that opened the sub-member screen,
        // which still holds the Family choice.
        assertEquals(form, back(members, R.id.membership_Toolbar, host));

        // sent: the server keeps the member and the sub-member; a dialog, then home
        form.findViewById(R.id.send_request_Button).performClick();
        host.run(Duration.ofSeconds(2));
        // The first record kept under "members" is this request, and it carries one sub-member
        // because Maryam's removal held.
        JsonObject member = Received.kept(backend, "members").get(0).getAsJsonObject();
        assertEquals(2, member.get("member_type_id").getAsInt());
        assertEquals("Khan", member.get("last_name").getAsString());
        assertEquals("Houston", member.get("city").getAsString());
        JsonArray subs = member.getAsJsonArray("sub_members");
        assertEquals(1, subs.size());
        assertEquals("Yusuf", subs.get(0).getAsJsonObject().get("name").getAsString());
        // The relation arrives as the string "2" for a pick made at list position 1.
        assertEquals("2", subs.get(0).getAsJsonObject().get("relation").getAsString());
        // button1 is the dialog's positive button; pressing it closes the form and returns to the
        // home activity captured at the start.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(home, host.run(Duration.ofSeconds(1)));
    }

    /** The add action, a name and a relation from the server's list. */
    private static void add(Activity members, String name, int relation, AppHost host)
    {
        // The menu's add action opens the add screen, and the class check stops the helper if
        // another screen came up instead.
        shadowOf(members).clickMenuItem(R.id.action_add);
        Activity add = host.run(Duration.ofSeconds(1));
        assertEquals(AddSubMemberActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.fname_Edit_Text)).setText(name);
        add.findViewById(R.id.select_relation_RelativeLayout).performClick();
        ListView relations = host.run(Duration.ofSeconds(1)).findViewById(R.id.relation_ListView);
        // The chosen row closes the relation list and brings the add screen back in front with the
        // relation set; pressing add then returns to the sub-member list, whose row count the
        // caller relies on.
        relations.performItemClick(null, relation, relation);
        assertEquals(add, host.run(Duration.ofSeconds(1)));
        add.findViewById(R.id.add_sub_member_Button).performClick();
        assertEquals(members, host.run(Duration.ofSeconds(1)));
    }

    /** A row swiped left, as the list's ItemTouchHelper reports it. */
    private static void swipe(Activity members, RecyclerView list, int position, AppHost host)
    {
        // The result is unused; the row is fetched first so that a view holder exists at that
        // position when findViewHolderForAdapterPosition looks it up.
        row(list, position);
        ((SubmembersActivity) members).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT, position);
        // The half-second run lets the snackbar appear, and the UNDO click in the test needs it
        // present.
        host.run(Duration.ofMillis(500));
        assertTrue(members.findViewById(com.google.android.material.R.id.snackbar_text).isShown());
    }
}
