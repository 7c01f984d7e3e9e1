package com.garmemex.kindwoodapp.splash.contracts;

/**
 * Contract the splash view uses to start its routing check.
 */
public interface Presenter
{

    /**
     * Registers the view to check the user navigation to appropriate activity
     */
    void checkUserLoggedIn();

}
