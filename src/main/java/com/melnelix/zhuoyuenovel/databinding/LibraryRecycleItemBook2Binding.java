/*
 * Holds the views of one library_recycle_item_book2 item, a cover, a recommend icon and a book
 * name under a ConstraintLayout root, through the ViewBinding interface. The inflate overloads
 * create the layout and funnel into bind, which looks up each required child by id. bind stops at
 * the first missing view and throws a NullPointerException that names that view's resource, so a
 * finished binding always has every field non-null.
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

public final class LibraryRecycleItemBook2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvBookName;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private LibraryRecycleItemBook2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBook, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivRecommend, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.clBook = clBook;
    this.ivBookCover = ivBookCover;
    this.ivRecommend = ivRecommend;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryRecycleItemBook2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryRecycleItemBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the item's own root; with true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.library_recycle_item_book2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryRecycleItemBook2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // clBook is the root view itself and needs no lookup, but the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout clBook = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves it naming the view that was not found.
      id = com.tool.quweitxtxs.R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(com.tool.quweitxtxs.R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = rootView.findViewById(R.id.ivRecommend);
      if (ivRecommend == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      // The root appears twice: once as rootView for getRoot and once as the clBook field.
      return new LibraryRecycleItemBook2Binding((ConstraintLayout) rootView, clBook, ivBookCover,
          ivRecommend, tvBookName);
    }
    // getResourceName turns the id into a full resource name for the message, and it throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
