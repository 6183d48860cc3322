/*
 * Gives typed access to the views of the rankclassify_recycle_item_rank_book layout, whose root
 * must be a ConstraintLayout. It matches the classify-book item but adds tvRankNum, so bind
 * performs eight id lookups. inflate either inflates the layout and then calls bind, or the caller
 * passes an existing root to bind. The first absent view aborts the whole bind with an exception
 * naming that id, so a returned binding has no empty fields.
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
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class RankclassifyRecycleItemRankBookBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDescribe;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvType;

  private RankclassifyRecycleItemRankBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivRecommend, @NonNull TextView tvAdd,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDescribe,
      @NonNull TextView tvBookName, @NonNull TextView tvRankNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivRecommend = ivRecommend;
    this.tvAdd = tvAdd;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDescribe = tvBookDescribe;
    this.tvBookName = tvBookName;
    this.tvRankNum = tvRankNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankclassifyRecycleItemRankBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankclassifyRecycleItemRankBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with true would return parent rather
    // than the item root that bind expects. Passing parent still supplies layout params.
    View root = inflater.inflate(R.layout.rankclassify_recycle_item_rank_book, parent, false);
    // parent is dereferenced directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankclassifyRecycleItemRankBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that a failed lookup leaves id naming exactly the view
      // that was missing.
      id = com.tool.quweitxtxs.R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(com.tool.quweitxtxs.R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      // This lookup alone uses this package's R; the others use com.tool.quweitxtxs.R.
      id = R.id.ivRecommend;
      ImageView ivRecommend = rootView.findViewById(R.id.ivRecommend);
      if (ivRecommend == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(com.tool.quweitxtxs.R.id.tvAdd);
      if (tvAdd == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookAuthor;
      TextView tvBookAuthor = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookAuthor);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookDescribe;
      TextView tvBookDescribe = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookDescribe);
      if (tvBookDescribe == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      // tvRankNum is the one view this item has beyond the classify-book item. If it is missing,
      // bind fails here even though the earlier six views were found.
      id = com.tool.quweitxtxs.R.id.tvRankNum;
      TextView tvRankNum = rootView.findViewById(com.tool.quweitxtxs.R.id.tvRankNum);
      if (tvRankNum == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvType;
      TextView tvType = rootView.findViewById(com.tool.quweitxtxs.R.id.tvType);
      if (tvType == null) {
        // A break from any check lands on the throw after the block. The return inside the block
        // is reached only when all eight views were found.
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // passes.
      return new RankclassifyRecycleItemRankBookBinding((ConstraintLayout) rootView, ivBookCover,
          ivRecommend, tvAdd, tvBookAuthor, tvBookDescribe, tvBookName, tvRankNum, tvType);
    }
    // The numeric id is turned into its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
