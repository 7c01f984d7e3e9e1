package com.garmemex.kindwoodapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part under Robolectric (the phone app's test host, cut to what the watch needs): starts the
 * manifest's launcher activity and brings each activity that the one in front starts to the front, as the system
 * would, while the main looper runs.
 */
public class AppHost
{
    /**
     * Static, so the property is set as soon as AppHost is first used, before the test makes any
     * Retrofit call through the app.
     */
    static
    {
        // The VM the app runs on in its device: Retrofit reads it to deliver its callbacks on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Activity front;

    /** Starts the launcher activity and runs the main looper for the given time. */
    public static AppHost launch(Duration run)
    {
        AppHost host = new AppHost();
        // Providers come first, as on a device, so they exist before the launcher activity's
        // onCreate runs.
        installProviders();
        // The launcher intent names its component, which start requires.
        host.start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        host.run(run);
        return host;
    }

    /** Creates the content providers the manifest declares, as the system does when it starts the app's process. */
    public static void installProviders()
    {
        try
        {
            Application app = RuntimeEnvironment.getApplication();
            for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        }
        catch (PackageManager.NameNotFoundException | ClassNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Starts an activity from an intent, as the system does for a startActivity call. */
    public Activity start(Intent intent)
    {
        try
        {
            // The intent must name its component; an implicit intent fails here with a
            // NullPointerException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // setup() takes the activity through create, start and resume; the new one replaces
            // the one held in front.
            front = controller.setup().get();
            return front;
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper for the given time, in step with the clock (the backend's answers come on threads of
     * their own), bringing each newly started activity to the front.
     */
    public Activity run(Duration time)
    {
        // Steps of 100 ms, with t running from 0 to the time inclusive: 1 second gives 11 steps,
        // about 1.1 s, and any time under 100 ms still gives one step.
        long step = 100;
        for (long t = 0; t <= time.toMillis(); t += step)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try
            {
                // Real sleep as well as looper time, so replies from the backend's own threads can
                // arrive before the next step.
                Thread.sleep(step);
            }
            catch (InterruptedException e)
            {
                throw new IllegalStateException(e);
            }
            Intent next;
            // Follows a whole chain of starts within one step, each new activity becoming the one
            // checked next.
            while (front != null && (next = shadowOf(front).getNextStartedActivity()) != null)
            {
                start(next);
            }
        }
        return front;
    }

    public Activity front()
    {
        return front;
    }

    /** The text each row of the list in front shows in the given view, as its adapter binds them. */
    public List<String> texts(int listId, int textId)
    {
        RecyclerView list = front.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
        {
            // A fresh holder per row binds every item, including rows not laid out on screen.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Scrolls the list to a row and taps it, as a user does, then runs the looper on. */
    public Activity tapRow(int listId, int position)
    {
        RecyclerView list = front.findViewById(listId);
        list.scrollToPosition(position);
        // Lets the scroll lay the row out; without it the holder lookup below can return null.
        run(Duration.ofMillis(200));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Two seconds for the screen the tap opens and its backend replies.
        return run(Duration.ofSeconds(2));
    }
}
