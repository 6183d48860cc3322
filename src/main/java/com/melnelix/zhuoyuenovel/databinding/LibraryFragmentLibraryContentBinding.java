/*
 * Exposes the banner, the content container, the refresh header, the refresh layout and the book
 * list of the library_fragment_library_content layout as public final fields. Two inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and two bind overloads wrap
 * a view inflated elsewhere. The deprecated overloads take an explicit component, while the others
 * pass DataBindingUtil.getDefaultComponent(). LibraryFragmentLibraryContentBindingImpl locates the
 * views and passes them up through the protected constructor, and clLibraryContent is the layout's
 * root.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.melnelix.zhuoyuenovel.R;

public abstract class LibraryFragmentLibraryContentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clLibraryContent;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLibraryBook;

  /**
   * The views arrive already found by the subclass and are kept final; the component and the local
   * field count go unchanged to ViewDataBinding.
   */
  protected LibraryFragmentLibraryContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ConstraintLayout clLibraryContent, MaterialHeader header,
      SmartRefreshLayout refreshLayout, RecyclerView rvLibraryBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clLibraryContent = clLibraryContent;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.rvLibraryBook = rvLibraryBook;
  }

  @NonNull
  public static LibraryFragmentLibraryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params and the inflated view is left
    // without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryFragmentLibraryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload lets the caller supply its own component; inflateInternal inflates
    // R.layout.library_fragment_library_content and returns the binding registered for that
    // layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.library_fragment_library_content, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryFragmentLibraryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the result is detached and has default layout params until the caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryFragmentLibraryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach, so the caller owns placing the returned root
    // in a hierarchy.
    return ViewDataBinding.<LibraryFragmentLibraryContentBinding>inflateInternal(inflater, R.layout.library_fragment_library_content, null, false, component);
  }

  /**
   * view must be the root of an inflated library_fragment_library_content layout, which is the
   * clLibraryContent container.
   */
  public static LibraryFragmentLibraryContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibraryFragmentLibraryContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup goes by layout id; the cast holds only while that id maps to this binding type.
    return (LibraryFragmentLibraryContentBinding)bind(component, view, R.layout.library_fragment_library_content);
  }
}
