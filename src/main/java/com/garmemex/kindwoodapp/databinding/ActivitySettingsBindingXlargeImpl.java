package com.garmemex.kindwoodapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout-xlarge/activity_settings.xml (root tag "layout-xlarge/activity_settings_0"): the same views,
 * mapped by the same ids, as layout/activity_settings.xml.
 */
public class ActivitySettingsBindingXlargeImpl extends ActivitySettingsBindingImpl {

    /**
     * Shares the parent's id map and casts; this layout needs the same 28 ids and a LinearLayout
     * root.
     */
    public ActivitySettingsBindingXlargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
