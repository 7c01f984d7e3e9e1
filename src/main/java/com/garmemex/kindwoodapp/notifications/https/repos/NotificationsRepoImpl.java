/*
 * Repository for notification wrappers, backed by the database helper singleton. Only add, query
 * and deleteAll reach the database; update and deleteQuery do nothing, and queryAll and
 * queryWithoutList return null.
 */
package com.garmemex.kindwoodapp.notifications.https.repos;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.notifications.https.daos.NotificationsDao;
import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;

import java.util.List;

public class NotificationsRepoImpl implements BaseRepo<NotificationsDao> {

    @Override
    public void add(NotificationsDao notificationsDao) {
        // Only the success payload goes to the database helper; query later rebuilds wrappers from
        // the stored rows.
        WearDBHelper.getInstance().insertNotifications(notificationsDao.getSuccess());
    }

    @Override
    public void update(NotificationsDao notificationsDao) {

    }

    @Override
    public List<NotificationsDao> queryAll() {
        return null;
    }

    @Override
    public List<NotificationsDao> query(String[] projection, String selection, String[] selectionArgs) {
        // Reads the tbl_notifications table, passing projection, selection and arguments through
        // unchanged.
        return WearDBHelper.getInstance().getNotificationsData("tbl_notifications", projection, selection, selectionArgs);
    }

    @Override
    public NotificationsDao queryWithoutList(String[] projection, String selection, String[] selectionArgs) {
        return null;
    }

    @Override
    public void deleteAll() {
        WearDBHelper.getInstance().deleteNotificationsData();
    }

    @Override
    public void deleteQuery(String[] projection, String selection, String[] selectionArgs) {

    }
}
