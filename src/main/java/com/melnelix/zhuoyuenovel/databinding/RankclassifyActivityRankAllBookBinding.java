/*
 * Declares the data-binding type for the rankclassify_activity_rank_all_book layout. It exposes an
 * included title binding, a MaterialHeader, a SmartRefreshLayout and a RecyclerView as fields. Its
 * static inflate and bind methods create or attach the layout through ViewDataBinding and cast the
 * result to this type. Each overload without a component argument forwards to its deprecated twin
 * with DataBindingUtil's default component, so every path ends in inflateInternal or the inherited
 * bind.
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

public abstract class RankclassifyActivityRankAllBookBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRankBook;

  /**
   * Receives views already found by the subclass. _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected RankclassifyActivityRankAllBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding commonTitle, MaterialHeader header,
      SmartRefreshLayout refreshLayout, RecyclerView rvRankBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.rvRankBook = rvRankBook;
  }

  @NonNull
  public static RankclassifyActivityRankAllBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankclassifyActivityRankAllBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed to inflateInternal, which does the attaching itself.
    return ViewDataBinding.<RankclassifyActivityRankAllBookBinding>inflateInternal(inflater, R.layout.rankclassify_activity_rank_all_book, parent, attachToParent, component);
  }

  @NonNull
  public static RankclassifyActivityRankAllBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankclassifyActivityRankAllBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RankclassifyActivityRankAllBookBinding>inflateInternal(inflater, R.layout.rankclassify_activity_rank_all_book, null, false, component);
  }

  @NonNull
  public static RankclassifyActivityRankAllBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankclassifyActivityRankAllBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id tells the inherited
    // bind which binding to build.
    return (RankclassifyActivityRankAllBookBinding)bind(component, view, R.layout.rankclassify_activity_rank_all_book);
  }
}
