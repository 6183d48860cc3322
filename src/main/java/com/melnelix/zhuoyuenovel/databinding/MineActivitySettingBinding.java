/*
 * Holds typed references to the views of the settings layout and offers static factories to
 * inflate that layout or bind to a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.mine_activity_setting. The
 * concrete subclass fills the final fields through the protected constructor. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.R;

public abstract class MineActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo5;

  @NonNull
  public final ConstraintLayout clInfo6;

  /**
   * Binding of the included title layout rather than a bare view, so its own views are reached
   * through it.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final ImageView ivInfo5;

  /**
   * Only the view reference is held; the adapter and items must be set by whoever uses this
   * binding.
   */
  @NonNull
  public final RecyclerView rvProtocol;

  @NonNull
  public final TextView tvConfiguration;

  @NonNull
  public final TextView tvInfo5;

  @NonNull
  public final TextView tvInfo6;

  @NonNull
  public final TextView tvInfoContent5;

  @NonNull
  public final TextView tvInfoContent6;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvLogoutUser;

  /**
   * Two numbered groups share the numbers 5 and 6: a container, a label and a content text for
   * each, plus one icon for group 5 only. The other three parameters are standalone views.
   */
  protected MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo5, ConstraintLayout clInfo6, CommonTitleBinding commonTitle,
      ImageView ivInfo5, RecyclerView rvProtocol, TextView tvConfiguration, TextView tvInfo5,
      TextView tvInfo6, TextView tvInfoContent5, TextView tvInfoContent6, TextView tvLogout,
      TextView tvLogoutUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo5 = clInfo5;
    this.clInfo6 = clInfo6;
    this.commonTitle = commonTitle;
    this.ivInfo5 = ivInfo5;
    this.rvProtocol = rvProtocol;
    this.tvConfiguration = tvConfiguration;
    this.tvInfo5 = tvInfo5;
    this.tvInfo6 = tvInfo6;
    this.tvInfoContent5 = tvInfoContent5;
    this.tvInfoContent6 = tvInfoContent6;
    this.tvLogout = tvLogout;
    this.tvLogoutUser = tvLogoutUser;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is involved, so the caller must place getRoot() itself.
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, null, false, component);
  }

  public static MineActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from mine_activity_setting.
    return (MineActivitySettingBinding)bind(component, view, R.layout.mine_activity_setting);
  }
}
