package com.garmemex.kindwoodapp.auth.http.model.daos;

import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Success;

/**
 * The stored user: the auth Success record as kept in the user_info table.
 */
public class UserDao {

    /**
     * The login Success type: token, message and user Data together.
     */
    private Success success;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
