/*
 * Gives the rank list page typed, final references to the twelve views of
 * rankclassify_fragment_rank_content. These are three cover, name and author triples for the top
 * books, numbered 1 to 3, plus the scroll view, the RecyclerView for the remaining books and the
 * more link. Each inflate and bind overload ends in a ViewDataBinding helper called with this
 * layout's id. A subclass finds the views and passes them to the protected constructor.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.R;

/**
 * Abstract binding for one rank list: a scroll view holding the three podium books (cover, name,
 * author), the list of the remaining books and the link to the full list.
 */
public abstract class RankclassifyFragmentRankContentBinding extends ViewDataBinding {
  /**
   * The digits pair the podium views: ivImg2, tvBookName2 and tvBookAuthor2 all belong to the same
   * book, so a change to one group means changing all three.
   */
  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvBookAuthor1;

  @NonNull
  public final TextView tvBookAuthor2;

  @NonNull
  public final TextView tvBookAuthor3;

  @NonNull
  public final TextView tvBookName1;

  @NonNull
  public final TextView tvBookName2;

  @NonNull
  public final TextView tvBookName3;

  @NonNull
  public final TextView tvRankMore;

  /**
   * Takes the twelve views in alphabetical field order, so the three covers come first and
   * tvRankMore comes last. _localFieldCount is 0 from the shown subclass.
   */
  protected RankclassifyFragmentRankContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg1, ImageView ivImg2, ImageView ivImg3,
      NestedScrollView nestedScrollView, RecyclerView rvRank, TextView tvBookAuthor1,
      TextView tvBookAuthor2, TextView tvBookAuthor3, TextView tvBookName1, TextView tvBookName2,
      TextView tvBookName3, TextView tvRankMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.nestedScrollView = nestedScrollView;
    this.rvRank = rvRank;
    this.tvBookAuthor1 = tvBookAuthor1;
    this.tvBookAuthor2 = tvBookAuthor2;
    this.tvBookAuthor3 = tvBookAuthor3;
    this.tvBookName1 = tvBookName1;
    this.tvBookName2 = tvBookName2;
    this.tvBookName3 = tvBookName3;
    this.tvRankMore = tvRankMore;
  }

  @NonNull
  public static RankclassifyFragmentRankContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root is required when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic argument fixes the returned type, so the layout id here must stay the one this
   * class belongs to. The component, null included, goes straight through.
   */
  @NonNull
  @Deprecated
  public static RankclassifyFragmentRankContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankclassifyFragmentRankContentBinding>inflateInternal(inflater, R.layout.rankclassify_fragment_rank_content, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied until it is added to a
   * container.
   */
  @NonNull
  public static RankclassifyFragmentRankContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankclassifyFragmentRankContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always unattached and without a parent.
    return ViewDataBinding.<RankclassifyFragmentRankContentBinding>inflateInternal(inflater, R.layout.rankclassify_fragment_rank_content, null, false, component);
  }

  /**
   * Binds around an existing view of this layout, using whatever default component DataBindingUtil
   * holds.
   */
  public static RankclassifyFragmentRankContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankclassifyFragmentRankContentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be inflated from rankclassify_fragment_rank_content.
    return (RankclassifyFragmentRankContentBinding)bind(component, view, R.layout.rankclassify_fragment_rank_content);
  }
}
