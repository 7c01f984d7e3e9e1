/*
 * Binds activity_settings, fills every control from the stored preferences, and only then attaches
 * listeners that write each change back. Iqamah flags and video autoplay go straight to
 * preferences. The notification switch, the iqamah lead time, feedback and TV login go through
 * SettingsPresenter. Adhan sounds are picked in PrayerTimingSettingsDialogFragment, which reports
 * back to prayerAlarmSettingSelected. The View methods at the end are what the presenter calls:
 * they drive the shared progress overlay, show toasts and clear the two text fields after a
 * successful send.
 */
package com.garmemex.kindwoodapp.drawer.settings.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.databinding.ActivitySettingsBinding;
import com.garmemex.kindwoodapp.drawer.settings.contracts.View;
import com.garmemex.kindwoodapp.drawer.settings.presenter.SettingsPresenter;
import com.garmemex.kindwoodapp.drawer.settings.termsncons.view.TermsAndConditionsActivity;
import com.garmemex.kindwoodapp.persistent.prefs.PrayerAlarmSetting;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.Objects;

/**
 * Settings opened from the home drawer and the prayer timings menu: prayer notifications on/off,
 * the adhan sound per prayer, iqamah reminders per prayer with their lead time, video autoplay,
 * feedback, TV login by code, and the terms and privacy pages.
 */
