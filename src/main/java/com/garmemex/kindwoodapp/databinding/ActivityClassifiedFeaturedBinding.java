package com.garmemex.kindwoodapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for one category's cards: a pager of featured media with dots, above a list of the rest.
 * Written by hand in the shape data binding generates; the layout has no variables (BR holds only _all).
 */
public abstract class ActivityClassifiedFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progressbarFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerDots;

  /**
   * Parameters follow slots 1 to 6 of the implementation's id map, which passes the views by
   * position.
   */
  protected ActivityClassifiedFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout progressbarFrameLayout,
      RecyclerView recyclerView,
      Toolbar toolbar,
      TextView toolbarTitleTextView,
      ViewPager2 viewPager,
      TabLayout viewPagerDots) {
    // _localFieldCount is the number of observable fields watched; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbarFrameLayout = progressbarFrameLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.viewPager = viewPager;
    this.viewPagerDots = viewPagerDots;
  }
}
