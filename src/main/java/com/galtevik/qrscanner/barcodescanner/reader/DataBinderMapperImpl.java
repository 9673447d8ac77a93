/*
 * Turns an inflated root view into its binding object for four layouts. A layout resource id is
 * first narrowed to a local code through LAYOUT_IDS. The view's tag must then match that layout's
 * expected tag string before mapBindings collects its child views into an array, whose indices
 * feed the binding constructor. Each branch clears the tags it consumed, binds any included
 * layout, stores the binding on the view under R.id.dataBinding and requests the first rebind.
 * getLayoutId maps the other way, from a tag string to a layout id, through LayoutIdLookup.
 */
package com.galtevik.qrscanner.barcodescanner.reader;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import common.LayoutIdLookup;

import databinding.DialogExitAppBinding;
import app.ui.binding.FragmentHomeBindingImpl;
import app.ui.binding.FragmentHome1BindingImpl;
import bindings.SettingMenuBinding;

import java.util.ArrayList;
import java.util.List;

import viewbinding.IncludedLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not handled here".
   */
  private static final int LAYOUT_DIALOGEXITAPP = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_FRAGMENTHOME1 = 3;

  private static final int LAYOUT_NAVLAYOUT = 4;

  /**
   * The map is keyed by layout resource id, and its capacity of 4 matches the four put calls in
   * the static block.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  static {
    LAYOUT_IDS.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    LAYOUT_IDS.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    LAYOUT_IDS.put(R.layout.fragment_home_1, LAYOUT_FRAGMENTHOME1);
    LAYOUT_IDS.put(R.layout.nav_layout, LAYOUT_NAVLAYOUT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained, so the list stays empty; the capacity of 1 is only an initial
    // size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // For a layout not in LAYOUT_IDS this is 0, the if below is skipped and the method returns
    // null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so the equals checks below only have to tell the
      // right tag from a wrong one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGEXITAPP: {
          if ("layout/dialog_exit_app_0".equals(tag)) {
            // The array has 7 slots, and index 0 is the root. The constructor takes indices 1, 5
            // and 6, so these indices must stay in step with the layout's view order and
            // viewsWithIds.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, DialogExitAppBinding.viewsWithIds);
            DialogExitAppBinding binding = new DialogExitAppBinding(view, (FrameLayout) bindings[1],
                (TextView) bindings[5], (TextView) bindings[6]);
            // All dirty bits are set while the fields are wired. They are narrowed to 1 under the
            // binding's lock just before requestRebind schedules the first evaluation.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // The included view may be absent from the layout variant that was inflated, so it is
            // bound only when mapBindings found it.
            if (bindings[2] != null) {
              IncludedLayoutBinding.bind((View) bindings[2]);
            }
            binding.adContainer.setTag(null);
            // Storing the binding under R.id.dataBinding lets later lookups on the same view find
            // it instead of building a new one.
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            androidx.databinding.DataBinderMapperImpl.requestRebind(binding);
            return binding;
          }
          // A known layout with a different tag, such as another variant suffix, is an error
          // rather than a null result.
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // Same steps as the dialog branch, but with 15 slots: indices 1, 2 and 4 go to the
            // constructor, and index 3 is the optional include.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 15, FragmentHomeBindingImpl.sViewsWithIds);
            FragmentHomeBindingImpl binding = new FragmentHomeBindingImpl(view, (FrameLayout) bindings[1],
                (FrameLayout) bindings[2], (View) bindings[4]);
            binding.dirtyFlags = -1L;
            binding.frAds.setTag(null);
            binding.frBanner.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            if (bindings[3] != null) {
              IncludedLayoutBinding.bind((View) bindings[3]);
            }
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            androidx.databinding.DataBinderMapperImpl.requestRebind(binding);
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME1: {
          if ("layout/fragment_home_1_0".equals(tag)) {
            // Same shape as the fragment_home branch, but with 11 slots.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 11, FragmentHome1BindingImpl.sViewsWithIds);
            FragmentHome1BindingImpl binding = new FragmentHome1BindingImpl(view, (FrameLayout) bindings[1],
                (FrameLayout) bindings[2], (View) bindings[4]);
            binding.dirtyFlags = -1L;
            binding.frAds.setTag(null);
            binding.frBanner.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            if (bindings[3] != null) {
              IncludedLayoutBinding.bind((View) bindings[3]);
            }
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            androidx.databinding.DataBinderMapperImpl.requestRebind(binding);
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVLAYOUT: {
          if ("layout/nav_layout_0".equals(tag)) {
            // nav_layout has no include. Seven of its 16 slots go to the constructor out of order
            // (2, 10, 6, 12, 14, 4, 8), so each cast must match the view at that index.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 16, SettingMenuBinding.viewsWithIds);
            SettingMenuBinding binding = new SettingMenuBinding(view, (ImageView) bindings[2],
                (RelativeLayout) bindings[10], (RelativeLayout) bindings[6], (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[14], (RelativeLayout) bindings[4], (RelativeLayout) bindings[8]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            androidx.databinding.DataBinderMapperImpl.requestRebind(binding);
            return binding;
          }
          throw new IllegalArgumentException("The tag for nav_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag cannot name a layout, so it maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
    // A tag missing from the map gives null, which is returned as 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not mapped here; every call returns null.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
