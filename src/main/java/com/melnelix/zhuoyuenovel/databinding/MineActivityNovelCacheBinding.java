/*
 * Declares the data-binding view holder for the novel cache screen: a no-data container with its
 * image, an included title binding and a RecyclerView. Every inflate and bind overload ends in a
 * ViewDataBinding helper keyed by the mine_activity_novel_cache layout id, and the library decides
 * which concrete binding to build for that layout. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component
 * explicitly.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.R;

/**
 * Abstract so that only the library's concrete binding for this layout creates instances; this
 * class fixes the public view fields.
 */
public abstract class MineActivityNovelCacheBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoData;

  /**
   * Holds a nested binding for the included title layout rather than a raw view, so the title's
   * own children are reached through it.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvNovelCache;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the values are
   * supplied by the concrete subclass.
   */
  protected MineActivityNovelCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoData, CommonTitleBinding commonTitle, ImageView ivNoData,
      RecyclerView rvNovelCache) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoData = clNoData;
    this.commonTitle = commonTitle;
    this.ivNoData = ivNoData;
    this.rvNovelCache = rvNovelCache;
  }

  @NonNull
  public static MineActivityNovelCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityNovelCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding the library creates for that layout id.
    return ViewDataBinding.<MineActivityNovelCacheBinding>inflateInternal(inflater, R.layout.mine_activity_novel_cache, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityNovelCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityNovelCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view is not attached and its XML layout
    // params are not applied.
    return ViewDataBinding.<MineActivityNovelCacheBinding>inflateInternal(inflater, R.layout.mine_activity_novel_cache, null, false, component);
  }

  public static MineActivityNovelCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityNovelCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an already inflated view; the result is cast
    // because the base bind returns a general ViewDataBinding.
    return (MineActivityNovelCacheBinding)bind(component, view, R.layout.mine_activity_novel_cache);
  }
}
