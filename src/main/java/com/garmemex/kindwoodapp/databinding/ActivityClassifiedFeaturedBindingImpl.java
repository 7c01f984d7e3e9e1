/*
 * Binds the featured-category layout to typed views. Six ids map to slots 1 through 6, and the
 * root LinearLayout takes slot 0. mapBindings fills a seven-slot array from the inflated tree, and
 * the private constructor casts each slot, in order, into the base class fields, the pager and its
 * dot tabs included. After construction the single dirty bit is set and a rebind is requested.
 * executeBindings only clears that bit, since the layout evaluates no expressions.
 */
package com.garmemex.kindwoodapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garmemex.kindwoodapp.R;

/**
 * Binding for layout/activity_classified_featured.xml (root tag "layout/activity_classified_featured_0").
 * Maps the views by id; the layout has no variables, so executeBindings has nothing to do.
 */
public class ActivityClassifiedFeaturedBindingImpl extends ActivityClassifiedFeaturedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressbar_FrameLayout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title_TextView, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        // The ids view_pager and view_pager_dots take slots 5 and 6, which the constructor casts
        // to ViewPager2 and TabLayout. Renumbering a slot here without changing its cast would
        // give a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.view_pager_dots, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClassifiedFeaturedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 covers the root in slot 0 and the six mapped ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityClassifiedFeaturedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of ActivityClassifiedFeaturedBinding, not the order
        // of the views in the layout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag mapBindings used to spot the root is removed once the root has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets mDirtyFlags to 1, which overrides the all-ones value from the field
        // initializer that ran just after super returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // No expressions to evaluate.
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
