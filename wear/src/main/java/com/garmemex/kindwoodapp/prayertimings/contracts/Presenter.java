package com.garmemex.kindwoodapp.prayertimings.contracts;

/**
 * The watch's prayer timings presenter (the Wear version of the phone's Presenter): the screen's data comes from
 * WearPrayerTimingsServiceImpl, so it declares no members.
 */
public interface Presenter {
}
