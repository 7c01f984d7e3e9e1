package com.garmemex.kindwoodapp.firebase;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out a fresh notification id on every call, so pushes never replace each other.
 */
public class NotificationID {

    /**
     * Seeded from the clock in seconds, so push ids stay far above the prayer alarm ids (prayer
     * row id plus a digit or two) that NotificationReceiver posts with.
     */
    private static final AtomicInteger counter = new AtomicInteger((int) (System.currentTimeMillis() / 1000L));

    /**
     * incrementAndGet is atomic, so two pushes handled at the same time still get distinct ids.
     */
    public static int getID() {
        return counter.incrementAndGet();
    }
}
