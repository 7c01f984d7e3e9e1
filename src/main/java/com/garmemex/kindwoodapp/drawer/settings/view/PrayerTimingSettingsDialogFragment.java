/*
 * Lets the user pick a notification option for one of five prayers and saves it. The constructor
 * looks up that prayer's current setting in IcaPreferences and puts the prayer index into the
 * fragment arguments. If the framework recreates the dialog through the no-arg constructor,
 * onCreate rebuilds the fields from those arguments and the host activity. The dialog preselects
 * the current option, and each tap updates the setting field. Confirm writes that setting to the
 * matching preference and then tells the listener, while Cancel changes nothing.
 */
package com.garmemex.kindwoodapp.drawer.settings.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.persistent.prefs.PrayerAlarmSetting;

public class PrayerTimingSettingsDialogFragment extends DialogFragment {

    /**
     * These indexes select the preference in both switches and are passed back to the listener as
     * prayerType.
     */
    public static final int FAJR = 0;
    public static final int DUHR = 1;
    public static final int ASR = 2;
    public static final int MAGHRIB = 3;
    public static final int ISHA = 4;

    private OnPrayerAlarmSettingSelected listener;

    private int whichPrayer;

    private IcaPreferences myPreferences;

    private PrayerAlarmSetting setting;

    public PrayerTimingSettingsDialogFragment(int whichPrayer,
                                              OnPrayerAlarmSettingSelected listener) {
        this.listener = listener;
        this.whichPrayer = whichPrayer;
        myPreferences = new IcaPreferences();
        // DEFAULT is kept only when whichPrayer is not one of the five constants.
        setting = PrayerAlarmSetting.DEFAULT;
        // For example, whichPrayer 2 (ASR) loads getAsrAdhanSetting.
        switch (whichPrayer) {
            case FAJR:
                setting = myPreferences.getFajrAdhanSetting();
                break;
            case DUHR:
                setting = myPreferences.getDuhrAdhanSetting();
                break;
            case ASR:
                setting = myPreferences.getAsrAdhanSetting();
                break;
            case MAGHRIB:
                setting = myPreferences.getMaghribAdhanSetting();
                break;
            case ISHA:
                setting = myPreferences.getIshaAdhanSetting();
                break;
        }
        // Kept so the framework can rebuild the dialog through the no-arg constructor.
        Bundle args = new Bundle();
        args.putInt("whichPrayer", whichPrayer);
        setArguments(args);
    }

    /**
     * Used by the framework when it recreates the dialog (e.g. on rotation); the prayer comes from
     * the arguments and the host activity is the listener.
     */
    public PrayerTimingSettingsDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is null after the no-arg constructor, so the state has to be rebuilt from
        // the stored prayer index. The host activity must implement OnPrayerAlarmSettingSelected,
        // or the cast throws ClassCastException.
        if (listener == null) {
            // A temporary instance reuses the constructor's preference lookup; its fields are
            // copied and the instance itself is then dropped.
            PrayerTimingSettingsDialogFragment restored = new PrayerTimingSettingsDialogFragment(
                    requireArguments().getInt("whichPrayer"), (OnPrayerAlarmSettingSelected) getActivity());
            listener = restored.listener;
            whichPrayer = restored.whichPrayer;
            myPreferences = restored.myPreferences;
            setting = restored.setting;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The list is preselected at setting.getValue() and each tap maps the row index back with
        // valueOf. For example, tapping the third row gives which 2 and stores
        // PrayerAlarmSetting.valueOf(2), so row order must match those values.
        return new AlertDialog.Builder(getActivity())
                .setTitle("Prayer Notification")
                .setSingleChoiceItems(
                        R.array.prayer_alarm_options,
                        setting.getValue(),
                        (dialog, which) -> setting = PrayerAlarmSetting.valueOf(which))
                .setPositiveButton("Confirm", (dialog, which) -> {
                    // An index outside 0–4 writes no preference, but the listener is still called
                    // below.
                    switch (whichPrayer) {
                        case FAJR:
                            myPreferences.setFajrAdhanSetting(setting);
                            break;
                        case DUHR:
                            myPreferences.setDhurAdhanSetting(setting);
                            break;
                        case ASR:
                            myPreferences.setAsrAdhanSetting(setting);
                            break;
                        case MAGHRIB:
                            myPreferences.setMaghribAdhanSetting(setting);
                            break;
                        case ISHA:
                            myPreferences.setIshaAdhanSetting(setting);
                            break;
                    }
                    // The listener runs after the preference write, so it can read the stored
                    // value back.
                    listener.prayerAlarmSettingSelected(setting, whichPrayer);
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Nothing to do; the dialog dismisses itself
                    }
                })
                .create();
    }

    /**
     * Receives the confirmed setting together with the prayer constant it applies to.
     */
    public interface OnPrayerAlarmSettingSelected {
        void prayerAlarmSettingSelected(PrayerAlarmSetting setting, int prayerType);
    }

}
