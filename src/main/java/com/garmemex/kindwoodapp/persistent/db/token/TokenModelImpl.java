/*
 * Supplies the authentication token by querying the user repository and reading the token from the
 * first record's success part, or an empty string when the query returns no records.
 */
package com.garmemex.kindwoodapp.persistent.db.token;

import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.UserRepoImpl;

import java.util.List;

public class TokenModelImpl implements Model
{
    private UserRepoImpl userRepo = new UserRepoImpl();
    @Override
    public String getAuthenticationToken()
    {
        // Column list; not passed to the query below.
        String[] returnMap = {"token"};
        // Queried with null for all three arguments on every call; only the first record in the
        // list is read.
        List<UserDao> user = userRepo.query(null, null, null);
        return user.size()>0?user.get(0).getSuccess().getToken():"";

    }
}
