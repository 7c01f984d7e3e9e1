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
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: starts the manifest's launcher activity and brings each activity that the
 * one in front starts to the front, as the system would, while the main looper runs.
 */
public class AppHost
{
    /**
     * This is set in a static block, so it holds before launch runs any of the app's code.
     */
    static
    {
        // The VM the app runs on in its device: libraries such as Retrofit read it to deliver their callbacks on
        // the main looper, as on Android.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * The activity in front, or null until the first start.
     */
    private Activity front;
    /** The activities started and not yet finished, the front one first, each with its request code (-1: none). */
    private final Deque<Shown> stack = new ArrayDeque<>();
    /** Intents for activities outside the app (a browser, the dialer, a share sheet), in the order started. */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the launcher activity and runs the main looper for the given time. */
    public static AppHost launch(Duration run)
    {
        AppHost host = new AppHost();
        // Providers are created before the launcher activity, as at process start.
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
        // Three seconds takes the launcher past its splash delay.
        AppHost host = launch(Duration.ofSeconds(3));
        host.front().findViewById(R.id.sign_in_main_button).performClick();
        host.run(Duration.ofSeconds(1));
        // The terms box is ticked before the email or guest button is tapped.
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
            // Only explicit intents work here. A null component throws.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The activity in front loses focus before the new one is set up.
            if (front != null && !front.isFinishing())
            {
                front.onWindowFocusChanged(false);
            }
            front = controller.setup().get();
            // the one it covers is paused and stopped, as the system does
            Shown below = stack.peek();
            stack.push(new Shown(controller, requestCode));
            // A finishing activity below is not paused here. back() removes it.
            if (below != null && !below.controller.get().isFinishing())
            {
                below.controller.pause().stop();
            }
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
        // Runs time/100 + 1 steps of 100 ms each. For example, 1 s runs 11 steps, and 100 ms runs
        // 2 steps.
        long step = 100;
        for (long t = 0; t <= time.toMillis(); t += step)
        {
            // idleFor moves the looper's clock, so delayed posts come due. The replies that
            // awaitCalls waits for are then run by idle().
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            awaitCalls();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while (front != null && (next = shadowOf(front).getNextStartedActivity()) != null)
            {
                ShadowActivity.IntentForResult asked = shadowOf(front).getNextStartedActivityForResult();
                // A request code is kept only when the head of the for-result queue is this same
                // intent object. Otherwise it is -1.
                int requestCode = asked != null && asked.intent == next ? asked.requestCode : -1;
                // Implicit intents and intents for other packages are recorded, not started.
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(front.getPackageName()))
                {
                    outside.add(next);
                }
                else
                {
                    start(next, requestCode);
                }
            }
            // Runs after the started intents are drained, so a finished activity hands back to the
            // one below within the same step.
            back();
        }
        return front;
    }

    /**
     * Waits (in real time, up to 10 s) while the app's HTTP calls are on the wire: OkHttp names the thread of a
     * call "OkHttp <url>" while it runs, and posts the call's callback to the main looper before it ends.
     */
    private static void awaitCalls()
    {
        long end = System.currentTimeMillis() + 10_000;
        try
        {
            do
            {
                // Sleeps at least once, 2 ms, even when no call is running.
                Thread.sleep(2);
            }
            while (System.currentTimeMillis() < end && callRunning());
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean callRunning()
    {
        // Climbs to the root thread group so threads in every group are seen.
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null)
        {
            root = root.getParent();
        }
        // enumerate drops threads that do not fit, so 16 spare slots cover threads started after
        // the count.
        Thread[] threads = new Thread[root.activeCount() + 16];
        int count = root.enumerate(threads, true);
        for (int i = 0; i < count; i++)
        {
            if (threads[i].getName().startsWith("OkHttp http"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * When the front activity has finished, the one below comes back to the front: it gets the finished one's
     * result if it asked for one, and is resumed.
     */
    private void back()
    {
        // The last activity on the stack is never popped, so front stays non-null.
        while (front != null && front.isFinishing() && stack.size() > 1)
        {
            Shown done = stack.pop();
            done.controller.pause().stop().destroy();
            // Finishing activities under it are dropped too, so the next unfinished one comes to
            // the front.
            stack.removeIf(s -> s.controller.get().isFinishing());
            if (stack.isEmpty())
            {
                return;
            }
            ActivityController<? extends Activity> below = stack.peek().controller;
            front = below.get();
            // Restart comes before the result and resume, matching the system's order of
            // onRestart, onStart, onActivityResult, onResume.
            below.restart();
            // A request code of -1 means a plain startActivity, which gets no result.
            if (done.requestCode >= 0)
            {
                shadowOf(front).receiveResult(done.controller.get().getIntent(), shadowOf(done.controller.get()).getResultCode(),
                        shadowOf(done.controller.get()).getResultIntent());
            }
            below.resume().topActivityResumed(true);
            front.onWindowFocusChanged(true);
        }
    }

    /**
     * Runs the main looper until the condition holds, letting real time pass too (server replies and background
     * tasks finish on other threads); gives up after the given real time.
     */
    public Activity runUntil(BooleanSupplier done, Duration max)
    {
        // Each round sleeps 50 ms of real time, then runs 200 ms of looper time (two steps).
        // Returns front whether or not the condition held.
        long end = System.currentTimeMillis() + max.toMillis();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end)
        {
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                break;
            }
            run(Duration.ofMillis(100));
        }
        return front;
    }

    public Activity front()
    {
        return front;
    }

    private record Shown(ActivityController<? extends Activity> controller, int requestCode)
    {
    }
}
