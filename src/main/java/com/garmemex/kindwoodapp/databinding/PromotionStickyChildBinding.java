package com.garmemex.kindwoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garmemex.kindwoodapp.R;

/**
 * Binding for one promotion media row (same shape as item_classified_featured).
 * Written by hand in the shape data binding generates; the layout has no variables (BR holds only _all).
 */
public abstract class PromotionStickyChildBinding extends ViewDataBinding {
  /**
   * Both views are found by id in the layout and handed in by the subclass, so they are final and
   * set exactly once.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBar progressbar;

  protected PromotionStickyChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.progressbar = progressbar;
  }

  @NonNull
  public static PromotionStickyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast holds only while the inflated layout's root tag names this binding class.
    return ViewDataBinding.<PromotionStickyChildBinding>inflateInternal(inflater, R.layout.promotion_sticky_child, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
