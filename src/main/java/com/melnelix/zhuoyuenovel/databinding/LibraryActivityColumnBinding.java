/*
 * Declares the fields of the library_activity_column layout as an abstract ViewDataBinding. These
 * are an included title binding, a SmartRefreshLayout with its MaterialHeader, and a RecyclerView.
 * The instance is created by the data binding library through inflate or bind. Each overload
 * passes library_activity_column to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnelix.zhuoyuenovel.R;

public abstract class LibraryActivityColumnBinding extends ViewDataBinding {
  /**
   * Holds the binding for the included title layout rather than a plain view, so its own children
   * are reached through it.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * The refresh header shown by refreshLayout; both refresh widgets come from the
   * SmartRefreshLayout library.
   */
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvColumn;

  /**
   * The base class keeps the root and the local field count; the other arguments are stored in the
   * field of the same name.
   */
  protected LibraryActivityColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding commonTitle, MaterialHeader header,
      SmartRefreshLayout refreshLayout, RecyclerView rvColumn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.rvColumn = rvColumn;
  }

  @NonNull
  public static LibraryActivityColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need only the inflater, the parent and the attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryActivityColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the column layout and builds its binding in one call to inflateInternal.
    return ViewDataBinding.<LibraryActivityColumnBinding>inflateInternal(inflater, R.layout.library_activity_column, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryActivityColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryActivityColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the root to null and the attach flag to false, leaving only the component to choose.
    return ViewDataBinding.<LibraryActivityColumnBinding>inflateInternal(inflater, R.layout.library_activity_column, null, false, component);
  }

  public static LibraryActivityColumnBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibraryActivityColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from library_activity_column.
    return (LibraryActivityColumnBinding)bind(component, view, R.layout.library_activity_column);
  }
}
