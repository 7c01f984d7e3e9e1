package com.garmemex.kindwoodapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Binding for the promotions screen: a category strip above a sticky list of all media.
 * Written by hand in the shape data binding generates; the layout has no variables (BR holds only _all).
 */
public abstract class ActivityClassifiedCategoriesBinding extends ViewDataBinding {
  /**
   * Each view is non-null, so the layout must hold all five in every configuration.
   */
  @NonNull
  public final FrameLayout progressbarFrameLayout;

  @NonNull
  public final StickyListHeadersListView promotionsListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * The views are passed in once and kept in final fields; a binding never swaps them later.
   */
  protected ActivityClassifiedCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout progressbarFrameLayout,
      StickyListHeadersListView promotionsListView,
      RecyclerView recyclerView,
      Toolbar toolbar,
      TextView toolbarTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbarFrameLayout = progressbarFrameLayout;
    this.promotionsListView = promotionsListView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }
}
