/*
 * Implements ModelNotifications by passing insert, read and delete calls to a
 * NotificationsRepoImpl that each instance builds for itself, so no repository is injected or
 * shared between instances.
 */
package com.garmemex.kindwoodapp.home.http.model.repos.notifications;

import com.garmemex.kindwoodapp.home.contracts.notifications.ModelNotifications;
import com.garmemex.kindwoodapp.home.http.model.daos.NotificationsDao;

import java.util.List;

public class NotificationsModelImpl implements ModelNotifications {

    private NotificationsRepoImpl notificationsRepo;

    public NotificationsModelImpl() {
        notificationsRepo = new NotificationsRepoImpl();
    }


    @Override
    public void insertNotificationsInfoInDB(NotificationsDao notifyDao) {
        notificationsRepo.add(notifyDao);
    }

    @Override
    public NotificationsDao getNotificationsFromDB() {
        // Null columns, where clause and arguments go to the repository unchanged, and only
        // element 0 of the returned list is handed back.
        List<NotificationsDao> notificationsDaoList = notificationsRepo.query(null, null, null);

        return notificationsDaoList.get(0);
    }

    @Override
    public void deleteNotificationsFromDB() {
        notificationsRepo.deleteAll();
    }
}
