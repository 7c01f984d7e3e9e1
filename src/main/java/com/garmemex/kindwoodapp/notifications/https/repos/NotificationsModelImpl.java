/*
 * Implements the notifications Model by forwarding to a repository it creates itself. Saving adds
 * the wrapper, reading takes the first row of an unfiltered query, and deleting clears all rows.
 */
package com.garmemex.kindwoodapp.notifications.https.repos;

import com.garmemex.kindwoodapp.notifications.contracts.Model;
import com.garmemex.kindwoodapp.notifications.https.daos.NotificationsDao;

public class NotificationsModelImpl implements Model {

    private NotificationsRepoImpl notificationsRepo = new NotificationsRepoImpl();

    @Override
    public void insertNotificationsInfoInDB(NotificationsDao notificationsDao) {
        notificationsRepo.add(notificationsDao);
    }

    @Override
    public NotificationsDao getNotificationsFromDB() {
        // Returns null if nothing is stored, as get(0) on an empty query result throws.
        try {
            // All three nulls mean no projection and no filter, so the first stored entry is
            // returned.
            return notificationsRepo.query(null,
                    null,
                    null).get(0);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public void deleteNotificationsFromDB() {
        notificationsRepo.deleteAll();
    }
}
