/*
 * Holds the cover image and name text of one library_recycle_item_recommend item under a
 * ConstraintLayout root, through the ViewBinding interface. The inflate overloads inflate the
 * item, attach it only on request, and hand its root to bind. bind finds both views by id and
 * throws a NullPointerException naming the first missing one, so callers can use both fields
 * without null checks.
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

public final class LibraryRecycleItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private LibraryRecycleItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryRecycleItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryRecycleItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the view returned is the item root, which bind needs; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.library_recycle_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryRecycleItemRecommendBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // The cover is looked up first, so when both views are absent the message names ivBookCover.
      ImageView ivBookCover = rootView.findViewById(com.tool.quweitxtxs.R.id.ivBookCover);
      if (ivBookCover == null) {
        id = com.tool.quweitxtxs.R.id.ivBookCover;
        break missingId;
      }

      TextView tvBookName = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookName);
      if (tvBookName == null) {
        id = com.tool.quweitxtxs.R.id.tvBookName;
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new LibraryRecycleItemRecommendBinding((ConstraintLayout) rootView, ivBookCover,
          tvBookName);
    }
    // Turns the failed id into its full resource name, which throws Resources.NotFoundException if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
