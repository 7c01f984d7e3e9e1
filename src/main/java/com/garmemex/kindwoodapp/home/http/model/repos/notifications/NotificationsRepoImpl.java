/*
 * Adapts BaseRepo to notifications by forwarding to the DBHelper singleton. add stores only the
 * DAO's success payload, query reads from the tbl_notifications table with the caller's columns,
 * where clause and arguments, and deleteAll clears the stored notification data.
 */
package com.garmemex.kindwoodapp.home.http.model.repos.notifications;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.home.http.model.daos.NotificationsDao;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.List;

public class NotificationsRepoImpl implements BaseRepo<NotificationsDao> {
    @Override
    public void add(NotificationsDao data) {
        // Only the NotificationsSuccess payload reaches DBHelper, not the DAO around it; a null
        // DAO fails here before DBHelper is reached.
        DBHelper.getInstance().insertNotifications(data.getSuccess());
    }

    @Override
    public List<NotificationsDao> queryAll() {
        return null;
    }

    @Override
    public NotificationsDao queryWithoutList(String[] column, String where, String[] selectionArgs) {
        return null;
    }

    @Override
    public List<NotificationsDao> query(String[] column, String where, String[] selectionArgs) {
        return DBHelper.getInstance().getNotificationsData("tbl_notifications", column,
                where, selectionArgs);
    }

    @Override
    public void deleteAll() {
        DBHelper.getInstance().deleteNotificationsData();
    }

    @Override
    public void deleteQuery(String[] column, String where, String[] selectionArgs) {

    }

    @Override
    public void update(NotificationsDao notificationsDao) {

    }
}
