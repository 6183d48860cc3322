/*
 * Abstract holder for the views of the mine_fragment_mine layout: a pull-to-refresh container, a
 * header, avatar and name views, several VIP and reward views, and a content RecyclerView, each as
 * a public final field. Static inflate and bind calls go through ViewDataBinding to build the
 * binding registered for this layout. Overloads without a component add DataBindingUtil's default
 * one and delegate to the deprecated overloads, while the constructor only stores the views it
 * receives.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.utils.widget.CircleImageView;

/**
 * Each field is final and set once when the binding is built; code reads the views directly from
 * these fields.
 */
public abstract class MineFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWelfare;

  /**
   * A ConstraintLayout Group has no drawing of its own. Changing its visibility applies to every
   * view it references.
   */
  @NonNull
  public final Group groupVip;

  /**
   * A refresh header type from the SmartRefreshLayout library, held separately from refreshLayout.
   */
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBookGold;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivRedEnvelope;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipBanner;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * In MineFragmentMineBindingImpl this is slot 0, the root of the inflated layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Passed in as a bare widget; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvMineContent;

  @NonNull
  public final TextView tvBookGold;

  @NonNull
  public final TextView tvBookGold1;

  @NonNull
  public final TextView tvBookGold2;

  @NonNull
  public final TextView tvBookGoldNum;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvVipContent1;

  @NonNull
  public final TextView tvVipContent2;

  @NonNull
  public final TextView tvWelfare1;

  @NonNull
  public final TextView tvWelfare2;

  /**
   * Typed only as View, so anything more specific needs a cast by the caller.
   */
  @NonNull
  public final View view;

  /**
   * Views are passed in field-declaration order. Since most are ImageView or TextView, a wrong
   * order still compiles but mixes up the views. The subclass gives 0 as _localFieldCount because
   * it watches no observable fields.
   */
  protected MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWelfare, Group groupVip, MaterialHeader header, CircleImageView ivAvatar,
      ImageView ivBookGold, ImageView ivClick, ImageView ivRedEnvelope, ImageView ivVip,
      ImageView ivVipBanner, ImageView ivVipIcon, SmartRefreshLayout refreshLayout,
      RecyclerView rvMineContent, TextView tvBookGold, TextView tvBookGold1, TextView tvBookGold2,
      TextView tvBookGoldNum, TextView tvID, TextView tvLogin, TextView tvName, TextView tvOpen,
      TextView tvVipContent1, TextView tvVipContent2, TextView tvWelfare1, TextView tvWelfare2,
      View view) {
    // The parent records the component and root before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clWelfare = clWelfare;
    this.groupVip = groupVip;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.ivBookGold = ivBookGold;
    this.ivClick = ivClick;
    this.ivRedEnvelope = ivRedEnvelope;
    this.ivVip = ivVip;
    this.ivVipBanner = ivVipBanner;
    this.ivVipIcon = ivVipIcon;
    this.refreshLayout = refreshLayout;
    this.rvMineContent = rvMineContent;
    this.tvBookGold = tvBookGold;
    this.tvBookGold1 = tvBookGold1;
    this.tvBookGold2 = tvBookGold2;
    this.tvBookGoldNum = tvBookGoldNum;
    this.tvID = tvID;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvVipContent1 = tvVipContent1;
    this.tvVipContent2 = tvVipContent2;
    this.tvWelfare1 = tvWelfare1;
    this.tvWelfare2 = tvWelfare2;
    this.view = view;
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the current default component, so inflation depends on any component installed
    // beforehand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates mine_fragment_mine into root, attaches it only if attachToRoot is
    // true, and returns the binding made for that layout.
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params a container would give the root are not applied.
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, null, false, component);
  }

  public static MineFragmentMineBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from mine_fragment_mine, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, which is why the cast to this type holds.
    return (MineFragmentMineBinding)bind(component, view, R.layout.mine_fragment_mine);
  }
}