public class SettingsActivity extends BaseActivity implements View,
        PrayerTimingSettingsDialogFragment.OnPrayerAlarmSettingSelected {

    /**
     * Every adhan dialog is shown under this one tag, whichever prayer it is for.
     */
    private static final String TAG_PRAYER_ALARM_DIALOG = "prayer_alarm_setting";

    private ActivitySettingsBinding binding;
    private SettingsPresenter presenter;
    /**
     * The labels are indexed by PrayerAlarmSetting.getValue(), so their order in the resource
     * array must match those values.
     */
    private String[] alarmOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // The labels are loaded before setValues, which indexes into them.
        alarmOptions = getResources().getStringArray(R.array.prayer_alarm_options);
        initToolbar();
        // The presenter must exist before setListeners, because the listeners call it.
        presenter = new SettingsPresenter(this);
        // values are set before the listeners so that showing them does not count as a change
        setValues();
        setListeners();
    }

    private void initToolbar() {
        // If there is no action bar, requireNonNull throws. The exception is caught so that the
        // title text and the back navigation below are still set.
        try {
            setSupportActionBar(binding.toolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        binding.toolbarTitleTextView.setText(R.string.settings_title);
        // The navigation icon just finishes the activity; nothing on this screen needs saving at
        // that point.
        binding.toolbar.setNavigationOnClickListener((v) -> finish());
    }

    private void setValues() {
        // The switch shows the same stored flag that the presenter checks before rescheduling for
        // a new lead time.
        binding.prayerNotificationsSwitch.setChecked(preferences.getIqamaNotificationEnabled());

        showAdhanSetting(PrayerTimingSettingsDialogFragment.FAJR, preferences.getFajrAdhanSetting());
        showAdhanSetting(PrayerTimingSettingsDialogFragment.DUHR, preferences.getDuhrAdhanSetting());
        showAdhanSetting(PrayerTimingSettingsDialogFragment.ASR, preferences.getAsrAdhanSetting());
        showAdhanSetting(PrayerTimingSettingsDialogFragment.MAGHRIB, preferences.getMaghribAdhanSetting());
        showAdhanSetting(PrayerTimingSettingsDialogFragment.ISHA, preferences.getIshaAdhanSetting());

        binding.fajrIqamahCheckBox.setChecked(preferences.getFajrIqamaSetting());
        binding.duhrIqamahCheckBox.setChecked(preferences.getDuhrIqamaSetting());
        binding.asrIqamahCheckBox.setChecked(preferences.getAsrIqamaSetting());
        binding.maghribIqamahCheckBox.setChecked(preferences.getMaghribIqamaSetting());
        binding.ishaIqamahCheckBox.setChecked(preferences.getIshaIqamaSetting());
        showPriorIqamah(preferences.getPriorIqamanNotification());

        binding.videoAutoplaySwitch.setChecked(preferences.getVideoAutoplayEnabled());
    }

    private void setListeners() {
        // Every change, including switching back to the earlier state, runs the alarm task once
        // through the presenter.
        binding.prayerNotificationsSwitch.setOnCheckedChangeListener(
                (buttonView, isChecked) -> presenter.setPrayerNotificationsEnabled(isChecked));

        // Each row opens the same dialog with its own prayer constant, and that constant comes
        // back in prayerAlarmSettingSelected.
        binding.fajrAdhanLinearLayout.setOnClickListener(v -> showAdhanDialog(PrayerTimingSettingsDialogFragment.FAJR));
        binding.duhrAdhanLinearLayout.setOnClickListener(v -> showAdhanDialog(PrayerTimingSettingsDialogFragment.DUHR));
        binding.asrAdhanLinearLayout.setOnClickListener(v -> showAdhanDialog(PrayerTimingSettingsDialogFragment.ASR));
        binding.maghribAdhanLinearLayout.setOnClickListener(v -> showAdhanDialog(PrayerTimingSettingsDialogFragment.MAGHRIB));
        binding.ishaAdhanLinearLayout.setOnClickListener(v -> showAdhanDialog(PrayerTimingSettingsDialogFragment.ISHA));

        // NotificationReceiver reads these flags when an iqamah alarm fires, so no rescheduling
        binding.fajrIqamahCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> preferences.setFajrIqamahSetting(isChecked));
        binding.duhrIqamahCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> preferences.setDuhrIqamahSetting(isChecked));
        binding.asrIqamahCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> preferences.setAsrIqamahSetting(isChecked));
        binding.maghribIqamahCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> preferences.setMaghribIqamahSetting(isChecked));
        binding.ishaIqamahCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> preferences.setIshaIqamahSetting(isChecked));
        // The lead time is picked from a fixed list in a dialog, not typed in.
        binding.priorIqamahLinearLayout.setOnClickListener(v -> showPriorIqamahDialog());

        // Autoplay is only stored here; nothing else is triggered.
        binding.videoAutoplaySwitch.setOnCheckedChangeListener(
                (buttonView, isChecked) -> preferences.setVideoAutoplayEnabled(isChecked));

        binding.sendFeedbackButton.setOnClickListener(v -> {
            // The keyboard is hidden first, so a field error set by the presenter can be seen.
            hideSoftKeyboard();
            presenter.sendFeedback(binding.feedbackEditText);
        });
        binding.tvLoginButton.setOnClickListener(v -> {
            hideSoftKeyboard();
            presenter.loginTV(binding.tvSecretEditText);
        });

        // Both links open the same activity, with isPrivacy set to false for the terms and true
        // for the privacy page.
        binding.termsTextView.setOnClickListener(v -> openTermsAndConditions(false));
        binding.privacyTextView.setOnClickListener(v -> openTermsAndConditions(true));
    }

    private void showAdhanDialog(int whichPrayer) {
        // The new fragment is given this activity as its listener for the picked setting.
        new PrayerTimingSettingsDialogFragment(whichPrayer, this).show(getSupportFragmentManager(), TAG_PRAYER_ALARM_DIALOG);
    }

    @Override
    public void prayerAlarmSettingSelected(PrayerAlarmSetting setting, int prayerType) {
        // the dialog has already stored the setting; only the row text changes here
        showAdhanSetting(prayerType, setting);
    }

    /**
     * The setting's getValue() is used as the index into alarmOptions, with null falling back to
     * DEFAULT. For example, a value of 2 shows the third string of prayer_alarm_options.
     */
    private void showAdhanSetting(int whichPrayer, PrayerAlarmSetting setting) {
        TextView settingTextView;
        switch (whichPrayer) {
            case PrayerTimingSettingsDialogFragment.FAJR:
                settingTextView = binding.fajrAdhanSettingTextView;
                break;
            case PrayerTimingSettingsDialogFragment.DUHR:
                settingTextView = binding.duhrAdhanSettingTextView;
                break;
            case PrayerTimingSettingsDialogFragment.ASR:
                settingTextView = binding.asrAdhanSettingTextView;
                break;
            case PrayerTimingSettingsDialogFragment.MAGHRIB:
                settingTextView = binding.maghribAdhanSettingTextView;
                break;
            case PrayerTimingSettingsDialogFragment.ISHA:
                settingTextView = binding.ishaAdhanSettingTextView;
                break;
            // Any other prayer code leaves all rows unchanged.
            default:
                return;
        }
        // an unknown stored code reads back as null; the receiver then plays nothing special
        settingTextView.setText(alarmOptions[(setting != null ? setting : PrayerAlarmSetting.DEFAULT).getValue()]);
    }

    private void showPriorIqamahDialog() {
        // minutes and labels share indices, so the index of the tapped row picks both the label
        // and the stored value.
        final int[] minutes = getResources().getIntArray(R.array.settings_prior_iqamah_minutes);
        String[] labels = new String[minutes.length];
        // The stays at -1 when the stored lead time is not in the array, and the dialog then opens
        // with no row selected. For example, a stored 7 with no 7 in the array gives -1.
        int checked = -1;
        int current = preferences.getPriorIqamanNotification();
        for (int i = 0; i < minutes.length; i++) {
            labels[i] = getString(R.string.settings_prior_iqamah_value, minutes[i]);
            // If the array holds the same value twice, the later index wins.
            if (minutes[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings_prior_iqamah)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // The presenter stores the value, and reschedules if notifications are on,
                    // before the row text is updated. Cancel stores nothing.
                    presenter.setPriorIqamahNotification(minutes[which]);
                    showPriorIqamah(minutes[which]);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showPriorIqamah(int minutes) {
        binding.priorIqamahTextView.setText(getString(R.string.settings_prior_iqamah_value, minutes));
    }

    private void openTermsAndConditions(boolean isPrivacy) {
        Bundle bundle = new Bundle();
        // The flag travels under the key "isPrivacy".
        bundle.putBoolean("isPrivacy", isPrivacy);
        changeActivity(TermsAndConditionsActivity.class, bundle, false);
    }

    @Override
    public void showProgressBar() {
        // The overlay is part of this layout and is shared by the feedback and TV login requests.
        showProgressBar(binding.progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(binding.progressbarFrameLayout);
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages, whether success texts or failure strings, are all shown as toasts.
        UIUtility.showToast(this, message);
    }

    @Override
    public void clearFeedback() {
        // Called only on a successful send, so after a failure the text stays for a retry.
        binding.feedbackEditText.setText("");
    }

    @Override
    public void clearTVSecret() {
        binding.tvSecretEditText.setText("");
    }
}
