/*
 * Opens the special Ramadan program screen. It inflates its layout, installs the toolbar as the
 * action bar with the title hidden, and closes the activity when the toolbar's navigation icon is
 * tapped.
 */
package com.garmemex.kindwoodapp.ramadan.specialprogram;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;

/**
 * Screen for the masjid's special Ramadan programs. No program source exists yet, so it shows its
 * title and the no-data message.
 */
public class SpecialRamadanProgramActivity extends BaseActivity {

    private Toolbar specialProgramToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_ramadan_program);
        specialProgramToolbar = findViewById(R.id.special_program_Toolbar);
        // getSupportActionBar() may return null. Catching the exception keeps onCreate running, so
        // the navigation listener below is still set.
        try {
            setSupportActionBar(specialProgramToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        specialProgramToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }
}
