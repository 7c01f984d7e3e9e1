/*
 * Maps a tapped list position to one of four Ramadan screens and asks the view to open it. The
 * view is supplied at construction and is the only state. Positions 0 to 3 select the timetable,
 * sehar/iftar, qayam ul lail and special program activities, in that order.
 */
package com.garmemex.kindwoodapp.ramadan.ramadanoptions.presenter;

import com.garmemex.kindwoodapp.ramadan.qayamullail.view.QayamUlLailActivity;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.contracts.View;
import com.garmemex.kindwoodapp.ramadan.seharIftar.view.SeharIftarActivity;
import com.garmemex.kindwoodapp.ramadan.specialprogram.SpecialRamadanProgramActivity;
import com.garmemex.kindwoodapp.ramadan.timetable.view.RamadanActivity;

public class RamadanOptionsPresenter implements Presenter {

    /**
     * The screen that receives navigation requests; it is set once in the constructor and never
     * replaced.
     */
    private View ramadanOptionsView;


    public RamadanOptionsPresenter(View ramadanOptionsView) {
        this.ramadanOptionsView = ramadanOptionsView;
    }

    /**
     * Identify how to move on other activity based on position number
     *
     * @param positionNumber identified direction of other activity
     */
    @Override
    public void checkPositionNumber(int positionNumber) {

        // A position outside 0 to 3, such as 4 or -1, matches no branch, so nothing is opened.
        if (positionNumber == 0) {
            ramadanOptionsView.moveToAnotherActivity(RamadanActivity.class);
        } else if (positionNumber == 1) {
            ramadanOptionsView.moveToAnotherActivity(SeharIftarActivity.class);
        } else if (positionNumber == 2) {
            ramadanOptionsView.moveToAnotherActivity(QayamUlLailActivity.class);
        } else if (positionNumber == 3) {
            ramadanOptionsView.moveToAnotherActivity(SpecialRamadanProgramActivity.class);
        }

    }
}
