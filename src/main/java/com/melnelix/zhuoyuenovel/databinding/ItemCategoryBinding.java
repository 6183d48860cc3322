/*
 * Binds the item_category layout to typed fields on a ConstraintLayout root: a chapter TextView,
 * an ivFree ImageView and a tvFree TextView. inflate creates the layout and passes its root to
 * bind. bind looks up the three IDs in order and throws with the name of the first one absent.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTvChapter;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final TextView tvFree;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTvChapter, @NonNull ImageView ivFree, @NonNull TextView tvFree) {
    this.rootView = rootView;
    this.categoryTvChapter = categoryTvChapter;
    this.ivFree = ivFree;
    this.tvFree = tvFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the item root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw names the failing ID. If ivFree and tvFree are both
    // missing, only ivFree is reported.
    int id;
    missingId: {
      id = R.id.category_tv_chapter;
      TextView categoryTvChapter = rootView.findViewById(id);
      if (categoryTvChapter == null) {
        break missingId;
      }

      id = R.id.ivFree;
      ImageView ivFree = rootView.findViewById(id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new ItemCategoryBinding((ConstraintLayout) rootView, categoryTvChapter, ivFree,
          tvFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
