/*
 * Maps the mine_recycle_item_novel_cache layout onto a binding. The root ConstraintLayout doubles
 * as the clBook field, and four child views are looked up by id. Both inflate overloads produce
 * the tree and delegate to bind. bind casts the root first, then resolves the children in order,
 * and only a fully resolved set reaches the private constructor. A child that cannot be found
 * causes a NullPointerException naming its resource entry.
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

public final class MineRecycleItemNovelCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same object as rootView, since bind assigns the cast root here rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvBookChapter;

  @NonNull
  public final TextView tvBookName;

  private MineRecycleItemNovelCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBook, @NonNull ImageView ivBookCover, @NonNull ImageView ivDelete,
      @NonNull TextView tvBookChapter, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.clBook = clBook;
    this.ivBookCover = ivBookCover;
    this.ivDelete = ivDelete;
    this.tvBookChapter = tvBookChapter;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRecycleItemNovelCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the item is not attached, and the XML root's layout parameters are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRecycleItemNovelCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, which bind needs; the
    // parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.mine_recycle_item_novel_cache, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRecycleItemNovelCacheBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast happens before any id is recorded. A root that is not a ConstraintLayout
      // throws ClassCastException here, and clBook can never reach the missing-view path.
      ConstraintLayout clBook = (ConstraintLayout) rootView;

      id = com.tool.quweitxtxs.R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(com.tool.quweitxtxs.R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(com.tool.quweitxtxs.R.id.ivDelete);
      if (ivDelete == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookChapter;
      TextView tvBookChapter = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookChapter);
      if (tvBookChapter == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      // Both the root argument and clBook are the same view, so getRoot and clBook return one
      // object.
      return new MineRecycleItemNovelCacheBinding((ConstraintLayout) rootView, clBook, ivBookCover,
          ivDelete, tvBookChapter, tvBookName);
    }
    // Turns the last recorded id into its package:type/entry name. If ivBookCover and ivDelete
    // resolve but tvBookChapter does not, the tvBookChapter entry is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
