/*
 * Callback run on the main thread when a push notification arrives for a logged-in user.
 */
package com.garmemex.kindwoodapp.firebase;

public interface NotificationStatus {

    public void  setNotificationStatus();
}
