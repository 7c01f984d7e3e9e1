/*
 * Builds the settings binding from an inflated view tree. The static table assigns 28 ids to slots
 * 1 to 28 in alphabetical order of id, and mapBindings places the root LinearLayout in slot 0 of a
 * 29-slot array. The private constructor casts each slot to the type expected at that position of
 * ActivitySettingsBinding's constructor. The large and xlarge subclasses call the public
 * constructor, so they share this table and these casts. Dirty tracking uses one bit, which
 * invalidateAll sets and executeBindings clears, with no view updates in between.
 */
package com.garmemex.kindwoodapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garmemex.kindwoodapp.R;

/**
 * Binding for layout/activity_settings.xml (root tag "layout/activity_settings_0").
 * Maps the views by id; the layout has no variables, so executeBindings has nothing to do.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, feedback_EditText maps to slot 10, so bindings[10] is cast to EditText and
        // becomes the tenth view parameter, feedbackEditText. Each id needs a distinct slot below
        // 29, and each slot needs a cast of the matching type.
        sViewsWithIds.put(R.id.asr_adhan_LinearLayout, 1);
        sViewsWithIds.put(R.id.asr_adhan_setting_TextView, 2);
        sViewsWithIds.put(R.id.asr_iqamah_CheckBox, 3);
        sViewsWithIds.put(R.id.duhr_adhan_LinearLayout, 4);
        sViewsWithIds.put(R.id.duhr_adhan_setting_TextView, 5);
        sViewsWithIds.put(R.id.duhr_iqamah_CheckBox, 6);
        sViewsWithIds.put(R.id.fajr_adhan_LinearLayout, 7);
        sViewsWithIds.put(R.id.fajr_adhan_setting_TextView, 8);
        sViewsWithIds.put(R.id.fajr_iqamah_CheckBox, 9);
        sViewsWithIds.put(R.id.feedback_EditText, 10);
        sViewsWithIds.put(R.id.isha_adhan_LinearLayout, 11);
        sViewsWithIds.put(R.id.isha_adhan_setting_TextView, 12);
        sViewsWithIds.put(R.id.isha_iqamah_CheckBox, 13);
        sViewsWithIds.put(R.id.maghrib_adhan_LinearLayout, 14);
        sViewsWithIds.put(R.id.maghrib_adhan_setting_TextView, 15);
        sViewsWithIds.put(R.id.maghrib_iqamah_CheckBox, 16);
        sViewsWithIds.put(R.id.prayer_notifications_Switch, 17);
        sViewsWithIds.put(R.id.prior_iqamah_LinearLayout, 18);
        sViewsWithIds.put(R.id.prior_iqamah_TextView, 19);
        sViewsWithIds.put(R.id.privacy_TextView, 20);
        sViewsWithIds.put(R.id.progressbar_FrameLayout, 21);
        sViewsWithIds.put(R.id.send_feedback_Button, 22);
        sViewsWithIds.put(R.id.terms_TextView, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.toolbar_title_TextView, 25);
        sViewsWithIds.put(R.id.tv_login_Button, 26);
        sViewsWithIds.put(R.id.tv_secret_EditText, 27);
        // video_autoplay_Switch takes the highest slot, 28, which is why the array size is 29.
        sViewsWithIds.put(R.id.video_autoplay_Switch, 28);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 29 is slot 0 for the root plus 28 id slots. A slot that no view fills stays
        // null, and it would then be stored in a field annotated NonNull.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base class tracks no observables for this layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[26]
            , (android.widget.EditText) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's layout tag after mapBindings has used it to place the root in
        // slot 0.
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this call narrows it
        // to the single bit 1 before asking for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, so scheduling never runs while mDirtyFlags is
        // held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only effect of a binding pass here.
            mDirtyFlags = 0;
        }
        // No expressions to evaluate.
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
