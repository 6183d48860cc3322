/*
 * Holds the views of one library_recycle_item_book_type row, a type name, a "more" label and icon,
 * and a nested RecyclerView of books, through the ViewBinding interface. The inflate overloads
 * inflate the row, attach it only when asked, and pass the root to bind. bind looks up four
 * children in a fixed order and throws a NullPointerException naming the first one absent, so a
 * returned binding has all of them. The nested rvLibraryBook belongs to this row, so its adapter
 * must be set on each binding separately.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class LibraryRecycleItemBookTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvLibraryBook;

  @NonNull
  public final TextView tvTypeMore;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Only bind reaches this constructor, and only with non-null views.
   */
  private LibraryRecycleItemBookTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull RecyclerView rvLibraryBook,
      @NonNull TextView tvTypeMore, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.rvLibraryBook = rvLibraryBook;
    this.tvTypeMore = tvTypeMore;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryRecycleItemBookTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryRecycleItemBookTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the row and not parent.
    View root = inflater.inflate(R.layout.library_recycle_item_book_type, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException in addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryRecycleItemBookTypeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // id is updated before each lookup, so a break carries the id of the view that failed.
      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(R.id.ivMore);
      if (ivMore == null) {
        break missingId;
      }

      // findViewById searches the whole row, so an rvLibraryBook id anywhere in the row satisfies
      // this step.
      id = com.tool.quweitxtxs.R.id.rvLibraryBook;
      RecyclerView rvLibraryBook = rootView.findViewById(com.tool.quweitxtxs.R.id.rvLibraryBook);
      if (rvLibraryBook == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvTypeMore;
      TextView tvTypeMore = rootView.findViewById(com.tool.quweitxtxs.R.id.tvTypeMore);
      if (tvTypeMore == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvTypeName;
      TextView tvTypeName = rootView.findViewById(com.tool.quweitxtxs.R.id.tvTypeName);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LibraryRecycleItemBookTypeBinding((ConstraintLayout) rootView, ivMore, rvLibraryBook,
          tvTypeMore, tvTypeName);
    }
    // Builds a message such as "Missing required view with ID: package:id/tvTypeName" from the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
