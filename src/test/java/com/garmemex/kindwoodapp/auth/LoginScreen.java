package com.garmemex.kindwoodapp.auth;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The steps a user takes on the sign-in screen, and what it then shows. */
final class LoginScreen
{
    private LoginScreen()
    {
    }

    /** From the launcher: taps sign in (or sign up), ticks the terms box; the options (email, guest, ...) show. */
    static AppHost options(int mainButton)
    {
        // Runs three seconds so launch reaches the sign-in screen before the first tap.
        AppHost host = AppHost.launch(Duration.ofSeconds(3));
        tap(host, mainButton);
        // Ticked after the main button, because the options show only once the terms box is
        // checked.
        tap(host, R.id.sign_up_terms_CheckBox);
        return host;
    }

    /** Then taps "email": the email form. */
    static AppHost emailForm(int mainButton)
    {
        AppHost host = options(mainButton);
        tap(host, R.id.email_Button);
        return host;
    }

    static void tap(AppHost host, int id)
    {
        // Each tap runs one second so a screen change or local check it starts can settle.
        host.front().findViewById(id).performClick();
        host.run(Duration.ofSeconds(1));
    }

    static void type(AppHost host, int id, String text)
    {
        ((EditText) host.front().findViewById(id)).setText(text);
    }

    static String fieldError(AppHost host, int id)
    {
        CharSequence error = ((EditText) host.front().findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Runs the app until the condition holds (a reply from the stand-in arrives on a thread of its own). */
    static void until(AppHost host, BooleanSupplier done)
    {
        // At most 100 rounds of 100 ms app time and 20 ms real sleep, so about 10 s of app time
        // and 2 s of wall time. It never fails itself; the caller's assert then reports the state.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
        {
            host.run(Duration.ofMillis(100));
            try
            {
                // Real sleep gives the reply thread time to deliver, since running the app's clock
                // does not advance that thread.
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs until a snackbar shows and returns its text, once it has gone again. */
    static String snackbar(AppHost host)
    {
        // Also waits for the snackbar to go, so the next call cannot read the same one again.
        until(host, () -> snackbarText(host.front()) != null);
        String text = snackbarText(host.front());
        until(host, () -> snackbarText(host.front()) == null);
        return text;
    }

    private static String snackbarText(Activity activity)
    {
        View text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // Null when no snackbar is showing.
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
