package com.garmemex.kindwoodapp.notifications.https.repos;

import com.garmemex.kindwoodapp.notifications.contracts.Model;
import com.garmemex.kindwoodapp.notifications.https.daos.NotificationsDao;

/**
 * Routes the cache calls to the notifications repo.
 */
public class NotificationsModelImpl implements Model {

    private NotificationsRepoImpl notificationsRepo = new NotificationsRepoImpl();

    @Override
    public void insertNotificationsInfoInDB(NotificationsDao notificationsDao) {
        notificationsRepo.add(notificationsDao);
    }

    @Override
    public NotificationsDao getNotificationsFromDB() {
        // Throws if nothing is stored, because get(0) is taken on the query result without a size
        // check.
        return notificationsRepo.query(null,
                null,
                null).get(0);
    }

    @Override
    public void deleteNotificationsFromDB() {
        notificationsRepo.deleteAll();
    }
}
