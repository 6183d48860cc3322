/*
 * Gives the category fragment typed, final references to the ten views of the
 * rankclassify_fragment_classify layout, so no lookups by id are needed after construction. Every
 * inflate and bind overload ends in a ViewDataBinding helper called with this layout's id. A
 * subclass locates the views and hands them to the protected constructor. The deprecated overloads
 * take an explicit component, and the others pass DataBindingUtil's default component.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for the category screen: the boy/girl switch with its markers, the search
 * icon, a category column per gender and, in the refresh layout, a book list per gender.
 */
public abstract class RankclassifyFragmentClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvClassifyBookBoy;

  @NonNull
  public final RecyclerView rvClassifyBookGirl;

  @NonNull
  public final RecyclerView rvClassifyBoy;

  @NonNull
  public final RecyclerView rvClassifyGirl;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final View viewBoy;

  @NonNull
  public final View viewGirl;

  /**
   * Only subclasses call this, after they have located the views. _localFieldCount is the number
   * of observable fields the binding watches, and the shown subclass passes 0. Each argument is
   * stored once, so a field never changes for the life of the binding.
   */
  protected RankclassifyFragmentClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSearch, SmartRefreshLayout refreshLayout,
      RecyclerView rvClassifyBookBoy, RecyclerView rvClassifyBookGirl, RecyclerView rvClassifyBoy,
      RecyclerView rvClassifyGirl, TextView tvBoy, TextView tvGirl, View viewBoy, View viewGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rvClassifyBookBoy = rvClassifyBookBoy;
    this.rvClassifyBookGirl = rvClassifyBookGirl;
    this.rvClassifyBoy = rvClassifyBoy;
    this.rvClassifyGirl = rvClassifyGirl;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.viewBoy = viewBoy;
    this.viewGirl = viewGirl;
  }

  /**
   * Passes the process-wide default component, which stays null unless
   * DataBindingUtil.setDefaultComponent was called. The result is then the same as calling the
   * deprecated overload with null.
   */
  @NonNull
  public static RankclassifyFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root is required when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankclassifyFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankclassifyFragmentClassifyBinding>inflateInternal(inflater, R.layout.rankclassify_fragment_classify, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, so its layout_
   * attributes do not apply until the view is added somewhere.
   */
  @NonNull
  public static RankclassifyFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankclassifyFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always unattached and without a parent.
    return ViewDataBinding.<RankclassifyFragmentClassifyBinding>inflateInternal(inflater, R.layout.rankclassify_fragment_classify, null, false, component);
  }

  /**
   * Use this for a view that was inflated elsewhere: the binding is built around the existing
   * views instead of inflating new ones.
   */
  public static RankclassifyFragmentClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankclassifyFragmentClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be inflated from rankclassify_fragment_classify.
    return (RankclassifyFragmentClassifyBinding)bind(component, view, R.layout.rankclassify_fragment_classify);
  }
}
