/*
 * Declares local storage operations for the signed-in user's record: read, insert and delete it,
 * and update its profile, masjid id or profile image.
 */
package com.garmemex.kindwoodapp.auth.contracts;

import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;

public interface Model {

    UserDao getUserInfo();

    void deleteUserFromDB();

    void insertUserInfoInDB(UserDao userDao);

    void updateUserProfile(UserDao userDao);

    void updateUserMasjidId(UserDao userDao);

    void updateUserProfileImage(UserDao userDao);

}
