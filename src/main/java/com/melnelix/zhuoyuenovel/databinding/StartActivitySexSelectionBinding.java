/*
 * Declares the views of the start_activity_sex_selection layout as public final fields: a
 * constraint Group, three images and three text views. The inflate and bind factories all pass
 * R.layout.start_activity_sex_selection to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The shorter overloads supply DataBindingUtil's default component. A
 * subclass fills the fields once through the protected constructor.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

public abstract class StartActivitySexSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Group groupNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The subclass supplies views it has already found. _localFieldCount is the number of observable
   * fields the base class should track.
   */
  protected StartActivitySexSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupNext, ImageView ivBack, ImageView ivBoy, ImageView ivGirl,
      TextView tvNext, TextView tvTitle, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNext = groupNext;
    this.ivBack = ivBack;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static StartActivitySexSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the component parameter accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartActivitySexSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through as given. The library builds the binding for this
    // layout id.
    return ViewDataBinding.<StartActivitySexSelectionBinding>inflateInternal(inflater, R.layout.start_activity_sex_selection, root, attachToRoot, component);
  }

  @NonNull
  public static StartActivitySexSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the no-parent overload below, so the inflated view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartActivitySexSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false attachToRoot produce a standalone view hierarchy.
    return ViewDataBinding.<StartActivitySexSelectionBinding>inflateInternal(inflater, R.layout.start_activity_sex_selection, null, false, component);
  }

  public static StartActivitySexSelectionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartActivitySexSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding by layout id, and the result is narrowed to this type by the
    // cast.
    return (StartActivitySexSelectionBinding)bind(component, view, R.layout.start_activity_sex_selection);
  }
}
