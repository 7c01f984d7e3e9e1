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
 * Binding for one page of the featured pager: the card that receives the media view, and its spinner.
 * Written by hand in the shape data binding generates; the layout has no variables (BR holds only _all).
 */
public abstract class ItemClassifiedFeaturedViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Parameters follow slots 1 and 2 of the implementation's id map: the card, then the progress
   * bar.
   */
  protected ItemClassifiedFeaturedViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.progressbar = progressbar;
  }

  @NonNull
  public static ItemClassifiedFeaturedViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Each pager page comes from item_classified_featured_viewpager, not the list row layout,
    // though both declare card_view and progressbar. With a null root the inflater ignores the
    // page's layout_ params.
    return ViewDataBinding.<ItemClassifiedFeaturedViewpagerBinding>inflateInternal(inflater, R.layout.item_classified_featured_viewpager, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
