/*
 * Holds typed references to the views of the phone-binding layout: the phone-number and code input
 * fields, two icons, three text labels and two plain views. It follows the same factory pattern as
 * the other data-binding holders. Each inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.mine_activity_phone_bind,
 * and the concrete subclass fills these fields through the protected constructor.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

public abstract class MineActivityPhoneBindBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPhoneBind;

  /**
   * Typed only as View, so widget-specific calls on view1 and view2 need a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The subclass passes the views in this parameter order, which differs from its slot order; for
   * example, etCode is passed first but sits in slot 6.
   */
  protected MineActivityPhoneBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhoneNumber, ImageView ivBack, ImageView ivClearText,
      TextView tvGetCode, TextView tvLoginTitle, TextView tvPhoneBind, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.tvGetCode = tvGetCode;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPhoneBind = tvPhoneBind;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static MineActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root may be null and
    // only supplies layout parameters.
    return ViewDataBinding.<MineActivityPhoneBindBinding>inflateInternal(inflater, R.layout.mine_activity_phone_bind, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must place getRoot() itself.
    return ViewDataBinding.<MineActivityPhoneBindBinding>inflateInternal(inflater, R.layout.mine_activity_phone_bind, null, false, component);
  }

  public static MineActivityPhoneBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityPhoneBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from mine_activity_phone_bind.
    return (MineActivityPhoneBindBinding)bind(component, view, R.layout.mine_activity_phone_bind);
  }
}
