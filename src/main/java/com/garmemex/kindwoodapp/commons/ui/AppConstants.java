package com.garmemex.kindwoodapp.commons.ui;

/**
 * Constants shared by the screens' input checks.
 */
public interface AppConstants {

    /**
     * Minimum number of characters a new password must have.
     */
    int PASSWORD_LENGTH = 6;
}
