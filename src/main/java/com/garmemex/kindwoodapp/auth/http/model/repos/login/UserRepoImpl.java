/*
 * Maps the generic BaseRepo operations for users onto DBHelper methods, fetching the singleton on
 * each call instead of holding it. Plain update goes to the masjid-id update, while profile and
 * profile-image updates have their own methods outside the interface.
 */
package com.garmemex.kindwoodapp.auth.http.model.repos.login;

import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;

import java.util.List;

public class UserRepoImpl implements BaseRepo<UserDao> {

    @Override
    public void add(UserDao userDao) {
        DBHelper.getInstance().insertUserInfo(userDao);
    }

    @Override
    public List<UserDao> queryAll() {
        return null;
    }

    @Override
    public void update(UserDao userDao) {
        DBHelper.getInstance().updateUserMasjidId(userDao);
    }

    public void updateProfile(UserDao userDao) {
        DBHelper.getInstance().updateUserProfile(userDao);
    }

    @Override
    public List<UserDao> query(String[] columns, String selection, String[] selectionArgs) {
        // The table name is fixed to user_info; columns, selection and args are passed through
        // unchanged, so nulls read the whole table.
        return DBHelper.getInstance().getUserInfo("user_info", columns, selection, selectionArgs);
    }

    @Override
    public void deleteAll() {
        DBHelper.getInstance().deleteUser();
    }

    @Override
    public UserDao queryWithoutList(String[] arry, String selection, String[] selectionargs) {
        return null;
    }

    @Override
    public void deleteQuery(String[] arry, String selection, String[] selectionargs) {

    }

    public void updateProfileImage(UserDao userDao) {
        DBHelper.getInstance().updateUserProfileImage(userDao);
    }

}
