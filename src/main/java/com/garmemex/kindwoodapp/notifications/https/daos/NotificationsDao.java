/*
 * Holder that carries one notifications success payload between the presenter, the model and the
 * database helper, which stores and returns it.
 */
package com.garmemex.kindwoodapp.notifications.https.daos;

import com.garmemex.kindwoodapp.notifications.https.wrappers.NotificationsSuccess;

public class NotificationsDao {

    private NotificationsSuccess success;

    public NotificationsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(NotificationsSuccess success) {
        this.success = success;
    }

}
