/*
 * Holds the views of one library_recycle_item_book item: a book container, its cover, and text
 * views for author, name, read count and two type labels, through the ViewBinding interface. Both
 * inflate overloads inflate the layout without attaching it, attach it by hand when asked, and
 * then call bind. bind looks up seven views in a fixed order and, at the first one missing, throws
 * a NullPointerException that names it. An instance therefore exists only when every view was
 * found.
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

public final class LibraryRecycleItemBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookRead;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  /**
   * The constructor is private, so bind is the only way to build an instance and it runs only
   * after all lookups pass.
   */
  private LibraryRecycleItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBook, @NonNull ImageView ivBookCover, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookName, @NonNull TextView tvBookRead, @NonNull TextView tvType,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.clBook = clBook;
    this.ivBookCover = ivBookCover;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvBookRead = tvBookRead;
    this.tvType = tvType;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryRecycleItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    // The item gets no parent and no parent layout params, which suits a view that a list adapter
    // attaches later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryRecycleItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root; passing attachToParent directly
    // would make inflate return parent.
    View root = inflater.inflate(R.layout.library_recycle_item_book, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryRecycleItemBookBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Unlike the root-based items, clBook is a child found by id, and the root is cast to
      // ConstraintLayout separately for getRoot.
      ConstraintLayout clBook = rootView.findViewById(com.tool.quweitxtxs.R.id.clBook);
      if (clBook == null) {
        // For the first lookup, id is assigned only on failure; the later steps assign it before
        // each lookup.
        id = com.tool.quweitxtxs.R.id.clBook;
        break missingId;
      }

      // Lookups run in the order clBook, ivBookCover, tvAuthor, tvBookName, tvBookRead, tvType and
      // tvType2. If tvAuthor and tvType were both missing, the error would name tvAuthor only.
      id = com.tool.quweitxtxs.R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(com.tool.quweitxtxs.R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(com.tool.quweitxtxs.R.id.tvAuthor);
      if (tvAuthor == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookRead;
      TextView tvBookRead = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookRead);
      if (tvBookRead == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvType;
      TextView tvType = rootView.findViewById(com.tool.quweitxtxs.R.id.tvType);
      if (tvType == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvType2;
      TextView tvType2 = rootView.findViewById(com.tool.quweitxtxs.R.id.tvType2);
      if (tvType2 == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException even after every
      // lookup succeeds.
      return new LibraryRecycleItemBookBinding((ConstraintLayout) rootView, clBook, ivBookCover,
          tvAuthor, tvBookName, tvBookRead, tvType, tvType2);
    }
    // The message carries the full resource name, such as package:id/entry, and getResourceName
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
