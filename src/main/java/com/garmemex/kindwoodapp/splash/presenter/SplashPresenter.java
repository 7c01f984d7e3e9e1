/*
 * Waits a fixed two seconds, then decides which screen the splash should open. It reads the stored
 * user through the login model and hands a numeric code back to the view. The view must be passed
 * in before checkUserLoggedIn is called, since the delayed task calls it directly.
 */
package com.garmemex.kindwoodapp.splash.presenter;

import android.content.Context;
import android.os.Handler;

import com.garmemex.kindwoodapp.auth.contracts.Model;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.auth.http.model.repos.login.LoginModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.splash.contracts.Presenter;

public class SplashPresenter implements Presenter
{
    private Context context;
    private com.garmemex.kindwoodapp.splash.contracts.View splashView;
    private Model authModel;

    public SplashPresenter(com.garmemex.kindwoodapp.splash.contracts.View view)
    {
        splashView = view;
        context = ContextService.getInstance().getContext();
        authModel = new LoginModelImpl();
    }

    @Override
    public void checkUserLoggedIn()
    {
        // The no-argument Handler posts to the calling thread's Looper, so the check and the
        // navigation both run on that thread after 2000 ms.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                splashView.navigateUser(checkUserStatus());
            }
        }, 2000);

    }

    // 1 = login, 2 = masjid search, 3 = home
    private int checkUserStatus()
    {
        UserDao userDao = authModel.getUserInfo();
        if (userDao == null)
        {
            return 1;
        }
        else if (userDao.getSuccess().getData().getMasjidId() != null && userDao.getSuccess().getData().getMasjidId() != 0)
        {
            return 3;
        }
        else
        {
            return 2;
        }
    }
}
