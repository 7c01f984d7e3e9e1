/*
 * Contract for a screen that lists entries, shows short messages, and handles share and play/pause
 * requests for a single entry.
 */
package com.garmemex.kindwoodapp.sunnah.contracts;

import com.garmemex.kindwoodapp.sunnah.model.wrapper.SunnahEnt;

import java.util.List;

public interface ListingView {

    void showMessage(String defaultMSG);

    void setAdapter(List<SunnahEnt> sunnahEntList);

    void shareSunnah(SunnahEnt sunnahEnt);

    void playPauseSunnah(SunnahEnt sunnahEnt);
}
