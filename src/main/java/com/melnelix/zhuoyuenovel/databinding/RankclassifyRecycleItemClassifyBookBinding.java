/*
 * Gives typed access to the views of the rankclassify_recycle_item_classify_book layout. A caller
 * either inflates the layout through inflate, which then calls bind, or passes an already inflated
 * root straight to bind. bind looks up seven child views by id and gives up on the first one that
 * is absent. As a result, a binding that is returned has every field filled.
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

public final class RankclassifyRecycleItemClassifyBookBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it already typed as
   * ConstraintLayout.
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
  public final TextView tvType;

  private RankclassifyRecycleItemClassifyBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivRecommend, @NonNull TextView tvAdd,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDescribe,
      @NonNull TextView tvBookName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivRecommend = ivRecommend;
    this.tvAdd = tvAdd;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDescribe = tvBookDescribe;
    this.tvBookName = tvBookName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankclassifyRecycleItemClassifyBookBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached to anything nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankclassifyRecycleItemClassifyBookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns parent instead
    // of the item root, and bind needs the item root. parent is still passed so the root gets
    // layout params from it.
    View root = inflater.inflate(R.layout.rankclassify_recycle_item_classify_book, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankclassifyRecycleItemClassifyBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // ivRecommend's id comes from this package's R, while the others come from
      // com.tool.quweitxtxs.R. Every one of them must name a view inside rootView.
      id = com.tool.quweitxtxs.R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(com.tool.quweitxtxs.R.id.ivBookCover);
      if (ivBookCover == null) {
        // break missingId skips the remaining lookups and jumps to the throw below, with id still
        // holding the failed id. For example, if tvAdd is missing, id is tvAdd's id and the two
        // views already found are dropped.
        break missingId;
      }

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

      id = com.tool.quweitxtxs.R.id.tvType;
      TextView tvType = rootView.findViewById(com.tool.quweitxtxs.R.id.tvType);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all seven lookups have succeeded.
      return new RankclassifyRecycleItemClassifyBookBinding((ConstraintLayout) rootView, ivBookCover,
          ivRecommend, tvAdd, tvBookAuthor, tvBookDescribe, tvBookName, tvType);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get an exception, never a null binding, when the layout lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
