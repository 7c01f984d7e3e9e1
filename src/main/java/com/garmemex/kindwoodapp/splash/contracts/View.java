package com.garmemex.kindwoodapp.splash.contracts;

/**
 * Contract through which the splash presenter tells the view where to go.
 */
public interface View
{
    /**
     * used to navigate user to appropriate activity
     *
     * @param activity code of the destination screen
     */
    void navigateUser(int activity);
}
