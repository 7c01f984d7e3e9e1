/*
 * Holds the settings screen's views as public final fields, assigned once by the protected
 * constructor. ActivitySettingsBindingImpl fills them by casting slots 1 to 28 of its mapped
 * array, in the same order as the parameters here. The layout has five prayer-time groups, for
 * asr, duhr, fajr, isha and maghrib, and each group contributes a LinearLayout row, a setting
 * TextView and a CheckBox. The remaining fields cover switches, feedback and login inputs, legal
 * links, the progress overlay and the toolbar.
 */
package com.garmemex.kindwoodapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the settings screen; layout/, layout-large/ and layout-xlarge/ hold the same ids.
 * Written by hand in the shape data binding generates; the layout has no variables (BR holds only _all).
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * The asr group is the first of five groups with the same shape, a LinearLayout row, a TextView
   * and a CheckBox, that repeat for duhr, fajr, isha and maghrib.
   */
  @NonNull
  public final LinearLayout asrAdhanLinearLayout;

  @NonNull
  public final TextView asrAdhanSettingTextView;

  @NonNull
  public final CheckBox asrIqamahCheckBox;

  @NonNull
  public final LinearLayout duhrAdhanLinearLayout;

  @NonNull
  public final TextView duhrAdhanSettingTextView;

  @NonNull
  public final CheckBox duhrIqamahCheckBox;

  @NonNull
  public final LinearLayout fajrAdhanLinearLayout;

  @NonNull
  public final TextView fajrAdhanSettingTextView;

  @NonNull
  public final CheckBox fajrIqamahCheckBox;

  /**
   * This field is listed between the fajr and isha groups because the fields follow the
   * alphabetical order of the ids, not their place on screen.
   */
  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final LinearLayout ishaAdhanLinearLayout;

  @NonNull
  public final TextView ishaAdhanSettingTextView;

  @NonNull
  public final CheckBox ishaIqamahCheckBox;

  @NonNull
  public final LinearLayout maghribAdhanLinearLayout;

  @NonNull
  public final TextView maghribAdhanSettingTextView;

  @NonNull
  public final CheckBox maghribIqamahCheckBox;

  /**
   * This is one of two SwitchCompat fields. The other is videoAutoplaySwitch, which comes last.
   */
  @NonNull
  public final SwitchCompat prayerNotificationsSwitch;

  /**
   * This row and its TextView have no CheckBox, unlike the five prayer groups.
   */
  @NonNull
  public final LinearLayout priorIqamahLinearLayout;

  @NonNull
  public final TextView priorIqamahTextView;

  @NonNull
  public final TextView privacyTextView;

  /**
   * The progress overlay sits at slot 21 in the Impl's table, between the privacy and
   * send-feedback ids.
   */
  @NonNull
  public final FrameLayout progressbarFrameLayout;

  @NonNull
  public final Button sendFeedbackButton;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * This field is paired with tvSecretEditText below, at slots 26 and 27.
   */
  @NonNull
  public final Button tvLoginButton;

  @NonNull
  public final EditText tvSecretEditText;

  @NonNull
  public final SwitchCompat videoAutoplaySwitch;

  /**
   * There are 28 view parameters, and their order is the contract with
   * ActivitySettingsBindingImpl. Swapping two parameters of the same type, such as two TextViews,
   * compiles but binds the wrong view.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout asrAdhanLinearLayout,
      TextView asrAdhanSettingTextView,
      CheckBox asrIqamahCheckBox,
      LinearLayout duhrAdhanLinearLayout,
      TextView duhrAdhanSettingTextView,
      CheckBox duhrIqamahCheckBox,
      LinearLayout fajrAdhanLinearLayout,
      TextView fajrAdhanSettingTextView,
      CheckBox fajrIqamahCheckBox,
      EditText feedbackEditText,
      LinearLayout ishaAdhanLinearLayout,
      TextView ishaAdhanSettingTextView,
      CheckBox ishaIqamahCheckBox,
      LinearLayout maghribAdhanLinearLayout,
      TextView maghribAdhanSettingTextView,
      CheckBox maghribIqamahCheckBox,
      SwitchCompat prayerNotificationsSwitch,
      LinearLayout priorIqamahLinearLayout,
      TextView priorIqamahTextView,
      TextView privacyTextView,
      FrameLayout progressbarFrameLayout,
      Button sendFeedbackButton,
      TextView termsTextView,
      Toolbar toolbar,
      TextView toolbarTitleTextView,
      Button tvLoginButton,
      EditText tvSecretEditText,
      SwitchCompat videoAutoplaySwitch) {
    // The views are kept only in the fields below, and the base constructor takes just the
    // component, the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.asrAdhanLinearLayout = asrAdhanLinearLayout;
    this.asrAdhanSettingTextView = asrAdhanSettingTextView;
    this.asrIqamahCheckBox = asrIqamahCheckBox;
    this.duhrAdhanLinearLayout = duhrAdhanLinearLayout;
    this.duhrAdhanSettingTextView = duhrAdhanSettingTextView;
    this.duhrIqamahCheckBox = duhrIqamahCheckBox;
    this.fajrAdhanLinearLayout = fajrAdhanLinearLayout;
    this.fajrAdhanSettingTextView = fajrAdhanSettingTextView;
    this.fajrIqamahCheckBox = fajrIqamahCheckBox;
    this.feedbackEditText = feedbackEditText;
    this.ishaAdhanLinearLayout = ishaAdhanLinearLayout;
    this.ishaAdhanSettingTextView = ishaAdhanSettingTextView;
    this.ishaIqamahCheckBox = ishaIqamahCheckBox;
    this.maghribAdhanLinearLayout = maghribAdhanLinearLayout;
    this.maghribAdhanSettingTextView = maghribAdhanSettingTextView;
    this.maghribIqamahCheckBox = maghribIqamahCheckBox;
    this.prayerNotificationsSwitch = prayerNotificationsSwitch;
    this.priorIqamahLinearLayout = priorIqamahLinearLayout;
    this.priorIqamahTextView = priorIqamahTextView;
    this.privacyTextView = privacyTextView;
    this.progressbarFrameLayout = progressbarFrameLayout;
    this.sendFeedbackButton = sendFeedbackButton;
    this.termsTextView = termsTextView;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.tvLoginButton = tvLoginButton;
    this.tvSecretEditText = tvSecretEditText;
    // This is the last of the 28 assignments, and it leaves every field set exactly once.
    this.videoAutoplaySwitch = videoAutoplaySwitch;
  }
}
