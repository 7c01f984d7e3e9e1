/*
 * Shows the full-screen splash layout and lets the presenter pick the next screen after its delay.
 * Code 3 opens home, 2 opens the Islamic center picker, and any other value, 1 included, falls
 * through to login.
 */
package com.garmemex.kindwoodapp.splash.view;

import android.os.Bundle;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.view.LoginActivity;
import com.garmemex.kindwoodapp.changeislamiccenter.view.ChangeIslamicCenterActivity;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.splash.contracts.Presenter;
import com.garmemex.kindwoodapp.splash.presenter.SplashPresenter;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class SplashActivity extends BaseActivity implements com.garmemex.kindwoodapp.splash.contracts.View
{
    private Presenter splashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UIUtility.fullScreenApp(this);
        setContentView(R.layout.activity_splash);
        // The presenter is created before checkUserLoggedIn so it already holds this activity as
        // its view when the delayed callback fires.
        splashPresenter = new SplashPresenter(this);
        splashPresenter.checkUserLoggedIn();
    }

    @Override
    public void navigateUser(int activity)
    {
        if (activity == 3)
        {
            changeActivity(HomeActivity.class, true);
            // Only the home branch calls finish() here.
            this.finish();
        }
        else if (activity == 2)
        {
            changeActivity(ChangeIslamicCenterActivity.class, true);
        }
        else
        {
            changeActivity(LoginActivity.class, true);
        }
    }

}
