/*
 * Provides the auth contract's storage operations by passing each call to a single UserRepoImpl
 * that it creates and keeps, which in turn writes through the DBHelper singleton. Reading the user
 * back is gated by the logged-in flag in IcaPreferences.
 */
package com.garmemex.kindwoodapp.auth.http.model.repos.login;

import com.garmemex.kindwoodapp.auth.contracts.Model;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;

import java.util.List;

public class LoginModelImpl implements Model {

    private UserRepoImpl userRepoImp = new UserRepoImpl();

    @Override
    public void insertUserInfoInDB(UserDao userDao) {
        userRepoImp.add(userDao);
    }

    @Override
    public void updateUserProfile(UserDao userDao) {
        userRepoImp.updateProfile(userDao);
    }

    @Override
    public UserDao getUserInfo() {
        IcaPreferences icaPreferences = new IcaPreferences();
        if (icaPreferences.isLoggedIn()) {
            String[] columns = {
                    "username"
            };
            String[] args = {
                    "alpha_user",
                    "beta_user",
                    "gamma_user"
            };

            // With no columns, selection or arguments, every stored user row is read; the first is
            // returned, or null when the table is empty, and the presenter keeps the table at one
            // row by deleting before each insert.
            List<UserDao> userDaoList = userRepoImp.query(null, null, null);
            return (userDaoList.size() > 0) ? userDaoList.get(0) : null;
        }
        return null;

    }

    @Override
    public void updateUserMasjidId(UserDao userDao) {
        userRepoImp.update(userDao);
    }

    @Override
    public void updateUserProfileImage(UserDao userDao) {
        userRepoImp.updateProfileImage(userDao);
    }

    @Override
    public void deleteUserFromDB() {
        userRepoImp.deleteAll();
    }

}
