/*
 * Maps layout resource ids and root-view tags to the generated binding classes for this app's
 * data-bound layouts. A layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it
 * into a small local number from 1 to 7 that picks a switch case. The view's tag then picks the
 * exact binding class, so one layout can have variants for different screen sizes. Two nested
 * holder classes handle the reverse lookups: tag to layout id, and binding id to name.
 * collectDependencies adds the data binding library's own mapper.
 */
package com.garmemex.kindwoodapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmemex.kindwoodapp.databinding.ActivityClassifiedCategoriesBindingImpl;
import com.garmemex.kindwoodapp.databinding.ActivityClassifiedFeaturedBindingImpl;
import com.garmemex.kindwoodapp.databinding.ActivitySettingsBindingImpl;
import com.garmemex.kindwoodapp.databinding.ActivitySettingsBindingLargeImpl;
import com.garmemex.kindwoodapp.databinding.ActivitySettingsBindingXlargeImpl;
import com.garmemex.kindwoodapp.databinding.ItemClassifiedCategoryBindingImpl;
import com.garmemex.kindwoodapp.databinding.ItemClassifiedFeaturedBindingImpl;
import com.garmemex.kindwoodapp.databinding.ItemClassifiedFeaturedViewpagerBindingImpl;
import com.garmemex.kindwoodapp.databinding.PromotionStickyChildBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCLASSIFIEDCATEGORIES = 1;

  private static final int LAYOUT_ACTIVITYCLASSIFIEDFEATURED = 2;

  private static final int LAYOUT_ACTIVITYSETTINGS = 3;

  private static final int LAYOUT_ITEMCLASSIFIEDCATEGORY = 4;

  private static final int LAYOUT_ITEMCLASSIFIEDFEATURED = 5;

  private static final int LAYOUT_ITEMCLASSIFIEDFEATUREDVIEWPAGER = 6;

  private static final int LAYOUT_PROMOTIONSTICKYCHILD = 7;

  /**
   * Sized for the seven layouts put in the static block below. Keys are R.layout resource ids and
   * values are the local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classified_categories, LAYOUT_ACTIVITYCLASSIFIEDCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classified_featured, LAYOUT_ACTIVITYCLASSIFIEDFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classified_category, LAYOUT_ITEMCLASSIFIEDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classified_featured, LAYOUT_ITEMCLASSIFIEDFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classified_featured_viewpager, LAYOUT_ITEMCLASSIFIEDFEATUREDVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotion_sticky_child, LAYOUT_PROMOTIONSTICKYCHILD);
  }

  /**
   * Builds the binding for a single-root view. An unknown layoutId gets 0 from the lookup, and the
   * method returns null. A known one needs a non-null tag on the view, or a RuntimeException is
   * thrown. A tag that matches none of the strings for that layout raises
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLASSIFIEDCATEGORIES: {
          if ("layout/activity_classified_categories_0".equals(tag)) {
            return new ActivityClassifiedCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classified_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFIEDFEATURED: {
          if ("layout/activity_classified_featured_0".equals(tag)) {
            return new ActivityClassifiedFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classified_featured is invalid. Received: " + tag);
        }
        // The settings layout has xlarge, large and default variants, told apart only by the tag
        // prefix. For example, the tag layout-large/activity_settings_0 fails the xlarge test and
        // returns ActivitySettingsBindingLargeImpl.
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout-xlarge/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingXlargeImpl(component, view);
          }
          if ("layout-large/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingLargeImpl(component, view);
          }
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFIEDCATEGORY: {
          if ("layout/item_classified_category_0".equals(tag)) {
            return new ItemClassifiedCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classified_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFIEDFEATURED: {
          if ("layout/item_classified_featured_0".equals(tag)) {
            return new ItemClassifiedFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classified_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFIEDFEATUREDVIEWPAGER: {
          if ("layout/item_classified_featured_viewpager_0".equals(tag)) {
            return new ItemClassifiedFeaturedViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classified_featured_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONSTICKYCHILD: {
          if ("layout/promotion_sticky_child_0".equals(tag)) {
            return new PromotionStickyChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_sticky_child is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: a null or empty views array returns null, and only views[0] is checked for
   * a tag. For a known layout id the tag check still runs, and a null tag throws; otherwise the
   * method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout id; a null or unlisted tag gives 0. All three
   * settings tags resolve to the same R.layout.activity_settings id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding id; SparseArray.get gives null for any id other than 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the data binding library's base-adapter mapper, as a
   * dependency of this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its map is built by the class initialiser only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout-id pairs for getLayoutId and is initialised on first access. There are
   * nine tags because the settings layout contributes three.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_classified_categories_0", com.garmemex.kindwoodapp.R.layout.activity_classified_categories);
      sKeys.put("layout/activity_classified_featured_0", com.garmemex.kindwoodapp.R.layout.activity_classified_featured);
      sKeys.put("layout-xlarge/activity_settings_0", com.garmemex.kindwoodapp.R.layout.activity_settings);
      sKeys.put("layout-large/activity_settings_0", com.garmemex.kindwoodapp.R.layout.activity_settings);
      sKeys.put("layout/activity_settings_0", com.garmemex.kindwoodapp.R.layout.activity_settings);
      sKeys.put("layout/item_classified_category_0", com.garmemex.kindwoodapp.R.layout.item_classified_category);
      sKeys.put("layout/item_classified_featured_0", com.garmemex.kindwoodapp.R.layout.item_classified_featured);
      sKeys.put("layout/item_classified_featured_viewpager_0", com.garmemex.kindwoodapp.R.layout.item_classified_featured_viewpager);
      sKeys.put("layout/promotion_sticky_child_0", com.garmemex.kindwoodapp.R.layout.promotion_sticky_child);
    }
  }
}
