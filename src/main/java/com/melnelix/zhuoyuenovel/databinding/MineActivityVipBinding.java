/*
 * Abstract holder for the views of the mine_activity_vip layout, each exposed as a public final
 * field. The static inflate and bind methods pass through ViewDataBinding, which builds the
 * binding object registered for that layout; the constructor only stores the views it is given.
 * The overloads without a component fill in DataBindingUtil's default component and delegate to
 * the deprecated overloads that take one.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.utils.widget.CircleImageView;

/**
 * Callers read views straight from these final fields, which are assigned once in the constructor
 * and never change.
 */
public abstract class MineActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBox;

  /**
   * Both RecyclerView fields come as bare widgets; adapters and layout managers have to be
   * attached elsewhere.
   */
  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final RecyclerView rvVipPackage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipContent2;

  @NonNull
  public final TextView tvTipContent3;

  @NonNull
  public final TextView tvTipContent4;

  @NonNull
  public final TextView tvTipContent5;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvVipPackage;

  /**
   * View arguments arrive in the same order the fields are declared. Most of them share the types
   * ImageView or TextView, so swapping two would still compile but bind the wrong views.
   * _localFieldCount is the number of observable fields watched, and the subclass passes 0.
   */
  protected MineActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, ImageView ivBack, ImageView ivBg, ImageView ivBox,
      RecyclerView rvPayWay, RecyclerView rvVipPackage, TextView tvContent, TextView tvName,
      TextView tvOpen, TextView tvPay, TextView tvPayWay, TextView tvTip, TextView tvTipContent,
      TextView tvTipContent2, TextView tvTipContent3, TextView tvTipContent4, TextView tvTipContent5,
      TextView tvTitle, TextView tvTotal, TextView tvTotalNum, TextView tvVipPackage) {
    // The parent stores the component and root first; the view fields below are assigned after
    // that.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBox = ivBox;
    this.rvPayWay = rvPayWay;
    this.rvVipPackage = rvVipPackage;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvPay = tvPay;
    this.tvPayWay = tvPayWay;
    this.tvTip = tvTip;
    this.tvTipContent = tvTipContent;
    this.tvTipContent2 = tvTipContent2;
    this.tvTipContent3 = tvTipContent3;
    this.tvTipContent4 = tvTipContent4;
    this.tvTipContent5 = tvTipContent5;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalNum = tvTotalNum;
    this.tvVipPackage = tvVipPackage;
  }

  @NonNull
  public static MineActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, so the result depends on
    // any component set beforehand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<MineActivityVipBinding>inflateInternal(inflater, R.layout.mine_activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, layout params a container would supply are not applied
    // to the root.
    return ViewDataBinding.<MineActivityVipBinding>inflateInternal(inflater, R.layout.mine_activity_vip, null, false, component);
  }

  public static MineActivityVipBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must come from mine_activity_vip, because that layout
    // id is what selects the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this class's own layout id.
    return (MineActivityVipBinding)bind(component, view, R.layout.mine_activity_vip);
  }
}
