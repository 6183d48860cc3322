/*
 * Binds the recommended-books pop-up layout to six typed views plus its root. inflate creates the
 * tree, and bind finds each view by id in a fixed order, building the binding only when all six
 * exist. The first absent view ends the search and is reported by resource name in a
 * NullPointerException.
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

public final class BookcasePopupwindowRecommendBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendBook;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRecommendBook;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTitle;

  private BookcasePopupwindowRecommendBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendBook, @NonNull ImageView ivChange,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvRecommendBook,
      @NonNull TextView tvChange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRecommendBook = clRecommendBook;
    this.ivChange = ivChange;
    this.ivClose = ivClose;
    this.rvRecommendBook = rvRecommendBook;
    this.tvChange = tvChange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookcasePopupwindowRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcasePopupwindowRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bookcase_popupwindow_recommend_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcasePopupwindowRecommendBookBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any break skips the return and leaves id on the failing view. For
    // example, if clRecommendBook and ivChange are found but ivClose is not, id is R.id.ivClose at
    // the throw.
    missingId: {
      id = R.id.clRecommendBook;
      ConstraintLayout clRecommendBook = rootView.findViewById(id);
      if (clRecommendBook == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvRecommendBook;
      RecyclerView rvRecommendBook = rootView.findViewById(id);
      if (rvRecommendBook == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here.
      return new BookcasePopupwindowRecommendBookBinding((ConstraintLayout) rootView,
          clRecommendBook, ivChange, ivClose, rvRecommendBook, tvChange, tvTitle);
    }
    // getResourceName maps the numeric id to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
