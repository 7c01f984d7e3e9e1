/*
 * Holds a single NotificationsSuccess payload, the unit that the notifications repository writes
 * to and reads back from the local database.
 */
package com.garmemex.kindwoodapp.home.http.model.daos;

import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.NotificationsSuccess;

public class NotificationsDao {
    private NotificationsSuccess success;

    public NotificationsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(NotificationsSuccess success) {
        this.success = success;
    }

}
