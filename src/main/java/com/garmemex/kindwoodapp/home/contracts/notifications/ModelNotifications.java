/*
 * Declares storage for notification data held as a single NotificationsDao: insert it, read it
 * back, delete it.
 */
package com.garmemex.kindwoodapp.home.contracts.notifications;

import com.garmemex.kindwoodapp.home.http.model.daos.NotificationsDao;

public interface ModelNotifications {

    void insertNotificationsInfoInDB(NotificationsDao notificationsDao);
    NotificationsDao getNotificationsFromDB();

    void deleteNotificationsFromDB();
}
