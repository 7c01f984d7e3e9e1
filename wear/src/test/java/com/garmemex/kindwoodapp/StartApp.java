package com.garmemex.kindwoodapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the watch app in its host, Robolectric: the launcher activity, then the main looper for a while. Run it
 * with the README's start command; it prints the activity then in front.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start()
    {
        // The run.seconds system property sets how long the looper runs, 3 seconds if unset.
        AppHost host = AppHost.launch(Duration.ofSeconds(Long.getLong("run.seconds", 3)));
        System.out.println("In front: " + host.front().getClass().getName());
    }
}
