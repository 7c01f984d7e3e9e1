package com.garmemex.kindwoodapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part under Robolectric: starts the manifest's launcher activity and brings each activity that the
 * one in front starts to the front, as the system would, while the main looper runs.
 */
public class AppHost
{
    static
    {
        // The VM the app runs on in its device: libraries such as Retrofit read it to deliver their callbacks on
        // the main looper, as on Android.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Activity front;
    /** Intents for activities outside the app (a browser, the dialer, a share sheet), in the order started. */
    public final List<Intent> outside = new ArrayList<>();
    /** The task's activities, front first, each with the request code it was started for (-1: none). */
    private final Deque<Task> task = new ArrayDeque<>();

    private record Task(ActivityController<? extends Activity> controller, int requestCode)
    {
    }

    /** Starts the launcher activity and runs the main looper for the given time. */
    public static AppHost launch(Duration run)
    {
        AppHost host = new AppHost();
        installProviders();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        host.start(launch);
        host.run(run);
        return host;
    }

    /**
     * Starts the app from its launcher and signs in through the sign-in form, as a user does; runs until the
     * screen the app then shows (Home for a user with a masjid) is in front. Start the Server first.
     */
    public static AppHost signIn(String email, String password)
    {
        AppHost host = launch(Duration.ofSeconds(3));
        host.front().findViewById(R.id.sign_in_main_button).performClick();
        host.run(Duration.ofSeconds(1));
        host.front().findViewById(R.id.sign_up_terms_CheckBox).performClick();
        host.front().findViewById(R.id.email_Button).performClick();
        host.run(Duration.ofSeconds(1));
        ((EditText) host.front().findViewById(R.id.sign_in_email_EditText)).setText(email);
        ((EditText) host.front().findViewById(R.id.sign_in_password_EditText)).setText(password);
        host.front().findViewById(R.id.sign_in_button).performClick();
        host.run(Duration.ofSeconds(3));
        return host;
    }

    /** Starts the app from its launcher and signs in as a guest of the app's masjid; runs until Home is in front. */
    public static AppHost signInAsGuest()
    {
        AppHost host = launch(Duration.ofSeconds(3));
        host.front().findViewById(R.id.sign_in_main_button).performClick();
        host.run(Duration.ofSeconds(1));
        host.front().findViewById(R.id.sign_up_terms_CheckBox).performClick();
        host.front().findViewById(R.id.guest_Button).performClick();
        host.run(Duration.ofSeconds(3));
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
        return start(intent, -1);
    }

    private Activity start(Intent intent, int requestCode)
    {
        try
        {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (front != null && !front.isFinishing())
            {
                front.onWindowFocusChanged(false);
            }
            if (!task.isEmpty())
            {
                task.peek().controller().pause().stop();
            }
            front = controller.setup().get();
            task.push(new Task(controller, requestCode));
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
            awaitCalls();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            Intent next;
            while (front != null && (next = shadowOf(front).getNextStartedActivity()) != null)
            {
                ShadowActivity.IntentForResult forResult = shadowOf(front).getNextStartedActivityForResult();
                int requestCode = forResult == null ? -1 : forResult.requestCode;
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(front.getPackageName()))
                {
                    outside.add(next);
                }
                else
                {
                    start(next, requestCode);
                }
            }
            if (front != null && front.isFinishing() && task.size() > 1)
            {
                back();
            }
        }
        return front;
    }

    /**
     * The looper's time is simulated but the app's calls to the backend stand-in take real time: waits (up to 10 s)
     * while one is in flight, i.e. while an OkHttp thread runs it (it bears the call's URL in its name then), so that
     * its callback is posted to the main looper before the looper runs on.
     */
    private static void awaitCalls()
    {
        String running = "OkHttp " + System.getProperty("ica.base.url", "http://127.0.0.1");
        long deadline = System.currentTimeMillis() + 10_000;
        try
        {
            do
            {
                Thread.sleep(5);
            }
            while (System.currentTimeMillis() < deadline
                    && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith(running)));
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The front activity has finished: it is destroyed and the one below it, if any, comes back to the front,
     * receiving the result first when it had started the finished one for a result.
     */
    private void back()
    {
        Task done = task.pop();
        while (!task.isEmpty() && task.peek().controller().get().isFinishing())
        {
            task.pop().controller().destroy();
        }
        done.controller().pause().stop().destroy();
        if (task.isEmpty())
        {
            return;
        }
        Activity child = front;
        front = task.peek().controller().get();
        if (done.requestCode() >= 0)
        {
            shadowOf(front).callOnActivityResult(done.requestCode(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        task.peek().controller().restart().resume().topActivityResumed(true);
        front.onWindowFocusChanged(true);
    }

    public Activity front()
    {
        return front;
    }
}
