package com.garmemex.kindwoodapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The host's part under Robolectric: starts the manifest's launcher activity and brings each activity that the
 * one in front starts to the front, as the system would, while the main looper runs.
 */
public class AppHost
{
    private Activity front;

    /** Starts the launcher activity and runs the main looper for the given time. */
    public static AppHost launch(Duration run)
    {
        AppHost host = new AppHost();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        host.start(launch);
        host.run(run);
        return host;
    }

    /** Starts an activity from an intent, as the system does for a startActivity call. */
    public Activity start(Intent intent)
    {
        try
        {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (front != null && !front.isFinishing())
            {
                front.onWindowFocusChanged(false);
            }
            front = controller.setup().get();
            return front;
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given time, bringing each newly started activity to the front. */
    public Activity run(Duration time)
    {
        long step = 100;
        for (long t = 0; t <= time.toMillis(); t += step)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            Intent next;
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
}
