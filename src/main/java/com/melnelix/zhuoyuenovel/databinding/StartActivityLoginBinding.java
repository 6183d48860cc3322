/*
 * Declares the views of the start_activity_login layout as public final fields: a checkbox, two
 * text inputs, three images, six text views and two plain views. Every static factory funnels into
 * one of two ViewDataBinding calls, inflateInternal or bind, with R.layout.start_activity_login.
 * When the caller supplies no component, the factories pass DataBindingUtil's default component.
 * The fields are filled once, by a subclass through the protected constructor, which hands over
 * views it has already located.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

public abstract class StartActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  @NonNull
  public final TextView tvProtocol3;

  @NonNull
  public final TextView tvProtocol4;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   * _bindingComponent and _root go straight to ViewDataBinding.
   */
  protected StartActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etCode, EditText etPhoneNumber, ImageView ivBack,
      ImageView ivClearText, ImageView ivLoginBg, TextView tvCodeLogin, TextView tvGetCode,
      TextView tvProtocol1, TextView tvProtocol2, TextView tvProtocol3, TextView tvProtocol4,
      View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.ivLoginBg = ivLoginBg;
    this.tvCodeLogin = tvCodeLogin;
    this.tvGetCode = tvGetCode;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.tvProtocol3 = tvProtocol3;
    this.tvProtocol4 = tvProtocol4;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static StartActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component parameter of the overload it calls is @Nullable, so a null default component
    // is accepted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the binding for the layout id and returns it typed as this abstract
    // class. root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.<StartActivityLoginBinding>inflateInternal(inflater, R.layout.start_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static StartActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then goes through the overload below that inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the result is detached.
    return ViewDataBinding.<StartActivityLoginBinding>inflateInternal(inflater, R.layout.start_activity_login, null, false, component);
  }

  public static StartActivityLoginBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view. The result is cast down
    // from ViewDataBinding.
    return (StartActivityLoginBinding)bind(component, view, R.layout.start_activity_login);
  }
}
