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

import java.time.Duration;
import java.util.ArrayList;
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
            // the backend answers on threads of its own, in real time: let some pass for each step
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
            Intent next;
            while (front != null && (next = shadowOf(front).getNextStartedActivity()) != null)
            {
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(front.getPackageName()))
                {
                    outside.add(next);
                }
                else
                {
                    start(next);
                }
            }
        }
        return front;
    }

    public Activity front()
    {
        return front;
    }
}
