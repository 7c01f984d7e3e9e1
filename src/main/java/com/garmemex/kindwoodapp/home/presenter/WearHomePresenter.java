/*
 * Turns a tapped home-row index into the screen to open and hands the switch to the View passed at
 * construction, which is the home activity. The indices follow the order of
 * WearHomeRecyclerViewAdapter's list, so positions 0 to 5 each map to one activity class.
 */
package com.garmemex.kindwoodapp.home.presenter;

import android.content.Context;

import com.garmemex.kindwoodapp.events.view.WearEventsActivity;
import com.garmemex.kindwoodapp.home.contracts.Presenter;
import com.garmemex.kindwoodapp.home.contracts.View;
import com.garmemex.kindwoodapp.location.view.WearLocationActivity;
import com.garmemex.kindwoodapp.masjidservices.view.WearMasjidServicesActivity;
import com.garmemex.kindwoodapp.notifications.view.WearNotificationsActivity;
import com.garmemex.kindwoodapp.prayertimings.view.WearPrayerTimingsActivity;
import com.garmemex.kindwoodapp.ramadantimetable.view.RamadanActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.Applog;

public class WearHomePresenter implements Presenter {

    /**
     * Used only as the tag for the debug log lines written in onTapOptions.
     */
    private static String TAG = "WearHomeActivity";
    private View homeView;

    public WearHomePresenter(View homeView) {
        this.homeView = homeView;
    }


    @Override
    public void onTapOptions(int pos) {
        // Each case logs the index and then asks the view to change activity, for example a tap on
        // row 3 opens WearPrayerTimingsActivity. Any other value, such as a negative index or 6,
        // falls to default and does nothing.
        switch (pos) {
            case 0:
                Applog.debug(TAG, String.valueOf(pos));
                homeView.changeActivityFromHomeActivity(WearMasjidServicesActivity.class);
                break;

            case 1:
                Applog.debug(TAG, String.valueOf(pos));
                homeView.changeActivityFromHomeActivity(WearEventsActivity.class);
                break;

            case 2:
                Applog.debug(TAG, String.valueOf(pos));
                homeView.changeActivityFromHomeActivity(RamadanActivity.class);
                break;

            case 3:
                Applog.debug(TAG, String.valueOf(pos));
                homeView.changeActivityFromHomeActivity(WearPrayerTimingsActivity.class);
                break;

            case 4:
                Applog.debug(TAG, String.valueOf(pos));
                homeView.changeActivityFromHomeActivity(WearLocationActivity.class);
                break;

            case 5:
                Applog.debug(TAG, String.valueOf(pos));
                homeView.changeActivityFromHomeActivity(WearNotificationsActivity.class);
                break;

            default:break;
        }
    }

    /**
     * Package-private; it returns the context held by the ContextService singleton, not one taken
     * from the view.
     */
    Context getContext() {
        return ContextService.getInstance().getContext();
    }
}
