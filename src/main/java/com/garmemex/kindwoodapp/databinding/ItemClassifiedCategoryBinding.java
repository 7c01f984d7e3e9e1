package com.garmemex.kindwoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garmemex.kindwoodapp.R;

/**
 * Binding for one category tile of the strip: its first image and its name.
 * Written by hand in the shape data binding generates; the layout has no variables (BR holds only _all).
 */
public abstract class ItemClassifiedCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters follow slots 1 and 2 of the implementation's id map: the image, then the title.
   */
  protected ItemClassifiedCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemClassifiedCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root the inflater ignores the tile's layout_ params; pass the parent with
    // attachToRoot false to keep them while leaving the tile unattached.
    return ViewDataBinding.<ItemClassifiedCategoryBinding>inflateInternal(inflater, R.layout.item_classified_category, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
