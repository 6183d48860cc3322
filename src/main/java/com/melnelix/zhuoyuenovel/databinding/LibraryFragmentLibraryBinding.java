/*
 * Holds references to the tab strip, search icon and pager of the library_fragment_library layout,
 * and builds itself from that layout. The static inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. Subclasses such as LibraryFragmentLibraryBindingImpl find the
 * views and hand them in through the protected constructor, so the fields are fixed for the life
 * of the binding.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.melnelix.zhuoyuenovel.R;

public abstract class LibraryFragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout ctType;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _bindingComponent and _localFieldCount go unchanged to ViewDataBinding; the three views are
   * whatever the subclass found, and they are stored as final.
   */
  protected LibraryFragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout ctType, ImageView ivSearch, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctType = ctType;
    this.ivSearch = ivSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LibraryFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root also supplies layout params for the inflated root, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the deprecated path that lets a caller pick its own binding component;
    // inflateInternal inflates R.layout.library_fragment_library and returns the binding tied to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.library_fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root has no parent and takes no
    // layout params from one, and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<LibraryFragmentLibraryBinding>inflateInternal(inflater, R.layout.library_fragment_library, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere; view must be the root of a
   * library_fragment_library layout.
   */
  public static LibraryFragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibraryFragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding by layout id; the cast relies on that id being mapped
    // to this type.
    return (LibraryFragmentLibraryBinding)bind(component, view, R.layout.library_fragment_library);
  }
}
