/*
 * Storage contract for the notifications screen: save a fetched page wrapper, read back the stored
 * one, and delete every stored notification.
 */
package com.garmemex.kindwoodapp.notifications.contracts;

import com.garmemex.kindwoodapp.notifications.https.daos.NotificationsDao;

public interface Model {
    void insertNotificationsInfoInDB(NotificationsDao notificationsDao);

    NotificationsDao getNotificationsFromDB();

    void deleteNotificationsFromDB();
}
