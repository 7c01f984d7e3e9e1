/*
 * Binds one page of the featured pager. The same two ids as the media row, card_view and
 * progressbar, take slots 1 and 2, and the root FrameLayout takes slot 0. mapBindings fills the
 * three-slot array, and the private constructor casts the slots into the CardView and ProgressBar
 * fields. A single dirty bit is set at the end of construction and a rebind requested.
 * executeBindings clears the bit without evaluating anything.
 */
package com.garmemex.kindwoodapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garmemex.kindwoodapp.R;

/**
 * Binding for layout/item_classified_featured_viewpager.xml (root tag "layout/item_classified_featured_viewpager_0").
 * Maps the views by id; the layout has no variables, so executeBindings has nothing to do.
 */
public class ItemClassifiedFeaturedViewpagerBindingImpl extends ItemClassifiedFeaturedViewpagerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are this class's own static table, so changing them affects only page
        // bindings, not the media-row binding.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.progressbar, 2);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemClassifiedFeaturedViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, and slots 1 and 2 are the card and the spinner, which gives the size
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemClassifiedFeaturedViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow ItemClassifiedFeaturedViewpagerBinding's constructor,
        // cardView first and then progressbar.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tag on the root is cleared once the root is stored in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones, and this call
        // narrows it to 1 and schedules a pass.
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
            // After this reset, a page reports no pending bindings until it is invalidated again.
            mDirtyFlags = 0;
        }
        // No expressions to evaluate.
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
