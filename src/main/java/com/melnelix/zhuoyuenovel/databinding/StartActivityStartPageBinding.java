/*
 * Declares three views of the start_activity_start_page layout as public final fields: an image, a
 * nested ConstraintLayout and a text view. The factories route inflation to
 * ViewDataBinding.inflateInternal and binding to ViewDataBinding.bind, always with
 * R.layout.start_activity_start_page. Overloads without a component use DataBindingUtil's default.
 * A subclass assigns the fields once through the protected constructor.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

public abstract class StartActivityStartPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final ConstraintLayout clLogo;

  @NonNull
  public final TextView tvAppName;

  /**
   * clLogo is a child ConstraintLayout field, separate from the layout's root.
   */
  protected StartActivityStartPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView adLogo, ConstraintLayout clLogo, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLogo = adLogo;
    this.clLogo = clLogo;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static StartActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the target parameter is @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library creates the binding matching this layout id. attachToRoot and root are forwarded
    // unchanged.
    return ViewDataBinding.<StartActivityStartPageBinding>inflateInternal(inflater, R.layout.start_activity_start_page, root, attachToRoot, component);
  }

  @NonNull
  public static StartActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false attachToRoot, the inflated tree is not attached anywhere.
    return ViewDataBinding.<StartActivityStartPageBinding>inflateInternal(inflater, R.layout.start_activity_start_page, null, false, component);
  }

  public static StartActivityStartPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartActivityStartPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the cast narrows the
    // result to this type.
    return (StartActivityStartPageBinding)bind(component, view, R.layout.start_activity_start_page);
  }
}
