package com.garmemex.kindwoodapp;

import java.io.IOException;

import backend.Backend;

/**
 * The backend stand-in for a test: started on a free local port, and the app pointed at it through its
 * ica.base.url setting. Each test class runs in a JVM of its own, so one server serves the whole class.
 */
public class Server
{
    private static Backend backend;

    public static Backend start()
    {
        // Later calls return the backend already running.
        if (backend == null)
        {
            try
            {
                // Port 0 lets the system pick a free port; the property set below carries it to
                // the app, so this must run before launch.
                backend = Backend.start(0);
            }
            catch (IOException e)
            {
                throw new IllegalStateException(e);
            }
            System.setProperty("ica.base.url", backend.baseUrl());
        }
        return backend;
    }
}
