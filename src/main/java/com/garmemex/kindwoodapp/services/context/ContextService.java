package com.garmemex.kindwoodapp.services.context;

import android.content.Context;

/**
 * Process-wide holder of the application context; IcaApp registers it first thing in onCreate,
 * and every class without a context of its own reads it from here.
 */
public class ContextService
{
    private static ContextService instance;
    private Context context;

    private ContextService()
    {
    }

    /**
     * getInstance is synchronized, so two threads calling it first at the same moment still share
     * one instance.
     */
    public static synchronized ContextService getInstance()
    {
        if (instance == null)
        {
            instance = new ContextService();
        }
        return instance;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public Context getContext()
    {
        // This returns null until setContext has been called.
        return context;
    }
}
