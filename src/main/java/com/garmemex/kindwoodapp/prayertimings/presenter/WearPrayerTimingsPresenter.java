/*
 * Keeps the prayer timings view passed at construction and adds no further behaviour.
 */
package com.garmemex.kindwoodapp.prayertimings.presenter;

import com.garmemex.kindwoodapp.prayertimings.contracts.Presenter;
import com.garmemex.kindwoodapp.prayertimings.contracts.View;

public class WearPrayerTimingsPresenter implements Presenter {

    private View prayerTimingsView;

    public WearPrayerTimingsPresenter(View prayerTimingsView) {
        this.prayerTimingsView = prayerTimingsView;
    }
}
